/*
 * Rounds to the nearest pixel: 3dp at density 1.5 is 4.5, returned as 5.
 */
package unnamed;

import android.content.Context;

/** Converts density-independent pixels to pixels. */
public class DimensionUtil {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
