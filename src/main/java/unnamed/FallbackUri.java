package unnamed;

import android.net.Uri;

// SKELETON: replace.
public class FallbackUri {
    public static Uri captureUri;
}
