/*
 * A Balloon.Factory that builds a small price tooltip with no arrow, a gradient background and no
 * animation. The tooltip stays up when the user touches outside it and closes when tapped, and it
 * is bound to the given lifecycle owner.
 */
package app.ui

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.dravovel.mobileirdc.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class PriceBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {
        val builder = Balloon.Builder(context)
        // Int.MIN_VALUE is the Balloon library's wrap-content size, so both dimensions follow the
        // text.
        builder.setWidth(Int.MIN_VALUE);
        builder.setHeight(Int.MIN_VALUE);
        builder.setText("低至¥0.025/小时");
        builder.setPaddingTop(3);
        builder.setPaddingBottom(3);
        builder.setPaddingLeft(5);
        builder.setTextSize(10.0f);
        builder.setPaddingRight(5);
        builder.setCornerRadius(14.0f);
        builder.setElevation(0);
        builder.setIsVisibleArrow(false)
        builder.setBackgroundDrawableResource(R.drawable.background_gradient)
        // The arrow is hidden anyway, so this only keeps it from being tinted to the background.
        builder.setArrowColorMatchBalloon(false)
        builder.setBalloonAnimation(BalloonAnimation.NONE)
        builder.setDismissWhenTouchOutside(false)
        // The text is parsed as HTML, so markup inside it is rendered rather than shown.
        builder.setTextIsHtml(true)
        builder.setDismissWhenClicked(true)
        builder.setLifecycleOwner(lifecycle)
        return builder.build()
    }
}
