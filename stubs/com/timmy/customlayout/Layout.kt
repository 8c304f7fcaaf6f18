// Stand-in for the in-house layout DSL com.timmy.customlayout (not served): the values the dialogs use.
package com.timmy.customlayout

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

val shape_rectangle = GradientDrawable.RECTANGLE

val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
