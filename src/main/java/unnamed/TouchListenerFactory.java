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
            final FingerTracker tracker = new FingerTracker();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
                // Event points are in the view's own, moving frame; the view's matrix takes them to
                // the parent's, which stays still.
                int n = tracker.update(event, skip, v.getMatrix());
                if (action == MotionEvent.ACTION_MOVE && n > 0) {
                    v.setTranslationX(v.getTranslationX() + tracker.dx);
                    v.setTranslationY(v.getTranslationY() + tracker.dy);
                    if (n == 2) {
                        v.setScaleX(v.getScaleX() * tracker.scale);
                        v.setScaleY(v.getScaleY() * tracker.scale);
                        if (rotationEnabled) {
                            v.setRotation(v.getRotation() + tracker.rotation);
                        }
                    }
                }
                return true;
            }
        };
    }
}
