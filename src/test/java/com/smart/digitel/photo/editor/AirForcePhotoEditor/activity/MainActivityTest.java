/*
 * Robolectric tests of the launcher's photo pick. The pick button starts an ACTION_PICK request,
 * and each test answers it with ShadowActivity.receiveResult as the system would. An OK result
 * carrying a file URI must start EditActivity showing that photo over the default background; a
 * cancelled result must start nothing.
 */
package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Returns the started intent because receiveResult needs that same request to match the result
     * to it.
     */
    private Intent pick(MainActivity activity) {
        activity.findViewById(R.id.pick).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        return pick;
    }

    @Test
    public void pickedPhotoOpensTheEditScreenOverTheDefaultBackground() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // A real PNG in a temp file lets the launcher load the photo from a plain file URI; PNG is
        // lossless, so quality 100 has no effect.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(pick(activity), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // Reading the next started activity both checks that the edit screen opened and gets the
        // intent to build it with.
        Intent edit = shadow.getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        EditActivity editActivity = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editActivity.findViewById(R.id.editimage)).getDrawable()).getBitmap();
        // The shown photo keeps the picked width of 40 and is red at its centre.
        assertEquals(40, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(20, 15));
        Bitmap background = ((BitmapDrawable) ((ImageView) editActivity.findViewById(R.id.image_bg)).getDrawable()).getBitmap();
        // The expected colour of the default background at its corner.
        assertEquals(0xFF81D4FA, background.getPixel(0, 0));
    }

    @Test
    public void cancelledPickStaysOnTheLauncher() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        // A cancel carries no data, so the result intent is null.
        shadow.receiveResult(pick(activity), Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
    }
}
