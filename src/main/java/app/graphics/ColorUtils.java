/*
 * Interpolates two packed ARGB colors channel by channel.
 */
package app.graphics;

public class ColorUtils {

    public static int blendColors(float ratio, int color0, int color1) {
        int a = color0 >> 24 & 0xFF;
        int r = color0 >> 16 & 0xFF;
        int g = color0 >> 8 & 0xFF;
        int b = color0 & 0xFF;

        // Each channel moves ratio of the way from color0 toward color1, truncated: with ratio
        // 0.5, alpha 0 toward 255 gives 127.
        a += (int) (((color1 >> 24 & 0xFF) - a) * ratio);
        r += (int) (((color1 >> 16 & 0xFF) - r) * ratio);
        g += (int) (((color1 >> 8 & 0xFF) - g) * ratio);
        b += (int) (ratio * ((color1 & 0xFF) - b));

        return a << 24 | r << 16 | g << 8 | b;
    }

}
