/*
 * Exercises the magic brush layer of EditActivity using the statically imported helpers open,
 * relayout, tapRow, drag, touch and render. Picking a brush row adds a MagicDrawLayer as the
 * second child of main_frm2, and its static counters record strokes and stamps. Picking the next
 * brush gives a new layer and leaves the earlier ink in magic_image. Row 0 removes the layer and
 * empties that image. Touches are not consumed while the draw tool is open.
 */
package unnamed;

import static com.smart.digitel.photo.editor.AirForcePhotoEditor.other.HorizontalListViewTest.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;
import com.smart.digitel.photo.editor.AirForcePhotoEditor.activity.EditActivity;
import com.smart.digitel.photo.editor.AirForcePhotoEditor.other.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicDrawLayerTest {

    /** Opens the magic panel and picks a brush by tapping its row. */
    private static MagicDrawLayer pick(EditActivity activity, int position) {
        // Relayout runs after the panel opens and again after the tap, so the row has a size to be
        // tapped and the new layer has one to draw into.
        activity.findViewById(R.id.art).performClick();
        relayout(activity);
        tapRow((HorizontalListView) activity.findViewById(R.id.grid_magic), position);
        relayout(activity);
        FrameLayout frame = activity.findViewById(R.id.main_frm2);
        // The layer sits at index 1 over the frame's first child; with one child the pick produced
        // no layer and null is returned.
        return frame.getChildCount() > 1 ? (MagicDrawLayer) frame.getChildAt(1) : null;
    }

    /** Pixels along the row y = 100 that are not transparent. */
    private static int inked(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Any alpha above zero counts, so soft brush edges are included; y = 100 is the row
            // the drags follow.
            count += Color.alpha(bitmap.getPixel(x, 100)) > 0 ? 1 : 0;
        }
        return count;
    }

    private static Bitmap flattened(ImageView magicImage) {
        // The cast assumes magic_image holds a BitmapDrawable. After pick 0 it must still hold
        // one, but with a null bitmap, since the test expects null here rather than an exception.
        return ((BitmapDrawable) magicImage.getDrawable()).getBitmap();
    }

    @Test
    public void aDragStampsBrushesThatTheNextPickKeepsAndPickZeroClears() {
        EditActivity activity = open();
        MagicDrawLayer layer = pick(activity, 1);
        assertEquals(0, inked(render(layer)));
        drag(layer, 50, 100, 250, 100);
        // Both counters are static, so they are read from the class and carry over between layers
        // until something resets them.
        assertEquals(1, MagicDrawLayer.strokeCount);
        // One stamp on touch-down, then one every 30 px of the 200 px drag.
        assertEquals(7, MagicDrawLayer.drawCount);
        Bitmap drawn = render(layer);
        // The drag covers 201 columns (x 50 to 250), so more than 200 inked pixels means the
        // stamps join up. x = 150 at y = 10 lies 90 px above the path and stays clear.
        assertTrue(inked(drawn) > 200);
        assertEquals(0, Color.alpha(drawn.getPixel(150, 10)));

        MagicDrawLayer next = pick(activity, 2);
        assertNotSame(layer, next);
        // The new layer starts with the stamp counter back at 0, while the earlier strokes now
        // show in magic_image.
        assertEquals(0, MagicDrawLayer.drawCount);
        ImageView magicImage = activity.findViewById(R.id.magic_image);
        assertTrue(inked(flattened(magicImage)) > 200);

        assertNull(pick(activity, 0));
        assertNull(flattened(magicImage));
    }

    @Test
    public void touchPassesThroughTheLayerWhileAnotherToolIsOpen() {
        EditActivity activity = open();
        MagicDrawLayer layer = pick(activity, 3);
        activity.findViewById(R.id.draw).performClick();
        // With the draw tool open, the layer returns false for the touch so it goes on to views
        // below, and it stamps nothing.
        assertFalse(touch(layer, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertEquals(0, MagicDrawLayer.drawCount);
        activity.findViewById(R.id.art).performClick();
        // Reopening the art panel makes the same layer consume the touch-down and stamp once.
        assertTrue(touch(layer, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertEquals(1, MagicDrawLayer.drawCount);
    }
}
