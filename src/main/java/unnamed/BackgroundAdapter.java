package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One row per background picture in the assets. Each path is relative to the assets folder,
 * such as "bgs1/bgs1_1.png", and the picture is decoded at a reduced size for the row.
 */
public class BackgroundAdapter extends BaseAdapter {
    private final ArrayList<String> assetPaths;
    private final Context context;
    private final int rowHeight, rowWidth;

    public BackgroundAdapter(ArrayList<String> assetPaths, Context context) {
        this.assetPaths = assetPaths;
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = (int) (72 * density);
        rowWidth = (int) (56 * density);
    }

    @Override
    public int getCount() {
        return assetPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return assetPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(rowWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int padding = rowWidth / 14;
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageBitmap(decodeThumbnail(assetPaths.get(position)));
        return imageView;
    }

    /**
     * Decodes the picture halved as often as it stays at least a row high; null if it can't be read.
     */
    private Bitmap decodeThumbnail(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getAssets().open(path);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            while (options.outHeight / (sampleSize * 2) >= rowHeight) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            in = context.getAssets().open(path);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
