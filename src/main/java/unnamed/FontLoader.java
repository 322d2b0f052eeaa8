/*
 * Maps each selectable display font to a typeface file stored under the app's font/ asset folder,
 * with one static method per font. Each call reads the asset through Context.getAssets() and
 * Typeface.createFromAsset and builds a new Typeface object every time, with no caching between
 * calls. Callers such as the font picker dialog therefore pay the load cost on each use. The class
 * keeps no state, so its methods can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

    /**
     * Any Context works, because only its AssetManager is read. createFromAsset throws a
     * RuntimeException when the path cannot be loaded as a font, so each asset name here must
     * match the file under assets/font exactly, including the upper-case extensions on several of
     * them.
     */
    public static Typeface loadAtelas(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/Atelas_PersonalUseOnly_0.ttf");
    }

    public static Typeface loadBlackJar(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/BLACKJAR.TTF");
    }

    public static Typeface loadBlkChcry(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/BLKCHCRY.TTF");
    }

    /**
     * The five numbered styles load font3, font5, font8, font17 and font34, in that order. The
     * picker dialog pairs them with the labels Font Style1 to Font Style5.
     */
    public static Typeface loadFontStyle1(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font3.ttf");
    }

    public static Typeface loadFontStyle2(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font5.ttf");
    }

    public static Typeface loadFontStyle3(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font8.ttf");
    }

    public static Typeface loadFontStyle4(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font17.ttf");
    }

    public static Typeface loadFontStyle5(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font34.ttf");
    }

    public static Typeface loadHemiHead(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/hemi_head.TTF");
    }

    public static Typeface loadJeboyFree(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/JeboyFree.ttf");
    }

    public static Typeface loadLaine(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/Laine_0.ttf");
    }

    public static Typeface loadOtfpoc(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/otfpoc_0.otf");
    }

    public static Typeface loadRaleway(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/RALEWAY-SEMIBOLD_0.TTF");
    }

    public static Typeface loadRioGlamour(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/RioGlamour2.otf");
    }

    /**
     * The label Script in the picker resolves to the asset b.ttf.
     */
    public static Typeface loadScript(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/b.ttf");
    }

    public static Typeface loadShindlerFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/ShindlerFont.TTF");
    }

    public static Typeface loadSofia(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/Sofia_Regular.ttf");
    }

    public static Typeface loadStrato(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/Strato_linked_0.ttf");
    }

    public static Typeface loadJuanCasco(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/sucker_font_2013_Juan_Casco.ttf");
    }

    public static Typeface loadTooFreakin(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/TooFreakinCuteDemo.ttf");
    }

    public static Typeface loadWindsong(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/Windsong.ttf");
    }
}
