package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour effect presets of the effect list. Each one puts a colour matrix filter on the view;
 * preset 0 removes it and shows the plain picture.
 */
public class EffectFilters {

    /** Desaturates to the given saturation, then scales the channels and adds an offset. */
    private static void tone(ImageView view, float saturation, float red, float green, float blue,
                             float offset) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        matrix.postConcat(new ColorMatrix(new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0}));
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Sets a 4x5 colour matrix whose alpha row is left as it is. */
    private static void matrix(ImageView view, float... rgbRows) {
        float[] m = new float[20];
        System.arraycopy(rgbRows, 0, m, 0, 15);
        m[18] = 1;
        view.setColorFilter(new ColorMatrixColorFilter(m));
    }

    /** Plain picture. */
    public static void applyPreset0(ImageView view) {
        view.clearColorFilter();
    }

    /** Greyscale. */
    public static void applyPreset1(ImageView view) {
        tone(view, 0, 1, 1, 1, 0);
    }

    /** Sepia. */
    public static void applyPreset2(ImageView view) {
        tone(view, 0, 1.07f, 0.74f, 0.43f, 0);
    }

    /** Negative. */
    public static void applyPreset3(ImageView view) {
        matrix(view, -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255);
    }

    /** Vivid. */
    public static void applyPreset4(ImageView view) {
        tone(view, 2, 1, 1, 1, 0);
    }

    /** Faded. */
    public static void applyPreset5(ImageView view) {
        tone(view, 0.5f, 0.8f, 0.8f, 0.8f, 40);
    }

    /** Warm. */
    public static void applyPreset6(ImageView view) {
        tone(view, 1, 1.2f, 1, 0.8f, 0);
    }

    /** Cool. */
    public static void applyPreset7(ImageView view) {
        tone(view, 1, 0.8f, 1, 1.2f, 0);
    }

    /** Bright. */
    public static void applyPreset8(ImageView view) {
        tone(view, 1, 1, 1, 1, 50);
    }

    /** Dark. */
    public static void applyPreset9(ImageView view) {
        tone(view, 1, 0.7f, 0.7f, 0.7f, 0);
    }

    /** Red tint. */
    public static void applyPreset10(ImageView view) {
        tone(view, 1, 1.4f, 0.9f, 0.9f, 0);
    }

    /** Green tint. */
    public static void applyPreset11(ImageView view) {
        tone(view, 1, 0.9f, 1.4f, 0.9f, 0);
    }

    /** Blue tint. */
    public static void applyPreset12(ImageView view) {
        tone(view, 1, 0.9f, 0.9f, 1.4f, 0);
    }

    /** Vintage. */
    public static void applyPreset13(ImageView view) {
        tone(view, 0.6f, 1.1f, 1, 0.7f, 20);
    }

    /** Cold grey. */
    public static void applyPreset14(ImageView view) {
        tone(view, 0, 0.85f, 0.95f, 1.15f, 0);
    }

    /** Channels rotated: red from green, green from blue, blue from red. */
    public static void applyPreset15(ImageView view) {
        matrix(view, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0);
    }

    /** Channels rotated the other way: red from blue, green from red, blue from green. */
    public static void applyPreset16(ImageView view) {
        matrix(view, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0);
    }

    /** High contrast. */
    public static void applyPreset17(ImageView view) {
        tone(view, 1, 1.5f, 1.5f, 1.5f, -64);
    }

    /** Purple tint. */
    public static void applyPreset18(ImageView view) {
        tone(view, 1, 1.2f, 0.8f, 1.2f, 0);
    }
}
