/*
 * Tests HorizontalListView scrolling, tapping and adapter changes, and holds static helpers the
 * other test classes import: open, relayout, touch, drag, tapRow and render. Each test list uses
 * ColorPaletteAdapter rows 40 px wide in a 100x48 view, and the item click listener stores the
 * last tapped position in clicked. Touches are built MotionEvents with chosen times, so each
 * gesture's speed, and with it whether the list flings, is set by the test.
 */
package com.smart.digitel.photo.editor.AirForcePhotoEditor.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.activity.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.ColorPaletteAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HorizontalListViewTest {
    /**
     * -1 until the item click listener records a position.
     */
    private int clicked = -1;

    /** Opens the edit screen over a 40x30 photo. The other test classes use it too. */
    public static EditActivity open() {
        // A blank, fully transparent 40x30 photo is enough for tests that only need the screen.
        AppState.sourceBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    /** Lays the screen out again, after panels were shown or views added. */
    public static void relayout(Activity activity) {
        // Pending main-looper work runs first, so posted view changes exist before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Measured at exactly the decor's current size, so the window keeps its size and only its
        // children are laid out again.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
    }

    public static boolean touch(View view, int action, float x, float y, long time) {
        // Down time and meta state are 0; the event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    /** A slow drag: the finger rests at the end before it lifts, so it doesn't fling. */
    public static void drag(View view, float x0, float y0, float x1, float y1) {
        // Event times 0, 100 and 200 ms for the moves, then 2000 ms for the lift.
        touch(view, MotionEvent.ACTION_DOWN, x0, y0, 0);
        touch(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 100);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1, 200);
        touch(view, MotionEvent.ACTION_UP, x1, y1, 2000);
    }

    /** Taps the middle of the row shown at this position. */
    public static void tapRow(HorizontalListView list, int position) {
        // Treats the child index as the adapter position.
        View row = list.getChildAt(position);
        // Row edges are in content coordinates; subtracting the scroll gives touch coordinates, so
        // a row at 120..160 with scroll 80 is tapped at x 60.
        float x = (row.getLeft() + row.getRight()) / 2f - list.getScrollX();
        touch(list, MotionEvent.ACTION_DOWN, x, row.getHeight() / 2f, 0);
        touch(list, MotionEvent.ACTION_UP, x, row.getHeight() / 2f, 50);
    }

    public static Bitmap render(View view) {
        // createBitmap throws if the view has not been laid out to a nonzero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A 100x48 list of rows 40 px wide, one per colour. */
    private HorizontalListView list(ArrayList<Integer> colors) {
        // Built without XML attributes.
        HorizontalListView list = new HorizontalListView(RuntimeEnvironment.getApplication(), null);
        list.setAdapter(new ColorPaletteAdapter(list.getContext(), colors));
        list.setOnItemClickListener((parent, view, position, id) -> clicked = position);
        layout(list);
        return list;
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 48);
    }

    private static ArrayList<Integer> colors(int count) {
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Row i holds 0xFF000000 plus i, so row 2's item is 0xFF000002.
            colors.add(0xFF000000 + i);
        }
        return colors;
    }

    private void tap(View list, float x) {
        touch(list, MotionEvent.ACTION_DOWN, x, 20, 0);
        touch(list, MotionEvent.ACTION_UP, x, 20, 50);
    }

    @Test
    public void dragScrollsWithinTheRowsAndTapsHitTheRowUnderTheFinger() {
        // Rows are 40 wide, so row 3 starts at 3*40 = 120, and each fills the 48 px height.
        HorizontalListView list = list(colors(10));
        assertEquals(120, list.getChildAt(3).getLeft());
        assertEquals(48, list.getChildAt(3).getHeight());
        drag(list, 90, 20, 10, 20);
        // An 80 px drag to the left scrolls 80 px.
        assertEquals(80, list.getScrollX());
        // Touch x 5 plus scroll 80 is content x 85, inside row 2's 80..120.
        tap(list, 5);
        assertEquals(2, clicked);
        assertEquals(0xFF000002, list.getItemAtPosition(clicked));
        drag(list, 10, 20, 95, 20);
        // Dragging right past the start clamps the scroll at 0.
        assertEquals(0, list.getScrollX());
        tap(list, 5);
        assertEquals(0, clicked);
        // Five 90 px drags would reach 450, but ten rows make 400 px of content in a 100 px view,
        // so the scroll clamps at 300.
        for (int i = 0; i < 5; i++) {
            drag(list, 95, 20, 5, 20);
        }
        assertEquals(300, list.getScrollX());
        // Touch x 95 plus scroll 300 is content x 395, inside row 9's 360..400.
        tap(list, 95);
        assertEquals(9, clicked);
        // A quick flick left runs on to the start, and stops there.
        touch(list, MotionEvent.ACTION_DOWN, 10, 20, 0);
        touch(list, MotionEvent.ACTION_MOVE, 50, 20, 10);
        touch(list, MotionEvent.ACTION_MOVE, 90, 20, 20);
        touch(list, MotionEvent.ACTION_UP, 90, 20, 30);
        // Sleeping advances Robolectric's clock five seconds, so the fling has run its course when
        // computeScroll applies it.
        SystemClock.sleep(5000);
        list.computeScroll();
        assertEquals(0, list.getScrollX());
    }

    @Test
    public void rowsFollowDataChangesAndANewAdapterStartsAtItsFirstRow() {
        ArrayList<Integer> colors = colors(3);
        HorizontalListView list = list(colors);
        ColorPaletteAdapter first = (ColorPaletteAdapter) list.getAdapter();
        // A fourth row added to the same list, then announced through the adapter.
        colors.add(0xFF0000FF);
        first.notifyDataSetChanged();
        layout(list);
        assertEquals(4, list.getChildCount());
        assertEquals(120, list.getChildAt(3).getLeft());
        drag(list, 90, 20, 10, 20);
        // Four rows make 160 px of content in a 100 px view, so the 80 px drag stops at the
        // maximum scroll of 60.
        assertEquals(60, list.getScrollX());

        list.setAdapter(new ColorPaletteAdapter(list.getContext(), colors(2)));
        // A new adapter resets the scroll to 0 and rebuilds the children from its two rows.
        assertEquals(0, list.getScrollX());
        assertEquals(2, list.getChildCount());
        // A change notice from the replaced adapter must leave the rows of the new one in place.
        first.notifyDataSetChanged();
        assertEquals(2, list.getChildCount());
        layout(list);
        // With scroll 0, x 50 falls inside row 1's 40..80.
        tap(list, 50);
        assertEquals(1, clicked);
        assertEquals(0xFF000001, list.getItemAtPosition(clicked));
    }
}
