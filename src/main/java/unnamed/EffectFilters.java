package unnamed;

import android.widget.ImageView;

// SKELETON: replace with the real presets.
public class EffectFilters {
    public static void applyPreset0(ImageView view) {
    }

    public static void applyPreset1(ImageView view) {
    }

    public static void applyPreset2(ImageView view) {
    }

    public static void applyPreset3(ImageView view) {
    }

    public static void applyPreset4(ImageView view) {
    }

    public static void applyPreset5(ImageView view) {
    }

    public static void applyPreset6(ImageView view) {
    }

    public static void applyPreset7(ImageView view) {
    }

    public static void applyPreset8(ImageView view) {
    }

    public static void applyPreset9(ImageView view) {
    }

    public static void applyPreset10(ImageView view) {
    }

    public static void applyPreset11(ImageView view) {
    }

    public static void applyPreset12(ImageView view) {
    }

    public static void applyPreset13(ImageView view) {
    }

    public static void applyPreset14(ImageView view) {
    }

    public static void applyPreset15(ImageView view) {
    }

    public static void applyPreset16(ImageView view) {
    }

    public static void applyPreset17(ImageView view) {
    }

    public static void applyPreset18(ImageView view) {
    }

}
