package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.sticker.Sticker;

// SKELETON: replace.
public class TextSticker extends Sticker {
    public TextSticker(Context context) {
    }

    public void setText(String text) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setTextAlign(Layout.Alignment alignment) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void resizeText() {
    }
}
