package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.activity.EditActivity;

import java.util.ArrayList;

/**
 * The magic brush layer. A finger drag stamps EditActivity's layerBitmap1..layerBitmap5 in turn
 * along its path, one stamp every STEP_DP of travel, each centred on the path. strokeCount counts
 * the touch-downs and drawCount the stamps.
 */
public class MagicDrawLayer extends View {
    public static int strokeCount;
    public static int drawCount;

    private static final float STEP_DP = 30f;

    private final ArrayList<Bitmap> stampBitmaps = new ArrayList<>();
    private final ArrayList<float[]> stampCentres = new ArrayList<>();
    private final float step;
    private boolean touchOn = true;
    private float lastX, lastY;

    public MagicDrawLayer(Context context) {
        super(context);
        step = STEP_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * "true" lets the layer take touches and stamp; "false" lets touches pass through it.
     */
    public void setIs_touch(String isTouch) {
        touchOn = "true".equals(isTouch);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchOn) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            strokeCount++;
            stamp(x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float distance = (float) Math.hypot(x - lastX, y - lastY);
            while (distance >= step) {
                stamp(lastX + (x - lastX) * step / distance, lastY + (y - lastY) * step / distance);
                distance = (float) Math.hypot(x - lastX, y - lastY);
            }
        }
        return true;
    }

    /**
     * Adds the next brush bitmap of the cycle, centred on (x, y).
     */
    private void stamp(float x, float y) {
        Bitmap[] brushes = {EditActivity.layerBitmap1, EditActivity.layerBitmap2, EditActivity.layerBitmap3,
                EditActivity.layerBitmap4, EditActivity.layerBitmap5};
        stampBitmaps.add(brushes[drawCount % brushes.length]);
        stampCentres.add(new float[]{x, y});
        drawCount++;
        lastX = x;
        lastY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stampBitmaps.size(); i++) {
            Bitmap bitmap = stampBitmaps.get(i);
            float[] centre = stampCentres.get(i);
            canvas.drawBitmap(bitmap, centre[0] - bitmap.getWidth() / 2f, centre[1] - bitmap.getHeight() / 2f, null);
        }
    }
}
