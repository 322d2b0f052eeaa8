package unnamed;

// SKELETON: replace with the real filter.
public class SharpenFilter extends PassThroughFilter {
    public void setSharpness(float value) {
    }
}
