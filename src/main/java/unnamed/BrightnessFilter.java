package unnamed;

/**
 * Exposure-style brightness: 1 is neutral, lower values brighten and higher values darken, each
 * step of 1 scaling the channels by a factor of sqrt(2).
 */
public class BrightnessFilter extends PassThroughFilter {
    private float brightness = 1.0f;

    public void setBrightness(float value) {
        brightness = value;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        float factor = (float) Math.pow(2.0, (1.0f - brightness) / 2.0f);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = argb(p >>> 24, ((p >> 16) & 0xFF) * factor, ((p >> 8) & 0xFF) * factor,
                    (p & 0xFF) * factor);
        }
        return pixels;
    }
}
