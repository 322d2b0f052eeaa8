package unnamed;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

// SKELETON: replace, handing on to the ambilwarna dialog.
public class ColorPickerHelper {
    public static void show(FragmentActivity activity, int id) {
    }

    public static void setColor(Context context, int id, int color) {
    }

    public interface ColorPickerListener {
        void onColorSelected(DialogFragment dialog, int color);
    }
}
