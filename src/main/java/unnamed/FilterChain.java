package unnamed;

// SKELETON: replace with the real chain.
public class FilterChain extends PassThroughFilter {
    public void addFilter(PassThroughFilter filter) {
    }
}
