/*
 * A Balloon.Factory for a profile popup that inflates a custom layout on the color_80_black
 * background. The popup has a top arrow centred on its anchor, an elevation shadow and a small top
 * margin. Touching outside it or tapping it dismisses it, and it is tied to the given lifecycle
 * owner.
 */
package app.ui

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.dravovel.mobileirdc.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class ProfileBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {
        val builder = Balloon.Builder(context)
        // Int.MIN_VALUE is the Balloon library's wrap-content size, so the popup takes the size of
        // the inflated layout.
        builder.setWidth(Int.MIN_VALUE);
        builder.setHeight(Int.MIN_VALUE);
        builder.setLayout(R.layout.layout_custom_profile)
        builder.setPadding(12);
        builder.setArrowOrientation(ArrowOrientation.TOP);
        // With ALIGN_ANCHOR, the 0.5f ratio set next centres the arrow on the anchor view rather
        // than on the balloon body.
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
        builder.setArrowPosition(0.5f);
        builder.setCornerRadius(14.0f);
        builder.setElevation(6);
        builder.setMarginTop(6);
        builder.setArrowDrawableResource(R.drawable.ic_svg_arrow);
        builder.setBackgroundColorResource(R.color.color_80_black);
        // The arrow keeps its own drawable's colours instead of being tinted to the background.
        builder.setArrowColorMatchBalloon(false)
        builder.setBalloonAnimation(BalloonAnimation.NONE)
        builder.setDismissWhenTouchOutside(true)
        builder.setTextIsHtml(true)
        builder.setDismissWhenClicked(true)
        builder.setLifecycleOwner(lifecycle)
        return builder.build()
    }
}
