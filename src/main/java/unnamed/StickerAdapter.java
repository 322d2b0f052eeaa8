/*
 * Shows each drawable resource id in the given list as a padded ImageView. A recycled view passed
 * in is reused rather than rebuilt.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid items of the sticker dialog: one image per sticker drawable resource.
 */
public class StickerAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Integer> drawableIds;

    public StickerAdapter(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not the resource id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Only a newly made view needs padding. A recycled one already has the padding it got when
        // it was created.
        if (imageView == null) {
            imageView = new ImageView(context);
            int padding = DimensionUtil.dpToPx(context, 8);
            imageView.setPadding(padding, padding, padding, padding);
        }
        // The image is set on every call, including for a recycled view, so that view does not
        // keep showing the sticker of its previous position.
        imageView.setImageResource(drawableIds.get(position));
        return imageView;
    }
}
