/*
 * Per-pixel contrast used through PassThroughFilter's filter hook; alpha passes through unchanged
 * while the colour channels are stretched in place.
 */
package unnamed;

/** Stretches each channel away from mid-grey by the contrast factor; 1 is neutral. */
public class ContrastFilter extends PassThroughFilter {
    private float contrast = 1.0f;

    public void setContrast(float value) {
        contrast = value;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = argb(p >>> 24, stretch((p >> 16) & 0xFF), stretch((p >> 8) & 0xFF),
                    stretch(p & 0xFF));
        }
        return pixels;
    }

    private float stretch(int channel) {
        // Example: contrast 2 maps 200 to 272.5 and 50 to -27.5; contrast 0 sends every channel to
        // 127.5.
        return (channel - 127.5f) * contrast + 127.5f;
    }
}
