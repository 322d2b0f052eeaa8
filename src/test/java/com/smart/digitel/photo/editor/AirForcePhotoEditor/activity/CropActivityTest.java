/*
 * Robolectric tests of the background "Photo" option of EditActivity. A gallery pick copies the
 * chosen file into EditActivity.tempFile and starts CropActivity with that path in "image-path". A
 * rectangle dragged on crop_view becomes CropActivity.croppedBitmap, which the edit screen shows
 * only on RESULT_OK. Further tests cover cropping without a drag, cancelling, an unreadable path,
 * and the camera's output URI with external storage removed or mounted. The helpers open the
 * screen, pick a dialog item, read the background and send touches.
 */
package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import unnamed.AppState;

/** A background from the gallery or the camera, through the crop screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /**
     * Must match the app's FileProvider authority, because getUriForFile in the camera test uses
     * it to build the expected URI. FallbackUri is built from the same string.
     */
    private static final String AUTHORITY = "com.smart.digitel.photo.editor.AirForcePhotoEditor.my.package.name.provider";
    /**
     * Colours of the four 20×15 quadrants, indexed by (x / 20) + 2 × (y / 15): 0 is red top-left,
     * 1 green top-right, 2 blue bottom-left and 3 yellow bottom-right.
     */
    private static final int[] QUADRANTS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    private EditActivity open() {
        AppState.sourceBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    /** Taps "Photo" in the background panel and picks an item of the "Select Option" dialog. */
    private Intent choose(EditActivity activity, int item) {
        // Item 0 is the camera and item 1 the gallery, as the tests' assertions on
        // ACTION_IMAGE_CAPTURE and ACTION_PICK show.
        activity.findViewById(R.id.bgs).performClick();
        activity.findViewById(R.id.img_gallary).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        return shadowOf(activity).getNextStartedActivity();
    }

    private Bitmap background(EditActivity activity) {
        // The casts assume image_bg holds a BitmapDrawable, so a different drawable there fails
        // with a ClassCastException.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_bg)).getDrawable()).getBitmap();
    }

    private static void write(Bitmap picture, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void touch(View view, int action, float x, float y) {
        // The event goes through dispatchTouchEvent, so it reaches the view's own touch handling
        // just as a real finger would.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void galleryPictureIsCroppedToTheDraggedRectangleIntoTheBackground() throws Exception {
        EditActivity activity = open();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                // Example: pixel (25, 20) gives 1 + 2 × 1 = 3, which is yellow.
                picture.setPixel(x, y, QUADRANTS[(x / 20) + 2 * (y / 15)]);
            }
        }
        File file = File.createTempFile("pick", ".png");
        write(picture, file);
        Intent pick = choose(activity, 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The picked file must be copied byte for byte into tempFile before the crop screen is
        // started.
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(activity.tempFile.toPath()));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(activity.tempFile.getAbsolutePath(), crop.getStringExtra("image-path"));

        // Dragged from beyond the bottom-right corner of the picture up to the middle of the view
        // (the middle of the picture): the bottom-right quadrant, 20x15 pixels.
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        View view = cropActivity.findViewById(R.id.crop_view);
        int w = view.getWidth();
        int h = view.getHeight();
        touch(view, MotionEvent.ACTION_DOWN, w + 5, h + 5);
        touch(view, MotionEvent.ACTION_MOVE, w * 0.7f, h * 0.7f);
        touch(view, MotionEvent.ACTION_UP, w / 2f, h / 2f);
        cropActivity.findViewById(R.id.crop).performClick();
        assertTrue(cropActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).getResultCode());
        Bitmap cropped = CropActivity.croppedBitmap;
        assertEquals(20, cropped.getWidth());
        assertEquals(15, cropped.getHeight());
        // Checking two opposite corners pins the crop exactly to the quadrant. A crop starting one
        // pixel up or left would put red at (0, 0), since that pixel would then come from the
        // top-left quadrant.
        assertEquals(Color.YELLOW, cropped.getPixel(0, 0));
        assertEquals(Color.YELLOW, cropped.getPixel(19, 14));

        // A cancelled crop leaves the background as it was; a finished one shows the crop.
        Bitmap before = background(activity);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_CANCELED, null);
        // assertSame checks object identity, so on RESULT_OK the background must be that very
        // croppedBitmap object, not a copy of it.
        assertSame(before, background(activity));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        assertSame(cropped, background(activity));
    }

    @Test
    public void cropWithoutRectangleKeepsTheWholePictureAndCancelOrUnreadableFileCancels() throws Exception {
        File file = File.createTempFile("crop", ".png");
        write(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), file);
        // CropActivity needs only the "image-path" extra. It is started here directly, without
        // EditActivity.
        Intent crop = new Intent(Intent.ACTION_MAIN).putExtra("image-path", file.getPath());
        CropActivity whole = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        // Clicking crop with no drag must yield the full 40×30 picture.
        whole.findViewById(R.id.crop).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(whole).getResultCode());
        assertEquals(40, CropActivity.croppedBitmap.getWidth());
        assertEquals(30, CropActivity.croppedBitmap.getHeight());

        CropActivity cancelled = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        cancelled.findViewById(R.id.cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        // putExtra replaces the old path, so the same intent now names a file that does not exist.
        // The activity must then finish during setup with RESULT_CANCELED.
        crop.putExtra("image-path", file.getPath() + ".missing");
        CropActivity unreadable = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        assertTrue(unreadable.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unreadable).getResultCode());
    }

    @Test
    public void cameraOutputLeadsToTempFileWithOrWithoutExternalStorage() throws Exception {
        // Both storage states must give EXTRA_OUTPUT as the FileProvider URI of the tempFile the
        // activity chose. A fixed URI passes only if it names that same file.
        for (String state : new String[]{Environment.MEDIA_REMOVED, Environment.MEDIA_MOUNTED}) {
            ShadowEnvironment.setExternalStorageState(state);
            EditActivity activity = open();
            Intent camera = choose(activity, 0);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals(FileProvider.getUriForFile(activity, AUTHORITY, activity.tempFile), output);
            // The camera result carries no data, so the crop screen is expected to read the
            // picture from tempFile.
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
            Intent crop = shadowOf(activity).getNextStartedActivity();
            assertEquals(activity.tempFile.getAbsolutePath(), crop.getStringExtra("image-path"));
        }
    }
}
