package com.smart.digitel.photo.editor.AirForcePhotoEditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.FingerTracker;

/**
 * The layer over the picture that holds the stickers. While unlocked, one finger drags the touched
 * sticker and two fingers scale and turn it. A touch that hits no sticker is not taken, so it
 * reaches the views underneath.
 */
public class StickerView extends View {

    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private boolean locked;
    private Sticker current;
    private final FingerTracker tracker = new FingerTracker();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts the sticker in the middle of the view, on top of the others.
     */
    public void addSticker(Sticker sticker) {
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.getMatrix());
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = findSticker(event.getX(), event.getY());
                if (current == null) {
                    return false;
                }
                track(event, -1, false);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                track(event, -1, false);
                break;
            case MotionEvent.ACTION_MOVE:
                track(event, -1, current != null);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                track(event, event.getActionIndex(), false);
                break;
            default:
                current = null;
        }
        return true;
    }

    /**
     * The topmost sticker whose box holds the point, or null.
     */
    private Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = new float[2];
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            point[0] = x;
            point[1] = y;
            sticker.getMatrix().invert(inverse);
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }

    /**
     * Follows the fingers (skipping the one at index skip). With apply, and the same number of
     * fingers as before, moves the current sticker by the midpoint's travel and scales and turns it
     * about the midpoint as the two fingers spread and turn.
     */
    private void track(MotionEvent event, int skip, boolean apply) {
        int n = tracker.update(event, skip, null);
        if (apply && n > 0) {
            Matrix matrix = current.getMatrix();
            matrix.postTranslate(tracker.dx, tracker.dy);
            if (n == 2) {
                matrix.postScale(tracker.scale, tracker.scale, tracker.getX(), tracker.getY());
                matrix.postRotate(tracker.rotation, tracker.getX(), tracker.getY());
            }
            invalidate();
        }
    }
}
