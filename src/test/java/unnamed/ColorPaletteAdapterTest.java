/*
 * Robolectric test of the drawing tool's palette. Opening the tool and laying the screen out again
 * fills templetelist with ColorPaletteAdapter swatches; tapping swatch 6 sets the brush colour, a
 * drag on drawing_view paints a stroke in it, and delete clears the drawing.
 */
package unnamed;

import static com.smart.digitel.photo.editor.AirForcePhotoEditor.other.HorizontalListViewTest.*;
import static org.junit.Assert.*;

import android.view.View;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;
import com.smart.digitel.photo.editor.AirForcePhotoEditor.activity.EditActivity;
import com.smart.digitel.photo.editor.AirForcePhotoEditor.other.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPaletteAdapterTest {

    @Test
    public void aStrokePaintsInThePickedPaletteColourAndDeleteClearsIt() {
        EditActivity activity = open();
        activity.findViewById(R.id.draw).performClick();
        relayout(activity);
        HorizontalListView palette = activity.findViewById(R.id.templetelist);
        // Swatch 6 is hue 120: green.
        View swatch = palette.getChildAt(6);
        // The swatch is rendered and its centre read, since its colour is only visible once drawn.
        assertEquals(0xFF00FF00, render(swatch).getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2));
        tapRow(palette, 6);

        View drawing = activity.findViewById(R.id.drawing_view);
        // A horizontal stroke at y 40 from x 20 to 120, checked at its midpoint, x 70.
        drag(drawing, 20, 40, 120, 40);
        assertEquals(0xFF00FF00, render(drawing).getPixel(70, 40));
        activity.findViewById(R.id.delete).performClick();
        // 0 is fully transparent: nothing of the stroke remains.
        assertEquals(0, render(drawing).getPixel(70, 40));
    }
}
