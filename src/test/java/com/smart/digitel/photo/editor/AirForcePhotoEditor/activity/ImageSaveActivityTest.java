/*
 * Drives the save end to end: a solid red photo is loaded, Save is pressed, and the test pumps the
 * main looper until EditActivity starts the next screen. It then checks the written file's folder,
 * extension, size and centre pixel against the capture view and AppState.savedBitmap. Finally it
 * builds ImageSaveActivity from the started intent and checks that it shows the same PNG and its
 * path.
 */
package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;

import unnamed.AppState;

/** The save writes a PNG of the capture area and opens the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaveActivityTest {

    @Test
    public void saveWritesThePngOfTheCaptureAreaAndShowsItWithItsPath() throws Exception {
        AppState.sourceBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        AppState.sourceBitmap.eraseColor(Color.RED);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        // Kept to compare its laid-out size with the PNG's.
        View capture = activity.findViewById(R.id.layCapture);
        activity.findViewById(R.id.save).performClick();
        // The save first shows a ProgressDialog, which must be dismissed once the result screen
        // starts.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);

        // The save completes asynchronously, so the loop sleeps 10 ms and runs queued main-looper
        // work up to 1000 times, about ten seconds, until a started activity appears; if none
        // does, next stays null and the next line throws NullPointerException.
        Intent next = null;
        for (int i = 0; i < 1000 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ImageSaveActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(progress.isShowing());
        // No other dialog was shown after the progress dialog.
        assertSame(progress, ShadowDialog.getLatestDialog());

        File saved = new File(AppState.savedFilePath);
        // Written to a "Photo Editor" folder directly under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Editor"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeStream(new FileInputStream(saved));
        assertNotNull(png);
        assertEquals(capture.getWidth(), png.getWidth());
        assertEquals(capture.getHeight(), png.getHeight());
        // The centre pixel ties the file's contents to the bitmap the save kept in AppState.
        int x = png.getWidth() / 2;
        int y = png.getHeight() / 2;
        assertEquals(AppState.savedBitmap.getPixel(x, y), png.getPixel(x, y));

        // Built with the intent the edit screen started, so it gets the same extras.
        ImageSaveActivity result = Robolectric.buildActivity(ImageSaveActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.saved_image)).getDrawable()).getBitmap();
        // sameAs compares size, config and every pixel.
        assertTrue(shown.sameAs(png));
        assertEquals(saved.getPath(), ((TextView) result.findViewById(R.id.saved_path)).getText().toString());
    }
}
