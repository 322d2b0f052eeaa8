package unnamed;

// SKELETON: replace with the real filter.
public class HighlightShadowFilter extends PassThroughFilter {
    public void setHighlights(float value) {
    }

    public void setShadows(float value) {
    }
}
