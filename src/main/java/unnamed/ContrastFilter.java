package unnamed;

// SKELETON: replace with the real filter.
public class ContrastFilter extends PassThroughFilter {
    public void setContrast(float value) {
    }
}
