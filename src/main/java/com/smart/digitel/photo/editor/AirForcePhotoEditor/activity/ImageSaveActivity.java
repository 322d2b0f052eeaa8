package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import android.support.v7.app.AppCompatActivity;

// SKELETON: replace with the real screen.
public class ImageSaveActivity extends AppCompatActivity {
}
