package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose window the subclass shapes through these overrides: the background colour (a
 * colour resource, under any of its three names), the dim, the gravity, full screen or wrapped,
 * and whether a touch outside closes it.
 */
abstract class BaseDialog : DialogFragment() {

    open fun getBackgroundColor(): Int = android.R.color.transparent

    open fun getBackgroundColorRes(): Int = getBackgroundColor()

    open fun backgroundColorRes(): Int = getBackgroundColorRes()

    open fun getDimAmount(): Float = 0.5f

    open fun getGravity(): Int = Gravity.CENTER

    open fun isFullScreen(): Boolean = true

    open fun isCancelableOutside(): Boolean = true

    open fun isCancelableOnTouchOutside(): Boolean = isCancelableOutside()

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), backgroundColorRes())))
            setDimAmount(getDimAmount())
            setGravity(getGravity())
            val size = if (isFullScreen()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(size, size)
        }
    }
}
