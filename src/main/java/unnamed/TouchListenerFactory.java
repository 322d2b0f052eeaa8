package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Makes touch listeners that let the fingers move, zoom and turn a view through its translation,
 * scale and rotation.
 */
public class TouchListenerFactory {

    /**
     * One finger moves the view; two fingers also scale it by their spread and, when
     * rotationEnabled, turn it as they turn.
     */
    public View.OnTouchListener create(final boolean rotationEnabled) {
        return new View.OnTouchListener() {
            // The fingers so far: how many, their midpoint, spread and angle in the parent's frame.
            int fingers;
            float lastX, lastY, lastDist, lastAngle;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
                // Event points are in the view's own, moving frame; the view's matrix takes them to
                // the parent's, which stays still.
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
                v.getMatrix().mapPoints(p);
                float x = (p[0] + p[2]) / 2, y = (p[1] + p[3]) / 2;
                float dist = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
                float angle = (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
                if (action == MotionEvent.ACTION_MOVE && n == fingers) {
                    v.setTranslationX(v.getTranslationX() + x - lastX);
                    v.setTranslationY(v.getTranslationY() + y - lastY);
                    if (n == 2 && lastDist > 0) {
                        v.setScaleX(v.getScaleX() * dist / lastDist);
                        v.setScaleY(v.getScaleY() * dist / lastDist);
                        if (rotationEnabled) {
                            v.setRotation(v.getRotation() + angle - lastAngle);
                        }
                    }
                }
                fingers = n;
                lastX = x;
                lastY = y;
                lastDist = dist;
                lastAngle = angle;
                return true;
            }
        };
    }
}
