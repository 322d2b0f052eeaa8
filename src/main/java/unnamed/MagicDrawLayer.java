package unnamed;

import android.content.Context;
import android.view.View;

// SKELETON: replace with the real layer.
public class MagicDrawLayer extends View {
    public static int strokeCount;
    public static int drawCount;

    public MagicDrawLayer(Context context) {
        super(context);
    }

    public void setIs_touch(String isTouch) {
    }
}
