/*
 * Robolectric test of the background colour picker, an ambilwarna AlertDialog opened from the
 * backgrounds panel. pickRed sets red in the picker and presses OK, after which image_bg must draw
 * red. After img_non resets the background, a reopened picker closed with OK untouched must still
 * give red, so it opens on the last picked colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;
import com.smart.digitel.photo.editor.AirForcePhotoEditor.activity.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerHelperTest {

    @Test
    public void pickedColourPaintsTheBackgroundAndTheNextPickerStartsFromIt() {
        AppState.sourceBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        ImageView background = activity.findViewById(R.id.image_bg);
        activity.findViewById(R.id.bgs).performClick();
        activity.findViewById(R.id.color).performClick();
        // Idling the looper lets the picker dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        pickRed();
        // The view itself is drawn rather than its drawable read, so the check covers whatever way
        // the colour is applied.
        Bitmap shown = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        background.draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // White again, then a picker left as it opens: it starts from red.
        activity.findViewById(R.id.img_non).performClick();
        activity.findViewById(R.id.color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so the red read next can only come from the fresh draw.
        shown.eraseColor(0);
        background.draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /**
     * Picks red in the open colour picker and presses OK: full saturation and value at the top
     * right of the square, from the first hue (also black's).
     */
    static void pickRed() {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Only a down event is sent; x at the square's width and y 0 is its top right corner.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth(), 0, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the OK press queued, so the background changes before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
