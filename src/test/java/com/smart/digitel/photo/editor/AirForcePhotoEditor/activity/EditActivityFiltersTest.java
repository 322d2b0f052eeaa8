/*
 * Robolectric tests, run with native graphics so pixel reads are real, of four edit-screen tools:
 * flip, the colour effect list, the brightness slider and the background blur bar. Before each
 * test a 40x30 gradient photo goes into AppState.sourceBitmap and EditActivity is built through
 * its full lifecycle, so every test starts on that photo. The shown and pixels helpers read back
 * what an ImageView displays, and the assertions compare it pixel by pixel with the source.
 */
package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityFiltersTest {
    /**
     * The source photo, kept so tests can compare shown pixels with it; a double flip and the
     * neutral brightness must reproduce it exactly.
     */
    private Bitmap photo;
    private EditActivity activity;

    @Before
    public void openEditScreen() {
        // Red grows with x and blue with y while green stays 100, so every column differs and a
        // mirror shows: pixel (39,5) is rgb(234,100,40), pixel (0,5) is rgb(0,100,40).
        photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                photo.setPixel(x, y, Color.rgb(x * 6, 100, y * 8));
            }
        }
        // Set before the activity is built, so the screen opens on this photo.
        AppState.sourceBitmap = photo;
        activity = Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    /**
     * The casts assume the view holds a BitmapDrawable; any other drawable throws
     * ClassCastException.
     */
    private Bitmap shown(int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        // Row-major with the stride equal to the width, so pixel (x,y) lands at index y*width+x.
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    @Test
    public void flipMirrorsThePhotoAndASecondFlipRestoresIt() {
        activity.findViewById(R.id.flip).performClick();
        // A horizontal mirror swaps column 39 with column 0 on the same row.
        assertEquals(photo.getPixel(39, 5), shown(R.id.editimage).getPixel(0, 5));
        assertEquals(photo.getPixel(0, 5), shown(R.id.editimage).getPixel(39, 5));
        activity.findViewById(R.id.flip).performClick();
        // The whole array is compared, so the second flip must restore every pixel, not just the
        // row checked above.
        assertArrayEquals(pixels(photo), pixels(shown(R.id.editimage)));
    }

    @Test
    public void effectTapColoursThePhotoAndHighlightsItsRow() {
        activity.findViewById(R.id.filter).performClick();
        AdapterView<?> list = activity.findViewById(R.id.hlv_effect);
        ImageView edit = activity.findViewById(R.id.editimage);
        // Position 1 is the first real effect; position 0 clears it, as checked at the end of this
        // test.
        list.performItemClick(null, 1, 1);

        // The effect sits on the ImageView as a colour filter rather than in its bitmap, so the
        // shown bitmap is drawn through that filter to get the colour the user sees.
        Bitmap drawn = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(edit.getColorFilter());
        new Canvas(drawn).drawBitmap(shown(R.id.editimage), 0, 0, paint);
        int p = drawn.getPixel(30, 20);
        assertNotEquals(photo.getPixel(30, 20), p);
        // Equal red, green and blue means the effect turned the pixel grey.
        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));

        // getView with a null convertView builds fresh rows, so their backgrounds show the
        // selection state after the tap.
        int highlight = ((ColorDrawable) list.getAdapter().getView(1, null, list).getBackground()).getColor();
        int other = ((ColorDrawable) list.getAdapter().getView(2, null, list).getBackground()).getColor();
        // The tapped row has a visible background while other rows stay fully transparent.
        assertNotEquals(0, Color.alpha(highlight));
        assertEquals(0, Color.alpha(other));

        list.performItemClick(null, 0, 0);
        assertNull(edit.getColorFilter());
    }

    @Test
    public void brightnessSliderBrightensOnReleaseAndNeutralRestores() {
        // Opening the adjust panel and then the exposure tool brings up the shared slider.
        activity.findViewById(R.id.adjust).performClick();
        activity.findViewById(R.id.ivchangeexposure).performClick();
        SeekBar slider = activity.findViewById(R.id.sbslider);
        // Taken from the shadow so the release can be called directly, since setProgress alone
        // does not end a touch.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(slider).getOnSeekBarChangeListener();

        // Progress 6 is the neutral point; 8 is two steps brighter.
        slider.setProgress(8);
        listener.onStopTrackingTouch(slider);
        // Recorded now so the label's position at 8 can be compared with its position at 6 below.
        int labelAt8 = ((RelativeLayout.LayoutParams) activity.findViewById(R.id.tvslider).getLayoutParams()).leftMargin;
        int before = photo.getPixel(10, 10);
        int after = shown(R.id.editimage).getPixel(10, 10);
        // The source pixel at (10,10) is rgb(60,100,80); brightening must raise both red and
        // green.
        assertTrue(Color.red(after) > Color.red(before) && Color.green(after) > Color.green(before));

        slider.setProgress(6);
        listener.onStopTrackingTouch(slider);
        assertArrayEquals(pixels(photo), pixels(shown(R.id.editimage)));
        // The value label follows the thumb: the neutral 6 sits right of the screen's left edge
        // and 8 further right.
        int labelAt6 = ((RelativeLayout.LayoutParams) activity.findViewById(R.id.tvslider).getLayoutParams()).leftMargin;
        assertTrue(labelAt6 > 0 && labelAt8 > labelAt6);
    }

    @Test
    public void blurBarBlursTheBackgroundAtTheEllipseEdge() {
        // The drawable decoded on its own gives the unblurred reference for the background.
        Bitmap original = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l1);
        // Scans the middle row from the left until the colour first differs from the leftmost
        // pixel, which finds where the ellipse begins.
        int y = original.getHeight() / 2;
        int sky = original.getPixel(0, y);
        int edge = 0;
        while (original.getPixel(edge, y) == sky) {
            edge++;
        }
        ((SeekBar) activity.findViewById(R.id.seek_blurbg)).setProgress(50);
        // The blurred result is read from the background view after the bar moves to 50.
        Bitmap blurred = shown(R.id.image_bg);
        // Far from the ellipse the sky is uniform, so blurring leaves the leftmost pixel
        // unchanged.
        assertEquals(sky, blurred.getPixel(0, y));
        // At the boundary the blur mixes sky with ellipse, so the pixel there must differ from
        // both.
        int mixed = blurred.getPixel(edge, y);
        assertNotEquals(original.getPixel(edge, y), mixed);
        assertNotEquals(sky, mixed);
    }
}
