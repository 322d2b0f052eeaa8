/*
 * Sharpens each colour channel by adding sharpness times the channel's excess over its four
 * neighbours. Neighbours are read from the input array and results go to a new one, so every pixel
 * sees unsharpened neighbours. Alpha is carried over unchanged.
 */
package unnamed;

/**
 * Sharpens with a Laplacian kernel: each channel gains sharpness times its difference from its
 * four neighbours (edges repeat the border pixel). 0 is neutral.
 */
public class SharpenFilter extends PassThroughFilter {
    private float sharpness;

    public void setSharpness(float value) {
        sharpness = value;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        // Writing in place would let already sharpened left and upper neighbours feed into later
        // pixels.
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int centre = pixels[y * width + x];
                // Clamped indices repeat the border. At x = 0 the left neighbour is the pixel
                // itself, so on a flat edge it adds nothing.
                int left = pixels[y * width + Math.max(x - 1, 0)];
                int right = pixels[y * width + Math.min(x + 1, width - 1)];
                int up = pixels[Math.max(y - 1, 0) * width + x];
                int down = pixels[Math.min(y + 1, height - 1) * width + x];
                float[] c = new float[3];
                for (int k = 0; k < 3; k++) {
                    int shift = 16 - 8 * k;
                    int v = (centre >> shift) & 0xFF;
                    int sum = ((left >> shift) & 0xFF) + ((right >> shift) & 0xFF)
                            + ((up >> shift) & 0xFF) + ((down >> shift) & 0xFF);
                    // Example with sharpness 0.5: v = 100 and neighbours summing to 320 give 100 +
                    // 0.5 × (400 − 320) = 140. argb then clamps each channel to 0..255. A negative
                    // sharpness pulls the channel toward the neighbours' average instead.
                    c[k] = v + sharpness * (4 * v - sum);
                }
                out[y * width + x] = argb(centre >>> 24, c[0], c[1], c[2]);
            }
        }
        return out;
    }
}
