package unnamed;

import android.graphics.PointF;

// SKELETON: replace with the real filter.
public class VignetteFilter extends PassThroughFilter {
    public VignetteFilter(PointF center, float[] color, float start, float end) {
    }
}
