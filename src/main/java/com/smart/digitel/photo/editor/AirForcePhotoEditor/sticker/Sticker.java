package com.smart.digitel.photo.editor.AirForcePhotoEditor.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something StickerView shows. A sticker draws itself in its own box from (0, 0) to
 * (getWidth(), getHeight()); its matrix places that box on the view.
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();

    public Matrix getMatrix() {
        return matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);
}
