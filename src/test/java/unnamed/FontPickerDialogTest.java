/*
 * Drives the text-sticker dialog of EditActivity under Robolectric with native graphics. The first
 * test opens it from the text button and sees empty input refused with an error. It then sets
 * text, font, size and a red colour, and reads those values back from the dialog shown after the
 * pick. After confirming, it measures the opaque red ink on the sticker layer against Laine
 * metrics for the same text. The second test builds the dialog directly and checks spinner
 * selection and the font name passed to the listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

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
public class FontPickerDialogTest {

    @Test
    public void typedTextWithFontSizeAndColourBecomesATextSticker() {
        // The 40x30 image is put on AppState before the activity is built, so it is already in
        // place when setup() runs.
        AppState.sourceBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        activity.findViewById(R.id.text).performClick();
        // The cast holds only if the text button showed a FontPickerDialog as the most recently
        // shown dialog.
        FontPickerDialog dialog = (FontPickerDialog) ShadowDialog.getLatestDialog();
        // Confirming with no text must leave the dialog open and put the error on the text field
        // instead of producing a sticker.
        dialog.findViewById(R.id.btnyes).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Please enter text.", ((EditText) dialog.findViewById(R.id.editData)).getError().toString());

        ((EditText) dialog.findViewById(R.id.editData)).setText("Hello");
        ((Spinner) dialog.findViewById(R.id.font)).setSelection(7);
        ((SeekBar) dialog.findViewById(R.id.sbFontsize)).setProgress(40);
        // Runs the queued main-thread work so the spinner and seek bar changes settle before the
        // colour button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerHelperTest.pickRed();

        // The latest dialog after the pick must carry text, colour, font position and size, so
        // nothing typed is lost across the colour step.
        FontPickerDialog again = (FontPickerDialog) ShadowDialog.getLatestDialog();
        EditText editText = again.findViewById(R.id.editData);
        assertEquals("Hello", editText.getText().toString());
        assertEquals(Color.RED, editText.getCurrentTextColor());
        assertEquals(7, ((Spinner) again.findViewById(R.id.font)).getSelectedItemPosition());
        assertEquals(40, ((SeekBar) again.findViewById(R.id.sbFontsize)).getProgress());
        again.findViewById(R.id.btnyes).performClick();

        View layer = activity.findViewById(R.id.stickerView);
        Bitmap drawn = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(drawn));
        // The box starts inverted (left at the width, right at -1), so if no pixel is opaque the
        // measured width is negative and the width check fails.
        int left = drawn.getWidth(), right = -1, top = drawn.getHeight(), bottom = -1;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                int pixel = drawn.getPixel(x, y);
                // Only fully opaque pixels count: anti-aliased edges have partial alpha, so they
                // are neither colour-checked nor part of the box.
                if (Color.alpha(pixel) == 255) {
                    assertEquals(Color.RED, pixel);
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // Laine's ink at 40sp, in the middle of the layer.
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTypeface(FontLoader.loadLaine(activity));
        // Converts 40sp to pixels with the activity's display metrics, the same unit the seek bar
        // value is expected to mean.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, activity.getResources().getDisplayMetrics()));
        Rect ink = new Rect();
        paint.getTextBounds("Hello", 0, 5, ink);
        // The 3 px tolerance absorbs edge rows and columns that anti-aliasing leaves below full
        // alpha.
        assertEquals(ink.width(), right - left + 1, 3);
        assertEquals(ink.height(), bottom - top + 1, 3);
        // The midpoint of the ink columns must sit at the layer's centre; for example, ink from x
        // 10 to 89 gives 49.5.
        assertEquals(layer.getWidth() / 2f, (left + right) / 2f, 3);
    }

    @Test
    public void knownFontIsRestoredAndAnUnknownOneIsKeptAsItsName() {
        AppState.sourceBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        // A one-element array lets the anonymous listener store the reported font, since a local
        // it captures must be effectively final.
        final String[] reported = new String[1];
        EditActivity.TextEditorListener listener = new EditActivity.TextEditorListener() {
            @Override
            public void addTextSticker(String text, int colorCode, String textFont, String tag, int textSize) {
                reported[0] = textFont;
            }

            @Override
            public void openTextColorPicker(String text, String font, int textSize) {
            }
        };
        FontPickerDialog laine = new FontPickerDialog(activity, listener, Color.BLUE, "Hi", "Laine", 20);
        // The selection is read without show(), so it must be set while the dialog is being built.
        assertEquals(7, ((Spinner) laine.findViewById(R.id.font)).getSelectedItemPosition());

        FontPickerDialog unknown = new FontPickerDialog(activity, listener, Color.BLUE, "Hi", "NexaLight", 20);
        unknown.show();
        shadowOf(Looper.getMainLooper()).idle();
        // A font name that is not in the list leaves the spinner at position 0.
        assertEquals(0, ((Spinner) unknown.findViewById(R.id.font)).getSelectedItemPosition());
        unknown.findViewById(R.id.btnyes).performClick();
        // Even though the spinner shows position 0, confirming passes the original unknown name
        // through unchanged.
        assertEquals("NexaLight", reported[0]);
    }
}
