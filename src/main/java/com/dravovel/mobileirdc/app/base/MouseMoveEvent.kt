/*
 * One pointer position given as local, absolute and percentage coordinates.
 */
package com.dravovel.mobileirdc.app.base

data class MouseMoveEvent(
    var localMousePointX: Float,
    var localMousePointY: Float,
    var absoluteX: Float,
    var absoluteY: Float,
    var xPercent: Float,
    var yPercent: Float
)
