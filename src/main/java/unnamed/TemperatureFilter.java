package unnamed;

/**
 * White balance by colour temperature in kelvin: 5000 is neutral, higher is warmer (more red, less
 * blue), lower is cooler.
 */
public class TemperatureFilter extends PassThroughFilter {
    private float temperature = 5000f;

    public void setTemperature(float value) {
        temperature = value;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        // 400 K moves red and blue by about 10 levels in opposite directions.
        float shift = (temperature - 5000f) * 0.025f;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = argb(p >>> 24, ((p >> 16) & 0xFF) + shift, (p >> 8) & 0xFF,
                    (p & 0xFF) - shift);
        }
        return pixels;
    }
}
