package unnamed;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * A colour picker dialog starting from a given colour. It hands on to yuku's ambilwarna dialog and
 * passes its OK and cancel on to the listener.
 */
public class ColorPickerDialog {

    private final AmbilWarnaDialog dialog;

    public ColorPickerDialog(Context context, int color, final ColorSelectionListener listener) {
        dialog = new AmbilWarnaDialog(context, color, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
                listener.onOk(ColorPickerDialog.this, color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
                listener.onCancel(ColorPickerDialog.this);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public interface ColorSelectionListener {
        void onOk(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }
}
