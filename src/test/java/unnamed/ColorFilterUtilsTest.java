/*
 * Checks the hue mode (type 7) of ColorFilterUtils.applyColorFilter on a 2 by 1 bitmap holding one
 * strong red and one neutral grey. A hue of 0 must leave both pixels exactly as they were. A hue
 * of 120 must change the red and keep the grey's channels within 2 of each other.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorFilterUtilsTest {
    /**
     * GREY has equal red, green and blue, so a hue rotation has no colour in it to turn.
     */
    static final int RED = Color.rgb(200, 40, 40), GREY = Color.rgb(120, 120, 120);

    static Bitmap twoPixels() {
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, RED);
        bitmap.setPixel(1, 0, GREY);
        return bitmap;
    }

    /** The editors' colour slider passes progress - 180 as the hue (type 7). */
    @Test
    public void hueSliderAtNeutralKeepsPixelsAndOtherwiseTurnsOnlyColours() {
        // Slider progress 180 gives hue 0, which must keep both pixels unchanged.
        Bitmap same = ColorFilterUtils.applyColorFilter(twoPixels(), 180 - 180, 7);
        assertEquals(RED, same.getPixel(0, 0));
        assertEquals(GREY, same.getPixel(1, 0));

        // Slider progress 300 gives hue 120, which must move the red pixel.
        Bitmap turned = ColorFilterUtils.applyColorFilter(twoPixels(), 300 - 180, 7);
        assertNotEquals(RED, turned.getPixel(0, 0));
        int grey = turned.getPixel(1, 0);
        // A tolerance of 2 allows for rounding in the colour matrix while still requiring the
        // channels to stay nearly equal.
        assertEquals(Color.red(grey), Color.green(grey), 2);
        assertEquals(Color.green(grey), Color.blue(grey), 2);
    }
}
