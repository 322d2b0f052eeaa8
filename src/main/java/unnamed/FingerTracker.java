package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;

/**
 * Follows the first two fingers of a gesture, for the sticker layer and the photo: their midpoint,
 * spread and angle, and how those changed since the previous event.
 */
public class FingerTracker {

    public float dx, dy, scale, rotation;
    private int fingers;
    private float lastX, lastY, lastDist, lastAngle;

    /**
     * Reads the fingers that stay down (skipping the one at index skip, -1 for none), with their
     * points taken through toParent when it is not null. Returns how many fingers (1 or 2) when
     * the count is the same as before, so that the changes hold, and 0 otherwise.
     */
    public int update(MotionEvent event, int skip, Matrix toParent) {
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
        if (toParent != null) {
            toParent.mapPoints(p);
        }
        float x = (p[0] + p[2]) / 2, y = (p[1] + p[3]) / 2;
        float dist = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
        float angle = (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
        int result = n == fingers ? n : 0;
        dx = x - lastX;
        dy = y - lastY;
        scale = n == 2 && lastDist > 0 ? dist / lastDist : 1f;
        rotation = angle - lastAngle;
        fingers = n;
        lastX = x;
        lastY = y;
        lastDist = dist;
        lastAngle = angle;
        return result;
    }

    /** The midpoint of the fingers at the last update. */
    public float getX() {
        return lastX;
    }

    public float getY() {
        return lastY;
    }
}
