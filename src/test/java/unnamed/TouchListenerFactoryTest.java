/*
 * Sends synthetic MotionEvents to layCapture on a fresh EditActivity and reads the transform of
 * editimage. A one-finger drag must shift the photo by the finger's total displacement. A
 * two-finger gesture must scale it by the change in finger spacing and rotate it by the change in
 * their angle. The fingers helper builds the multi-pointer events this needs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;
import com.smart.digitel.photo.editor.AirForcePhotoEditor.activity.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchListenerFactoryTest {

    @Test
    public void dragPastTheStickerLayerMovesThePhotoAndTwoFingersZoomAndTurnIt() {
        AppState.sourceBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        ViewGroup capture = activity.findViewById(R.id.layCapture);
        View photo = activity.findViewById(R.id.editimage);
        // The finger goes from (100, 100) through (130, 80) to (150, 60). Only the total counts:
        // 150 - 100 = 50 across and 60 - 100 = -40 down.
        capture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        capture.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 80, 0));
        capture.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 150, 60, 0));
        capture.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 150, 60, 0));
        assertEquals(50f, photo.getTranslationX(), 0.01f);
        assertEquals(-40f, photo.getTranslationY(), 0.01f);

        // A second finger 40 px to the right, then the pair 80 px apart and upright: twice the
        // size, turned a quarter.
        capture.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer index 1 is shifted into the action bits, so this pointer-down belongs to the
        // second finger at (140, 100).
        capture.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100));
        // The spacing grows from 40 to 80 px, giving scale 2. The line between the fingers turns
        // from (40, 0) to (0, 80), from 0 to 90 degrees with y pointing down.
        capture.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100, 100, 100, 180));
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(2f, photo.getScaleY(), 0.01f);
        assertEquals(90f, photo.getRotation(), 0.01f);
    }

    private static MotionEvent fingers(int action, float... xy) {
        // Values are read as x, y pairs, one pointer per pair; an odd trailing value is dropped.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow the order of the pairs, so the second pair keeps id 1 across the
            // pointer-down and move events.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Every event has down time 0 and event time 40, precision 1 on both axes, and zero for
        // meta, button, device, edge, source and flag fields.
        return MotionEvent.obtain(0, 40, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
