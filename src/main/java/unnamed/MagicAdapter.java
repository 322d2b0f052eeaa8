/*
 * Shows each drawable resource id in the given list as one icon view. Every item has the same
 * fixed width, fills the parent's height, and is padded on all sides. A new ImageView is built on
 * each getView call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The magic brushes: one icon per drawable resource id.
 */
public class MagicAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> icons;
    private final int rowWidth;

    public MagicAdapter(Context context, ArrayList<Integer> icons) {
        this.context = context;
        this.icons = icons;
        // Converts 64 density-independent pixels to device pixels, dropping any fraction. For
        // example, density 2.0 gives 128 and density 1.5 gives 96.
        rowWidth = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, not the resource id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(rowWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The padding is an eighth of the width on every side. A 128 px item gets 16 px, leaving
        // 96 px of width, and FIT_CENTER scales the icon into that while keeping its aspect ratio.
        int padding = rowWidth / 8;
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(icons.get(position));
        return imageView;
    }
}
