/*
 * Robolectric tests of the sticker layer on the edit screen. One goes from the sticker button
 * through a category dialog's grid to a sticker drawn at the layer's centre. The other adds a red
 * sticker directly and checks the lock twice: through onTouchEvent, which skips listeners, and
 * through dispatchTouchEvent, where the edit screen's touch listener runs first. The drawn helper
 * renders the layer to a bitmap so both tests can read its pixels.
 */
package com.smart.digitel.photo.editor.AirForcePhotoEditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;
import com.smart.digitel.photo.editor.AirForcePhotoEditor.activity.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppState;
import unnamed.DrawableSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {

    /** The layer as drawn at its laid out size. */
    private static Bitmap drawn(StickerView layer) {
        // Needs the layer laid out at a nonzero size, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void pickedCategoryStickerIsDrawnInTheMiddle() {
        AppState.sourceBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        // Opens the sticker panel and then its first category.
        activity.findViewById(R.id.stickerimg).performClick();
        activity.findViewById(R.id.ivemoji1).performClick();
        // Idling the looper lets the category dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Animal", ((TextView) dialog.findViewById(R.id.stickername)).getText().toString());
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        Bitmap icon = ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap();
        // The expected colour at the centre of the first sticker's icon.
        assertEquals(0xFF795548, icon.getPixel(24, 24));

        // Tapping the first grid item must close the dialog and put that sticker on the layer.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertFalse(dialog.isShowing());
        StickerView layer = activity.findViewById(R.id.stickerView);
        Bitmap bitmap = drawn(layer);
        int x = layer.getWidth() / 2, y = layer.getHeight() / 2;
        assertEquals(0xFF795548, bitmap.getPixel(x, y));
        // Transparent 30 px right of centre, so the sticker stays near the middle rather than
        // covering the layer.
        assertEquals(0, bitmap.getPixel(x + 30, y));
    }

    @Test
    public void lockedLayerIgnoresADragAndATouchOnTheLayerUnlocksIt() {
        AppState.sourceBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        StickerView layer = activity.findViewById(R.id.stickerView);
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // A solid 20x20 red sticker whose placement the tests can follow.
        layer.addSticker(new DrawableSticker(new BitmapDrawable(activity.getResources(), red)));
        int x = layer.getWidth() / 2, y = layer.getHeight() / 2;
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        // The drag moves 60 px right and 40 px down; both events are used twice, once per route.
        MotionEvent move = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 60, y + 40, 0);

        layer.setLocked(true);
        // Called directly, a locked layer refuses the down and the move leaves the sticker at the
        // centre.
        assertFalse(layer.onTouchEvent(down));
        layer.onTouchEvent(move);
        assertEquals(Color.RED, drawn(layer).getPixel(x, y));

        // Through dispatch, the edit screen's listener unlocks the layer before the drag.
        layer.dispatchTouchEvent(down);
        layer.dispatchTouchEvent(move);
        // After the drag the centre is transparent and the red has moved by the drag offset.
        Bitmap bitmap = drawn(layer);
        assertEquals(0, bitmap.getPixel(x, y));
        assertEquals(Color.RED, bitmap.getPixel(x + 60, y + 40));
    }
}
