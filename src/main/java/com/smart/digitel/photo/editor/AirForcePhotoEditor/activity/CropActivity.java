package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The crop screen. It shows the picture at the path in the "image-path" extra and lets the user
 * drag a rectangle over it. "Crop" puts that part of the picture (the whole picture when no
 * rectangle was drawn) in croppedBitmap and finishes with RESULT_OK; "Cancel", or a file that
 * can't be read, finishes with RESULT_CANCELED.
 */
public class CropActivity extends AppCompatActivity {

    public static Bitmap croppedBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap picture = null;
        try (InputStream in = new FileInputStream(getIntent().getStringExtra("image-path"))) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        }
        final Bitmap bitmap = picture;
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setContentView(R.layout.activity_crop);
        final CropView cropView = findViewById(R.id.crop_view);
        cropView.setBitmap(bitmap);
        findViewById(R.id.crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect r = cropView.getCropRect();
                croppedBitmap = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Draws the bitmap scaled to fit and centred, with the rectangle dragged over it. The
     * rectangle is kept inside the picture and mapped back to bitmap pixels by getCropRect.
     */
    public static class CropView extends View {

        private final Paint paint = new Paint();
        private Bitmap bitmap;
        private RectF selection;
        private float startX;
        private float startY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(ContextCompat.getColor(context, R.color.tool));
        }

        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            invalidate();
        }

        /** Where the bitmap is drawn: scaled to fit the view, centred. */
        private RectF fit() {
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            float left = (getWidth() - w) / 2;
            float top = (getHeight() - h) / 2;
            return new RectF(left, top, left + w, top + h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, fit(), null);
            if (selection != null) {
                canvas.drawRect(selection, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            RectF fit = fit();
            float x = Math.max(fit.left, Math.min(event.getX(), fit.right));
            float y = Math.max(fit.top, Math.min(event.getY(), fit.bottom));
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startX = x;
                startY = y;
            }
            selection = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
            invalidate();
            return true;
        }

        /** The selection in bitmap pixels; the whole bitmap when nothing (or nothing wide) was dragged. */
        Rect getCropRect() {
            Rect r = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (selection != null) {
                RectF fit = fit();
                float scale = bitmap.getWidth() / fit.width();
                Rect s = new Rect(Math.round((selection.left - fit.left) * scale), Math.round((selection.top - fit.top) * scale),
                        Math.round((selection.right - fit.left) * scale), Math.round((selection.bottom - fit.top) * scale));
                if (!s.isEmpty()) {
                    r = s;
                }
            }
            return r;
        }
    }
}
