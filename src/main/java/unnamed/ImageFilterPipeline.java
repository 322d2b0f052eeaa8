package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

// SKELETON: replace with the real pipeline.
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
