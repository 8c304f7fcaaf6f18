/*
 * Builds a full-screen lock overlay entirely in code: a darkened background image, a lock icon
 * with a title, a centre panel holding an archive message and a countdown, and two bottom buttons.
 * The init block creates every child, gives each one an id made from a string key, wires
 * ConstraintLayout constraints that name siblings by those same keys, and only then adds all
 * children. Callers reach the overlay through the public getOffView and payView, for example to
 * attach click handlers. They update the content through setBackgroundImg and setCountDown.
 */
package com.dravovel.mobileirdc.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Space

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.bottom_toTopOf
import com.timmy.customlayout.chain_style
import com.timmy.customlayout.dimension_radio
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.end_toStartOf
import com.timmy.customlayout.horizontal_chain_style
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.vertical_bias
import com.timmy.customlayout.vertical_chain_style
import com.timmy.customlayout.width_percentage

import jp.wasabeef.glide.transformations.ColorFilterTransformation

import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class MobileirdcInsufficientBalanceLockView constructor(
        context: Context,
        attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /** DP转为PX */
    private fun dpToPx(dpValue: Float): Int {
        // Returns whole pixels, so fractional dp values such as 18.5 or 82.5 lose their fraction
        // here.
        return AutoSizeUtils.dp2px(context, dpValue)
    }

    /** ID */
    private val imageViewKey = "imageView"
    /**
     * Each key string is turned into a view id with toLayoutId and is also passed to other views'
     * constraint setters, so renaming a key changes both the id and every constraint that points
     * at it.
     */
    private val titleTextViewKey = "titleTextView"
    private val getOffViewKey = "getOffView"
    private val payViewKey = "payView"
    private val centerBackgroundViewKey = "centerBackgroundView"
    private val centerMessageTextViewKey = "centerMessageTextView"
    private val centerCountDownTextViewKey = "centerCountDownTextView"
    private val tagTextViewKey = "tagTextView"

    /** 视图 - 蒙层(设置背景图片) */
    private val maskView = AppCompatImageView(context)

    /** 视图 - 锁 */
    private val lockImageView = AppCompatImageView(context)

    /** 视图 - 标题 */
    private val titleTextView = AppCompatTextView(context)

    /** 视图 - 下机 */
    val getOffView = AppCompatTextView(context)

    /** 视图 - 充值 */
    val payView = AppCompatTextView(context)

    /** 视图 - 中心背景 */
    private val centerBackgroundView = AppCompatImageView(context)

    /** 视图 - 中心消息 */
    private val centerMessageTextView = AppCompatTextView(context)

    /** 视图 - 中心倒计时 */
    private val centerCountDownTextView = AppCompatTextView(context)

    /** 视图 - 标签(占位) */
    private val tagSpace = Space(context)

    /** 视图 - 标签 */
    private val tagTextView = AppCompatTextView(context)

    /** 设置背景图片 */
    @SuppressLint("CheckResult")
    fun setBackgroundImg(logoDetail: String) {
        // The colour filter tints the decoded bitmap with color_80_black, so the picture stays
        // dark behind the white and yellow text.
        val bitmapTransformation = ColorFilterTransformation(
                ContextCompat.getColor(context, R.color.color_80_black)
        )
        // The width and height passed to override are read when this call runs, so they are zero
        // if it runs before the overlay has been laid out; the loading placeholder shows until the
        // image arrives.
        Glide.with(this).load(logoDetail).apply(RequestOptions.bitmapTransform(bitmapTransformation))
                .placeholder(R.mipmap.webrtc_loading).override(width, height).into(maskView)
    }

    /** 设置倒计时 */
    fun setCountDown(countDownTImeStr: String) {
        // Rebuilds the whole span each time: a label in 80% white, a 3dp gap, then the given
        // string in white. This replaces the text set in init, so both places must keep the same
        // format.
        SpanUtils.with(centerCountDownTextView).append("存档保留时间:").setForegroundColor(ContextCompat.getColor(context, R.color.color_80_white)).appendSpace(dpToPx(3f))
                .append(countDownTImeStr).setForegroundColor(ContextCompat.getColor(context, R.color.white)).create()
    }

    /**
     * Children are configured before any addView call; constraints only name sibling keys, so they
     * take effect once all ten views are in the layout.
     */
    init {
        /* 蒙层 */
        maskView.layoutParams = LayoutParams(0, 0)
        // Zero width and height with all four edges bound to the parent make the mask fill the
        // overlay; the black background shows while no image is loaded.
        maskView.top_toTopOf = parent_id
        maskView.start_toStartOf = parent_id
        maskView.end_toEndOf = parent_id
        maskView.bottom_toBottomOf = parent_id
        maskView.setBackgroundColor(Color.BLACK)

        /* 锁 */
        lockImageView.id = imageViewKey.toLayoutId()
        lockImageView.layoutParams = LayoutParams(dpToPx(70f), dpToPx(70f))
        lockImageView.top_toTopOf = parent_id
        lockImageView.start_toStartOf = parent_id
        // The lock's end points to the title's start and the title's start points back to the
        // lock's end, forming a horizontal chain that centres the pair across the width.
        lockImageView.end_toStartOf = titleTextViewKey
        lockImageView.bottom_toBottomOf = parent_id
        // The bias places the lock at 17% of the free vertical space. For example, a 1080px-tall
        // parent with a 210px icon (70dp at density 3) leaves 870px, so the icon top sits about
        // 148px down.
        lockImageView.vertical_bias = 0.17f
        lockImageView.setImageResource(R.mipmap.img_insufficient_balance_lock)
        // The chain style is set on the lock because the lock is the chain head, the leftmost
        // member.
        lockImageView.horizontal_chain_style = chain_style

        /* 标题 */
        titleTextView.id = titleTextViewKey.toLayoutId()
        titleTextView.layoutParams = LayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        )
        (titleTextView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = dpToPx(10f)
        // Binding both the top and the bottom to the lock centres the title vertically on the
        // icon.
        titleTextView.top_toTopOf = imageViewKey
        titleTextView.bottom_toBottomOf = imageViewKey
        titleTextView.start_toEndOf = imageViewKey
        titleTextView.end_toEndOf = parent_id
        titleTextView.text = "时长已用完，已自动锁机"
        titleTextView.textSize = 18f
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
        titleTextView.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)

        /* 下机 */
        getOffView.id = getOffViewKey.toLayoutId()
        getOffView.layoutParams = LayoutParams(
                dpToPx(82.5f),
                dpToPx(37f),
        )
        getOffView.start_toStartOf = parent_id
        // The leave button and the pay button link to each other and form a second horizontal
        // chain along the bottom; the 27.5dp end margin below is the gap between them.
        getOffView.end_toStartOf = payViewKey
        getOffView.bottom_toBottomOf = parent_id
        getOffView.text = "下机"
        getOffView.textSize = 12f
        getOffView.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
        getOffView.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        getOffView.horizontal_chain_style = chain_style
        (getOffView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = dpToPx(30f)
            it.marginEnd = dpToPx(27.5f)
        }
        getOffView.gravity = Gravity.CENTER
        val getOffViewBackground = GradientDrawable()
        getOffViewBackground.shape = shape_rectangle
        getOffViewBackground.setStroke(dpToPx(1f), ContextCompat.getColor(context, R.color.color_25_white)) // 描边颜色和宽度
        // A radius of 18.5dp is half of the 37dp button height, which gives fully rounded pill
        // ends. The same applies to the pay button.
        getOffViewBackground.cornerRadius = dpToPx(18.5f).toFloat() // 设置圆角半径
        getOffView.background = getOffViewBackground

        /* 充值 */
        payView.id = payViewKey.toLayoutId()
        payView.layoutParams = LayoutParams(
                dpToPx(170f),
                dpToPx(37f),
        )
        (payView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = dpToPx(30f)
        // The pay button's start is tied to the leave button's end, which closes the chain started
        // on the leave button.
        payView.start_toEndOf = getOffViewKey
        payView.end_toEndOf = parent_id
        payView.bottom_toBottomOf = parent_id
        payView.text = "立即充值"
        payView.textSize = 12f
        payView.setTextColor(ContextCompat.getColor(context, R.color.black))
        payView.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        payView.gravity = Gravity.CENTER
        val backgroundView = GradientDrawable()
        backgroundView.shape = shape_rectangle
        backgroundView.setColor(ContextCompat.getColor(context, R.color.color_f9d64a)) // 设置背景颜色
        backgroundView.cornerRadius = dpToPx(18.5f).toFloat() // 设置圆角半径
        payView.background = backgroundView

        /* 中心区域 - 背景 */
        centerBackgroundView.id = centerBackgroundViewKey.toLayoutId()
        // Zero size with start and end bound to the parent lets width_percentage and
        // dimension_radio decide the size. For example, on a 1080px-wide parent the width is 432px
        // and the height is 432×20/56 ≈ 154px.
        centerBackgroundView.layoutParams = LayoutParams(
                dpToPx(0f),
                dpToPx(0f),
        )
        (centerBackgroundView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(16f)
        centerBackgroundView.start_toStartOf = parent_id
        centerBackgroundView.end_toEndOf = parent_id
        // The panel hangs 16dp below the lock icon rather than below the title. The two are
        // vertically centred on each other, so either anchor gives much the same position.
        centerBackgroundView.top_toBottomOf = imageViewKey
        centerBackgroundView.setBackgroundResource(R.mipmap.img_insufficient_balance_lock_center_bg)
        centerBackgroundView.dimension_radio = "56:20"
        centerBackgroundView.width_percentage = 0.4f

        /* 中心区域 - 消息 */
        centerMessageTextView.id = centerMessageTextViewKey.toLayoutId()
        centerMessageTextView.layoutParams = LayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        )
        centerMessageTextView.start_toStartOf = centerBackgroundViewKey
        centerMessageTextView.end_toEndOf = centerBackgroundViewKey
        centerMessageTextView.top_toTopOf = centerBackgroundViewKey
        // The message and the countdown link to each other inside the panel's top and bottom
        // edges, forming a vertical chain that centres the two lines as a group in the panel.
        centerMessageTextView.bottom_toTopOf = centerCountDownTextViewKey
        centerMessageTextView.vertical_chain_style = chain_style
        centerMessageTextView.text = "本次游玩内容已存档, 充值后永久保存"
        centerMessageTextView.textSize = 15f
        centerMessageTextView.setTextColor(ContextCompat.getColor(context, R.color.color_f9d64a))
        centerMessageTextView.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)

        /* 中心区域 - 倒计时 */
        centerCountDownTextView.id = centerCountDownTextViewKey.toLayoutId()
        centerCountDownTextView.layoutParams = LayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        )
        (centerCountDownTextView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(4f)
        centerCountDownTextView.start_toStartOf = centerBackgroundViewKey
        centerCountDownTextView.end_toEndOf = centerBackgroundViewKey
        centerCountDownTextView.top_toBottomOf = centerMessageTextViewKey
        centerCountDownTextView.bottom_toBottomOf = centerBackgroundViewKey
        centerCountDownTextView.textSize = 13f
        centerCountDownTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
        centerCountDownTextView.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        // This writes a default of "00:00" in the same format that setCountDown produces, so the
        // panel never shows an empty countdown.
        SpanUtils.with(centerCountDownTextView).append("存档保留时间:")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_80_white))
                .appendSpace(dpToPx(3f))
                .append("00:00")
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .create()

        /* 标签 占位 */
        tagSpace.id = "tagSpace".toLayoutId()
        // This invisible 10dp-high spacer sits directly above the pay button, with its bottom at
        // the button's top.
        tagSpace.layoutParams = LayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                dpToPx(10f),
        )
        tagSpace.start_toStartOf = payViewKey
        tagSpace.end_toEndOf = payViewKey
        tagSpace.bottom_toTopOf = payViewKey

        /* 标签 */
        tagTextView.id = tagTextViewKey.toLayoutId()
        tagTextView.layoutParams = LayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        )
        (tagTextView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = dpToPx(120f)
        // Aligning the tag's top with the spacer's top starts the tag 10dp above the pay button,
        // so the tag overlaps the button's upper edge.
        tagTextView.top_toTopOf = "tagSpace"
        tagTextView.start_toStartOf = payViewKey
        tagTextView.setPadding(dpToPx(9f), dpToPx(5f), dpToPx(9f), dpToPx(5f))
        tagTextView.text = "低至\u00A50.025/小时"
        tagTextView.textSize = 10f
        tagTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
        tagTextView.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        tagTextView.setBackgroundResource(R.drawable.background_gradient)

        /* 整个父视图 */
        layoutParams = LayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.MATCH_PARENT
        )
        // Later children draw above earlier ones, so the mask must be added first to stay at the
        // back. The tag is added last so that it draws over the pay button it overlaps.
        addView(maskView)
        addView(lockImageView)
        addView(titleTextView)
        addView(getOffView)
        addView(payView)
        addView(centerBackgroundView)
        addView(centerMessageTextView)
        addView(centerCountDownTextView)
        addView(tagSpace)
        addView(tagTextView)
    }
}
