/*
 * Converts density-independent pixels to physical pixels using the display's dpi relative to the
 * 160-dpi baseline, rounding to a whole pixel and returning it as a Float.
 */
package com.dravovel.mobileirdc.mvvm.util

import android.content.Context
import android.util.DisplayMetrics

class DensityUtils {
    companion object {
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Float {
            val densityDpi = context.resources.displayMetrics.densityDpi.toFloat()
            // DENSITY_DEFAULT is 160, so 10 dp at 320 dpi gives 10 * 2 + 0.5 = 20.5, truncated to 20.
            return (dp * (densityDpi / DisplayMetrics.DENSITY_DEFAULT) + 0.5f).toInt().toFloat()
        }
    }
}
