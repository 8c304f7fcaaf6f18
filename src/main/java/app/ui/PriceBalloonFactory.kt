package app.ui

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.dravovel.mobileirdc.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class PriceBalloonFactory : Balloon.Factory() {
    /**
     * Each call builds a fresh Balloon from these fixed settings.
     */
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {
        val builder = Balloon.Builder(context)
        // Int.MIN_VALUE is the library's wrap-content size marker.
        builder.setWidth(Int.MIN_VALUE);
        builder.setHeight(Int.MIN_VALUE);
        // The displayed price is fixed here and must be edited directly when it changes.
        builder.setText("低至¥0.025/小时");
        builder.o00o0Oo0(3);
        builder.o00o00o0(3);
        builder.o00o0O00(5);
        builder.o00oOOoO(10.0f);
        builder.o00o0OO(5);
        builder.o000ooO(14.0f);
        builder.o00O00O(0);
        builder.o00O0oOo(false)
        builder.setBackgroundDrawableResource(R.drawable.background_gradient)
        builder.o0000o0o(false)
        builder.setBalloonAnimation(BalloonAnimation.NONE)
        builder.o00O000o(false)
        builder.o00oOoo(true)
        builder.o000oooo(true)
        // lifecycle may be null and is passed through unchanged.
        builder.setLifecycleOwner(lifecycle)
        return builder.build()
    }
}
