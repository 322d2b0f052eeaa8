package unnamed;

import android.graphics.Bitmap;

/**
 * The identity filter, and the common type of the image filters: apply reads the source's ARGB
 * pixels, hands them to filter, and writes the result into a new bitmap, so the source is never
 * changed. Subclasses override filter.
 */
public class PassThroughFilter {

    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = filter(pixels, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Maps row-major ARGB pixels of a width x height image; it may change the array in place and
     * return it. This one leaves them as they are.
     */
    protected int[] filter(int[] pixels, int width, int height) {
        return pixels;
    }

    /** Packs a colour, clamping each channel to 0..255. */
    static int argb(int alpha, float red, float green, float blue) {
        return (alpha << 24) | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
    }

    static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }
}
