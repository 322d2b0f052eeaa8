package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AppState;

/**
 * The result screen of a save: shows the saved picture, read back from AppState.savedFilePath
 * (AppState.savedBitmap when the file can't be read), and the path it was saved to.
 */
public class ImageSaveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_save);
        Bitmap bitmap = null;
        try (InputStream in = new FileInputStream(AppState.savedFilePath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        }
        ((ImageView) findViewById(R.id.saved_image)).setImageBitmap(bitmap != null ? bitmap : AppState.savedBitmap);
        ((TextView) findViewById(R.id.saved_path)).setText(AppState.savedImagePath);
    }
}
