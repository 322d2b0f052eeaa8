package unnamed;

import android.content.Context;

// SKELETON: replace, handing on to the ambilwarna dialog.
public class ColorPickerDialog {
    public ColorPickerDialog(Context context, int color, ColorSelectionListener listener) {
    }

    public void show() {
    }

    public interface ColorSelectionListener {
        void onOk(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }
}
