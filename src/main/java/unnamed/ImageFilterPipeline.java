package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Runs a filter over an image on the CPU; the result is a new bitmap and the image is kept. */
public class ImageFilterPipeline {
    private Bitmap image;
    private PassThroughFilter filter = new PassThroughFilter();

    public ImageFilterPipeline(Context context) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFilter(PassThroughFilter filter) {
        this.filter = filter;
    }

    public Bitmap getFilteredBitmap() {
        return filter.apply(image);
    }
}
