/*
 * Checks the photo filters in native graphics mode on a 20x20 two-tone image. At its neutral
 * setting each adjustment must return the pixels unchanged, and at other settings it must move the
 * red or blue channel in the stated direction. A FilterChain must apply its filters in the order
 * they were added. ImageFilterPipeline and BlurFilter must return results without altering the
 * bitmap they were given. The helpers build a fresh image on every call and return one configured
 * filter each.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFiltersTest {
    /** 20x20: left half dark grey-blue (60, 60, 90), right half light (190, 190, 160). */
    private static Bitmap image() {
        // A new bitmap per call means no filter's output can leak into a later assertion's input.
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                b.setPixel(x, y, x < 10 ? Color.rgb(60, 60, 90) : Color.rgb(190, 190, 160));
            }
        }
        return b;
    }

    private static int[] pixels(Bitmap b) {
        // Pixels are copied row by row with the width as stride, so array equality compares every
        // pixel in place.
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    private static int red(PassThroughFilter f, int x, int y) {
        // x below 10 reads the dark half (input red 60); x of 10 or more reads the light half
        // (input red 190).
        return Color.red(f.apply(image()).getPixel(x, y));
    }

    private static BrightnessFilter brightness(float v) {
        BrightnessFilter f = new BrightnessFilter();
        f.setBrightness(v);
        return f;
    }

    private static ContrastFilter contrast(float v) {
        ContrastFilter f = new ContrastFilter();
        f.setContrast(v);
        return f;
    }

    private static HighlightShadowFilter tones(float highlights, float shadows) {
        HighlightShadowFilter f = new HighlightShadowFilter();
        f.setHighlights(highlights);
        f.setShadows(shadows);
        return f;
    }

    private static TemperatureFilter temperature(float v) {
        TemperatureFilter f = new TemperatureFilter();
        f.setTemperature(v);
        return f;
    }

    @Test
    public void eachAdjustmentIsNeutralAtItsNeutralValueAndMovesTheNamedWay() {
        SharpenFilter sharpen = new SharpenFilter();
        // Each of these must reproduce the image exactly. The sharpen filter counts here at its
        // default sharpness, before setSharpness(1) changes the same instance.
        for (PassThroughFilter neutral : new PassThroughFilter[]{new PassThroughFilter(),
                brightness(1), contrast(1), sharpen, tones(1, 0), temperature(5000)}) {
            assertArrayEquals(pixels(image()), pixels(neutral.apply(image())));
        }
        // Brightness: lower is brighter (the slider's 7 and 8 pass 0 and -1; 5 passes 2).
        assertTrue(red(brightness(-1), 5, 5) > red(brightness(0), 5, 5));
        // 0 brightens and 2 darkens, which places the neutral value 1 between them.
        assertTrue(red(brightness(0), 5, 5) > 60);
        assertTrue(red(brightness(2), 5, 5) < 60);
        // Contrast 2: dark darker, light lighter.
        assertTrue(red(contrast(2), 5, 5) < 60 && red(contrast(2), 15, 5) > 190);
        // Sharpen 1: the edge gains contrast, flat areas stay.
        sharpen.setSharpness(1);
        // Columns 9 and 10 straddle the boundary at x = 10 and overshoot it. Column 2 is far
        // enough from the edge to stay at 60.
        assertTrue(red(sharpen, 9, 5) < 60 && red(sharpen, 10, 5) > 190);
        assertEquals(60, red(sharpen, 2, 5));
        // Highlight step 1 darkens the light side; shadow step 1 lightens the dark side.
        assertTrue(red(tones(0.92f, 0), 15, 5) < 190);
        // x = 15 tests the light half (190) and x = 5 the dark half (60).
        assertTrue(red(tones(1, 0.08f), 5, 5) > 60);
        // Temperature: warmer adds red and takes blue, cooler the reverse.
        int warm = temperature(5400).apply(image()).getPixel(5, 5);
        int cool = temperature(4800).apply(image()).getPixel(5, 5);
        assertTrue(Color.red(warm) > 60 && Color.blue(warm) < 90);
        assertTrue(Color.red(cool) < 60 && Color.blue(cool) > 90);
        // Vignette: the centre is kept, the corner is darkened toward black.
        VignetteFilter vignette = new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0, 0, 0}, 0.3f, 0.99f);
        // (10, 10) is the centre of the 20x20 image and lies in the light half, so it keeps red
        // 190.
        assertEquals(190, red(vignette, 10, 10));
        // Both corners drop below their input value: the light corner below 190 and the dark
        // corner below 60.
        assertTrue(red(vignette, 19, 19) < 190 && red(vignette, 0, 0) < 60);
    }

    @Test
    public void chainRunsInOrderAndPipelineAndBlurLeaveTheirSourceAlone() {
        FilterChain chain = new FilterChain();
        chain.addFilter(brightness(0));
        chain.addFilter(contrast(3));
        Bitmap source = image();
        // The pipeline is given the untouched source; the check that follows shows that filtering
        // it does not write back into it.
        ImageFilterPipeline pipeline = new ImageFilterPipeline(null);
        pipeline.setImage(source);
        pipeline.setFilter(chain);
        int[] result = pixels(pipeline.getFilteredBitmap());
        assertArrayEquals(pixels(image()), pixels(source));
        // The result must equal brightness first and contrast second. Since the reverse order
        // gives different pixels, this proves the chain keeps insertion order.
        assertArrayEquals(pixels(contrast(3).apply(brightness(0).apply(image()))), result);
        assertFalse(Arrays.equals(pixels(brightness(0).apply(contrast(3).apply(image()))), result));

        BlurFilter blur = new BlurFilter(source);
        // With no radius set, apply() must still return a separate bitmap whose pixels equal the
        // source.
        Bitmap copy = blur.apply();
        assertNotSame(source, copy);
        assertArrayEquals(pixels(source), pixels(copy));
        blur.setRadius(2);
        Bitmap blurred = blur.apply();
        // A radius of 2 mixes the two halves across the edge. Column 2 is more than 2 px from the
        // edge, so it stays exactly the dark colour.
        assertTrue(Color.red(blurred.getPixel(9, 5)) > 60 && Color.red(blurred.getPixel(10, 5)) < 190);
        assertEquals(Color.rgb(60, 60, 90), blurred.getPixel(2, 5));
        assertArrayEquals(pixels(image()), pixels(source));
    }
}
