// Stand-in for AndroidAutoSize's AutoSizeUtils (me.jessyan:autosize, not served): dp and mm to pixels on the context's screen.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;
import me.jessyan.autosize.AutoSizeConfig;

public final class AutoSizeUtils {
    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** With a design size set, a millimetre is the screen's width over the design width (AutoSize's MM subunit). */
    public static int mm2px(Context context, float value) {
        float designWidth = AutoSizeConfig.getInstance().getUnitsManager().getDesignWidth();
        if (designWidth > 0) return (int) (value * context.getResources().getDisplayMetrics().widthPixels / designWidth + 0.5f);
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
