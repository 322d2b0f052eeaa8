package unnamed;

/**
 * Tones down highlights and lifts shadows. Highlights 1 and shadows 0 are neutral; lower
 * highlights darken bright pixels, higher shadows lighten dark ones, weighted by luminance.
 */
public class HighlightShadowFilter extends PassThroughFilter {
    private float highlights = 1.0f;
    private float shadows;

    public void setHighlights(float value) {
        highlights = value;
    }

    public void setShadows(float value) {
        shadows = value;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            float lum = (0.299f * r + 0.587f * g + 0.114f * b) / 255f;
            float shift = 127.5f * (shadows * (1 - lum) * (1 - lum) - (1 - highlights) * lum * lum);
            pixels[i] = argb(p >>> 24, r + shift, g + shift, b + shift);
        }
        return pixels;
    }
}
