// Stands in for the in-house WebRTC library's video view (not served): a plain SurfaceView that draws no frames.
package com.timmy.mylibrary

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

class MySurfaceViewRenderer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs) {

    fun clearFrame() {}

    fun setMirror(mirror: Boolean) {}
}
