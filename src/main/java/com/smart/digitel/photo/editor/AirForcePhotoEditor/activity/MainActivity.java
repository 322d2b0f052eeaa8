/*
 * Hands a gallery photo to the edit screen through shared static state. The pick button's intent
 * and onActivityResult are tied together by the PICK_PHOTO request code, and the decoded picture
 * is stored in AppState.sourceBitmap before EditActivity starts, because the Intent that opens it
 * carries no extras.
 */
package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.AppState;

/**
 * The start: picks a photo from the gallery, puts it in AppState.sourceBitmap and opens the edit
 * screen with it. A cancelled pick opens nothing.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code checked in onActivityResult so that results of other requests are ignored.
     */
    private static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick or a result with no data ends here and opens
        // nothing.
        if (requestCode != PICK_PHOTO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The stream is closed by try-with-resources; decodeStream returns null for content it
        // can't decode, and then nothing opens, while an IOException is only logged.
        try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap != null) {
                AppState.sourceBitmap = bitmap;
                startActivity(new Intent(this, EditActivity.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
