package com.smart.digitel.photo.editor.AirForcePhotoEditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The layer over the picture that holds the stickers. While unlocked, one finger drags the touched
 * sticker and two fingers scale and turn it. A touch that hits no sticker is not taken, so it
 * reaches the views underneath.
 */
public class StickerView extends View {

    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private boolean locked;
    private Sticker current;
    // The fingers of the gesture so far: how many, their midpoint, spread and angle.
    private int fingers;
    private float lastX, lastY, lastDist, lastAngle;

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
     * Reads the first two fingers that stay down (skipping the one at index skip). With apply, and
     * the same number of fingers as before, moves the current sticker by the midpoint's travel and
     * scales and turns it about the midpoint as the two fingers spread and turn.
     */
    private void track(MotionEvent event, int skip, boolean apply) {
        float[] p = new float[4];
        int n = 0;
        for (int i = 0; i < event.getPointerCount() && n < 2; i++) {
            if (i != skip) {
                p[2 * n] = event.getX(i);
                p[2 * n + 1] = event.getY(i);
                n++;
            }
        }
        if (n == 1) {
            p[2] = p[0];
            p[3] = p[1];
        }
        float x = (p[0] + p[2]) / 2, y = (p[1] + p[3]) / 2;
        float dist = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
        float angle = (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
        if (apply && n == fingers) {
            Matrix matrix = current.getMatrix();
            matrix.postTranslate(x - lastX, y - lastY);
            if (n == 2 && lastDist > 0) {
                matrix.postScale(dist / lastDist, dist / lastDist, x, y);
                matrix.postRotate(angle - lastAngle, x, y);
            }
            invalidate();
        }
        fingers = n;
        lastX = x;
        lastY = y;
        lastDist = dist;
        lastAngle = angle;
    }
}
