package app.graphics;

import android.content.Context;

public final class ScreenUtils {

    /**
     * Converts device-independent pixels to physical pixels.
     *
     * @param context 应用程序上下文
     * @param dp      密度无关像素 DP
     * @return 像素
     */
    public static int dp2px(Context context, double dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds a positive result to nearest: 10 dp at density 2.75 gives 28.
        return (int) (dp * scale + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
