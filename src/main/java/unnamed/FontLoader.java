package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the bundled typefaces from the app's assets under font/. Every call builds a new Typeface
 * and nothing is cached, so callers that run per row or per selection read the asset each time.
 */
public class FontLoader {

    public static Typeface loadAtelas(Context context) {
        // Asset paths are case-sensitive, so names such as BLACKJAR.TTF must match the file
        // exactly. Typeface.createFromAsset throws a RuntimeException when the asset is missing.
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/Atelas_PersonalUseOnly_0.ttf");
        return fontName;
    }

    public static Typeface loadBlackJar(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/BLACKJAR.TTF");
        return fontName;
    }

    public static Typeface loadBlkChcry(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/BLKCHCRY.TTF");
        return fontName;
    }

    public static Typeface loadFontStyle1(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/font3.ttf");
        return fontName;
    }

    public static Typeface loadFontStyle2(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/font5.ttf");
        return fontName;
    }

    public static Typeface loadFontStyle3(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/font8.ttf");
        return fontName;
    }

    public static Typeface loadFontStyle4(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/font17.ttf");
        return fontName;
    }

    public static Typeface loadFontStyle5(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/font34.ttf");
        return fontName;
    }

    public static Typeface loadHemiHead(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/hemi_head.TTF");
        return fontName;
    }

    public static Typeface loadJeboyFree(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/JeboyFree.ttf");
        return fontName;
    }

    public static Typeface loadLaine(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/Laine_0.ttf");
        return fontName;
    }

    public static Typeface loadOtfpoc(Context context) {
        // OpenType .otf files load through the same call as the .ttf ones.
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/otfpoc_0.otf");
        return fontName;
    }

    public static Typeface loadRaleway(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/RALEWAY-SEMIBOLD_0.TTF");
        return fontName;
    }

    public static Typeface loadRioGlamour(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/RioGlamour2.otf");
        return fontName;
    }

    public static Typeface loadScript(Context context) {
        // This backs the list entry labelled Script.
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/b.ttf");
        return fontName;
    }

    public static Typeface loadShindlerFont(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/ShindlerFont.TTF");
        return fontName;
    }

    public static Typeface loadSofia(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/Sofia_Regular.ttf");
        return fontName;
    }

    public static Typeface loadStrato(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/Strato_linked_0.ttf");
        return fontName;
    }

    public static Typeface loadJuanCasco(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/sucker_font_2013_Juan_Casco.ttf");
        return fontName;
    }

    public static Typeface loadTooFreakin(Context context) {
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/TooFreakinCuteDemo.ttf");
        return fontName;
    }

    public static Typeface loadWindsong(Context context) {
        // This backs the list entry labelled Wind.
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "font/Windsong.ttf");
        return fontName;
    }
}
