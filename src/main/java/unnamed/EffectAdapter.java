/*
 * Builds the effect icons as rows and reuses convertView when one is given. Only the background
 * colour shows the selection, so a new setSelectedPosition appears once the rows are next
 * requested, such as after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The icons of the effect list, one square ImageView per row; the selected row gets a highlight
 * background.
 */
public class EffectAdapter extends BaseAdapter {
    /**
     * Fully opaque highlight colour (alpha 0xFF).
     */
    private static final int HIGHLIGHT = 0xFF4FC3F7;

    private final Context context;
    private final ArrayList<Integer> items;
    /**
     * -1 matches no position, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public EffectAdapter(Context context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Size, padding and scale type are set only on a new view; a caller passing null, as
        // HorizontalListView's fillRows does, gets a fresh view each time.
        ImageView icon = (ImageView) convertView;
        if (icon == null) {
            int size = DimensionUtil.dpToPx(context, 64);
            int padding = DimensionUtil.dpToPx(context, 4);
            icon = new ImageView(context);
            icon.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            icon.setPadding(padding, padding, padding, padding);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Items are drawable resource ids.
        icon.setImageResource(items.get(position));
        // Set on both branches so a reused view from a highlighted row loses its highlight; 0 is
        // transparent.
        icon.setBackgroundColor(position == selectedPosition ? HIGHLIGHT : 0);
        return icon;
    }
}
