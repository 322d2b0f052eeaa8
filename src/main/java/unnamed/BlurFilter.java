package unnamed;

import android.graphics.Bitmap;

// SKELETON: replace with the real blur.
public class BlurFilter {
    private final Bitmap source;

    public BlurFilter(Bitmap source) {
        this.source = source;
    }

    public void setRadius(int radius) {
    }

    public Bitmap apply() {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }
}
