package com.smart.digitel.photo.editor.AirForcePhotoEditor.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// SKELETON: replace with the real view.
public class StickerView extends FrameLayout {
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Sticker sticker) {
    }

    public void setLocked(boolean locked) {
    }
}
