/*
 * Robolectric tests of two edit-screen panels, each on a fresh screen from
 * HorizontalListViewTest.open. One checks that the opacity bar sets the photo view's image alpha;
 * the other checks that the shared close control hides whichever panel is open, hides itself, and
 * works again for a second panel.
 */
package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import static com.smart.digitel.photo.editor.AirForcePhotoEditor.other.HorizontalListViewTest.open;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityPanelsTest {

    @Test
    public void theOpacityBarFadesThePhoto() {
        EditActivity activity = open();
        // Opening the brightness panel makes its seek bar usable.
        activity.findViewById(R.id.brightness).performClick();
        ((SeekBar) activity.findViewById(R.id.seek_bright)).setProgress(55);
        // The asserted 200 is the image alpha this screen gives progress 55.
        assertEquals(200, ((ImageView) activity.findViewById(R.id.editimage)).getImageAlpha());
    }

    @Test
    public void closeHidesTheOpenPanel() {
        EditActivity activity = open();
        // The same close view is reused for both panels below.
        View close = activity.findViewById(R.id.close_lay);
        activity.findViewById(R.id.bgs).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llbg).getVisibility());
        close.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.llbg).getVisibility());
        assertEquals(View.GONE, close.getVisibility());

        // A second panel, opened after the first was closed, must also be hidden by the same
        // control.
        activity.findViewById(R.id.brightness).performClick();
        close.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bright).getVisibility());
    }
}
