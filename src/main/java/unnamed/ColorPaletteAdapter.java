/*
 * Feeds the drawing palette: each position becomes a new fixed-width swatch filled with its
 * colour, and item ids are the positions themselves.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The drawing palette: one swatch per colour. getItem gives the colour as an Integer.
 */
public class ColorPaletteAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> colors;
    private final int swatchWidth;

    public ColorPaletteAdapter(Context context, ArrayList<Integer> colors) {
        this.context = context;
        this.colors = colors;
        // 40dp in pixels, truncated; at density 2.0 that is 80px.
        swatchWidth = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored; a new swatch is built on each call.
        ImageView swatch = new ImageView(context);
        swatch.setLayoutParams(new ViewGroup.LayoutParams(swatchWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        swatch.setScaleType(ImageView.ScaleType.FIT_XY);
        // A tenth of the width, such as 8px of an 80px swatch, leaves a border around the colour.
        int padding = swatchWidth / 10;
        swatch.setPadding(padding, padding, padding, padding);
        // FIT_XY stretches the ColorDrawable, which has no intrinsic size, over the whole padded
        // area.
        swatch.setImageDrawable(new ColorDrawable(colors.get(position)));
        return swatch;
    }
}
