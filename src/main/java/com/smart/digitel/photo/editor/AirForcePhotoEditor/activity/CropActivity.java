package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

// SKELETON: replace with the real screen.
public class CropActivity extends AppCompatActivity {
    public static Bitmap croppedBitmap;
}
