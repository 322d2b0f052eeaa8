package unnamed;

import android.graphics.Bitmap;

// SKELETON: replace with the real filter.
public class PassThroughFilter {
    public Bitmap apply(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }
}
