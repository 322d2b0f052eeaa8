package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Numbered colour pickers. Each id remembers its colour in SharedPreferences, and its picker, a
 * DialogFragment tagged with the id, starts from that colour.
 */
public class ColorPickerHelper {

    private static final String PREFS = "color_picker";

    /**
     * Shows picker id over the activity, which must implement ColorPickerListener to get the pick.
     */
    public static void show(FragmentActivity activity, int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        PickerFragment fragment = new PickerFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), String.valueOf(id));
    }

    public static void setColor(Context context, int id, int color) {
        prefs(context).edit().putInt(String.valueOf(id), color).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public interface ColorPickerListener {
        void onColorSelected(DialogFragment dialog, int color);
    }

    /**
     * The picker's fragment, wrapping the ambilwarna dialog. Until a colour is set for its id it
     * starts from white.
     */
    public static class PickerFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int id = getArguments().getInt("id");
            int color = prefs(getActivity()).getInt(String.valueOf(id), Color.WHITE);
            return new AmbilWarnaDialog(getActivity(), color, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    ((ColorPickerListener) getActivity()).onColorSelected(PickerFragment.this, color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).getDialog();
        }
    }
}
