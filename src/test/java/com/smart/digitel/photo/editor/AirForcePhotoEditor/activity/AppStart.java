package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: the README's start command. Starts the app under Robolectric from its launcher
 * activity, answers the gallery pick with the picture file named by -Dphoto, lets the launcher open
 * the edit screen and writes a PNG of each screen to target/. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        File photo = new File(System.getProperty("photo", "src/main/assets/bgs/bgs_1.png"));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        snapshot(launcher, "target/launcher.png");

        launcher.findViewById(R.id.pick).performClick();
        ShadowActivity shadow = shadowOf(launcher);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo.getAbsoluteFile())));
        Intent edit = shadow.getNextStartedActivity();
        if (edit == null) {
            throw new IllegalArgumentException("Not a picture: " + photo);
        }
        EditActivity editActivity = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        snapshot(editActivity, "target/edit.png");
    }

    private static void snapshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + new File(path).getAbsolutePath());
    }
}
