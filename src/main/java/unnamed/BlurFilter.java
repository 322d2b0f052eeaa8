package unnamed;

import android.graphics.Bitmap;

/**
 * A box blur of the given radius, done as a horizontal and then a vertical pass with running sums
 * (edges repeat the border pixel). apply returns a new bitmap; radius 0 gives a plain copy.
 */
public class BlurFilter {
    private final Bitmap source;
    private int radius;

    public BlurFilter(Bitmap source) {
        this.source = source;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Bitmap apply() {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            int[] temp = new int[pixels.length];
            blurLines(pixels, temp, width, height, 1, width);
            blurLines(temp, pixels, height, width, width, 1);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Blurs lineCount lines of length pixels each, from in to out; step is the index distance
     * between neighbours along a line and lineStep between the starts of two lines.
     */
    private void blurLines(int[] in, int[] out, int length, int lineCount, int step, int lineStep) {
        int size = 2 * radius + 1;
        for (int line = 0; line < lineCount; line++) {
            int base = line * lineStep;
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[base + clamp(i, length) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = (sum[0] / size << 24) | (sum[1] / size << 16)
                        | (sum[2] / size << 8) | sum[3] / size;
                add(sum, in[base + clamp(i + radius + 1, length) * step], 1);
                add(sum, in[base + clamp(i - radius, length) * step], -1);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }

    private static void add(int[] sum, int pixel, int sign) {
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * ((pixel >> 16) & 0xFF);
        sum[2] += sign * ((pixel >> 8) & 0xFF);
        sum[3] += sign * (pixel & 0xFF);
    }
}
