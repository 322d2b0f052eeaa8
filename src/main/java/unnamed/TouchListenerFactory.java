package unnamed;

import android.view.MotionEvent;
import android.view.View;

// SKELETON: replace with the real listener.
public class TouchListenerFactory {
    public View.OnTouchListener create(boolean enabled) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        };
    }
}
