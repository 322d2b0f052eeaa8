package unnamed;

// SKELETON: replace with the real filter.
public class BrightnessFilter extends PassThroughFilter {
    public void setBrightness(float value) {
    }
}
