package unnamed;

import android.graphics.Bitmap;

/**
 * State handed between the screens: the photo picked at the start, the sticker category and pick
 * mode of the edit screen, and the last saved picture with its paths.
 */
public class AppState {

    public static Bitmap sourceBitmap;
    public static Bitmap savedBitmap;
    public static int stickerCategory;
    public static int pickMode;
    public static String savedImagePath;
    public static String savedFilePath;
}
