package com.dravovel.mobileirdc.data.model.entity

import android.view.View

/** One finger on the gamepad view and the control it took; pointerId -1 means free. */
class TrackedPoint {
    var x: Float = 0f
    var y: Float = 0f
    var pointerId: Int = -1
    var actionIndex: Int = 0
    var view: View? = null
}
