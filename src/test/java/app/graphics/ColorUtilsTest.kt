/*
 * Checks colour blending and dp-to-pixel conversion under an xxhdpi configuration.
 */
package app.graphics

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ColorUtilsTest {
    @Test
    @Config(qualifiers = "xxhdpi")
    fun blendsColorsAndConvertsDp() {
        // Halfway between black and white gives 0x7F in each channel, because 0.5 of 255 is 127.5
        // and the expected 127 drops the fraction; alpha stays 0xFF.
        assertEquals(0xFF7F7F7F.toInt(), ColorUtils.blendColors(0.5f, 0xFF000000.toInt(), 0xFFFFFFFF.toInt()))
        val context = RuntimeEnvironment.getApplication()
        // xxhdpi is density 3: 10 dp -> 30 px; 0.5 dp rounds 1.5 up to 2.
        assertEquals(30, ScreenUtils.dp2px(context, 10.0))
        assertEquals(2, ScreenUtils.dp2px(context, 0.5))
        // Screen width is the display metrics' width in pixels under the configured qualifiers.
        assertEquals(context.resources.displayMetrics.widthPixels, ScreenUtils.getScreenWidth(context))
    }
}
