package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Runs its filters one after another, in the order they were added. */
public class FilterChain extends PassThroughFilter {
    private final List<PassThroughFilter> filters = new ArrayList<PassThroughFilter>();

    public void addFilter(PassThroughFilter filter) {
        filters.add(filter);
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        for (PassThroughFilter filter : filters) {
            pixels = filter.filter(pixels, width, height);
        }
        return pixels;
    }
}
