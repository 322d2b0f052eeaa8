package unnamed;

import android.graphics.PointF;

/**
 * Fades pixels toward the vignette colour (RGB in 0..1) with their distance from the centre,
 * measured in the unit square: untouched up to start, fully coloured from end, smooth between.
 */
public class VignetteFilter extends PassThroughFilter {
    private final PointF center;
    private final float[] color;
    private final float start;
    private final float end;

    public VignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = (x + 0.5f) / width - center.x;
                float dy = (y + 0.5f) / height - center.y;
                float t = ((float) Math.sqrt(dx * dx + dy * dy) - start) / (end - start);
                t = Math.max(0f, Math.min(1f, t));
                float mix = t * t * (3 - 2 * t);
                int i = y * width + x;
                int p = pixels[i];
                pixels[i] = argb(p >>> 24,
                        ((p >> 16) & 0xFF) * (1 - mix) + color[0] * 255 * mix,
                        ((p >> 8) & 0xFF) * (1 - mix) + color[1] * 255 * mix,
                        (p & 0xFF) * (1 - mix) + color[2] * 255 * mix);
            }
        }
        return pixels;
    }
}
