/*
 * Robolectric test of the background picker, using the shared helpers from HorizontalListViewTest.
 * Opening the backgrounds panel and choosing a set fills the HLbgs list with that set's asset
 * paths, and tapping a row puts the decoded asset behind the photo in image_bg. Switching to
 * another set replaces the rows, and each row's thumbnail is a scaled picture.
 */
package unnamed;

import static com.smart.digitel.photo.editor.AirForcePhotoEditor.other.HorizontalListViewTest.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
public class BackgroundAdapterTest {

    private static Bitmap shown(ImageView view) {
        // The cast assumes the view holds a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void aSetListsItsPicturesAndATapShowsOneBehindThePhoto() throws Exception {
        EditActivity activity = open();
        activity.findViewById(R.id.bgs).performClick();
        activity.findViewById(R.id.nature).performClick();
        // The panel appears after setup, so the list is laid out again before its rows are read or
        // tapped.
        relayout(activity);
        HorizontalListView list = activity.findViewById(R.id.HLbgs);
        assertEquals(3, list.getChildCount());
        // List items are asset paths; the path doubles as the failure message.
        String path = (String) list.getItemAtPosition(1);
        assertTrue(path, path.startsWith("bgs/bgs_"));
        tapRow(list, 1);

        Bitmap background = shown((ImageView) activity.findViewById(R.id.image_bg));
        // The background must match the asset decoded on its own, pixel for pixel.
        assertTrue(background.sameAs(BitmapFactory.decodeStream(activity.getAssets().open(path))));
        // The expected colour at that corner of the chosen picture.
        assertEquals(0xFFE8F5E9, background.getPixel(1, 1));

        activity.findViewById(R.id.night).performClick();
        relayout(activity);
        // Switching sets replaces the rows rather than adding to them.
        assertEquals(3, list.getChildCount());
        // Each row shows its picture, 120x160 halved to fit the 72 px row.
        Bitmap thumbnail = shown((ImageView) list.getChildAt(2));
        assertEquals(60, thumbnail.getWidth());
        assertEquals(0xFF9FA8DA, thumbnail.getPixel(0, 0));
        // The night set's pictures come from a different asset folder.
        assertTrue(((String) list.getItemAtPosition(2)).startsWith("bgs4/"));
    }
}
