package unnamed;

import android.graphics.drawable.Drawable;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.sticker.Sticker;

// SKELETON: replace.
public class DrawableSticker extends Sticker {
    public DrawableSticker(Drawable drawable) {
    }
}
