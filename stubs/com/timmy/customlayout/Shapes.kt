// Stand-in for the in-house layout DSL com.timmy.customlayout (not served): the shape kinds of a GradientDrawable.
package com.timmy.customlayout

import android.graphics.drawable.GradientDrawable

fun rectangleShape() = GradientDrawable.RECTANGLE
