package unnamed;

import android.content.Context;

// SKELETON: replace.
public class DimensionUtil {
    public static int dpToPx(Context context, float dp) {
        return (int) dp;
    }
}
