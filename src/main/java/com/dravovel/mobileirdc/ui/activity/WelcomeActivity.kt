/*
 * Runs a three-page image walkthrough in a ViewPager and then opens MainActivity. While the user
 * swipes, a focus dot slides across three gray indicator dots by dotSpacing, which a global layout
 * listener measures once after the dots are laid out. The third page shows the enter button.
 * Tapping it, or dragging past the last page, leads to navigateToMain. Each page bitmap is decoded
 * at a power-of-two reduction sized to the screen.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityWelcomeBinding
import com.dravovel.mobileirdc.mvvm.ext.util.ContextExt
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.timmy.customlayout.rectangleShape

import me.jessyan.autosize.utils.AutoSizeUtils

class WelcomeActivity : BaseActivity<EmptyViewModel, ActivityWelcomeBinding>() {
    /**
     * This is false only between the start of a drag and the next settle or idle. Reaching idle
     * while it is still false means the drag ended without the page moving.
     */
    private var notDragging = false
    /**
     * Pixel distance between the left edges of the first two dots. It stays 0 until the first
     * global layout, so the focus dot does not move before then.
     */
    private var dotSpacing = 0


    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        val mResList = listOf(
            R.mipmap.welcome_11,
            R.mipmap.welcome_22,
            R.mipmap.welcome_33
        )
        val mAdapter = ViewPagerAdapter(mResList)
        mBinding.viewpager.adapter = mAdapter
        //设置viewpager滑动监听
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_SETTLING -> {
                        notDragging = true
                    }

                    ViewPager.SCROLL_STATE_DRAGGING -> notDragging = false

                    ViewPager.SCROLL_STATE_IDLE -> {
                        //在最后一页继续滑动时进入首页
                        if (mBinding.viewpager.currentItem == mAdapter.count - 1 && !notDragging) {
                            navigateToMain()
                        }
                        notDragging = true
                    }
                    else -> {
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The focus dot follows the swipe: with dotSpacing 40 px, position 1 and offset
                // 0.5, the margin is 60 px, halfway between the second and third dots.
                val leftMargin = dotSpacing * (position + positionOffset)
                val params =
                    mBinding.viewDotFocus.layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = leftMargin.toInt()
                mBinding.viewDotFocus.layoutParams = params
            }

            override fun onPageSelected(position: Int) {
                val leftMargin = dotSpacing * position
                val params =
                    mBinding.viewDotFocus.layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = leftMargin
                mBinding.viewDotFocus.layoutParams = params

                // Index 2 is the last of the three pages in mResList.
                mBinding.btnEnter.visibility = if (position == 2) View.VISIBLE else View.GONE
            }
        })

        addIndicatorDots();
        // This is registered after addIndicatorDots, so at least two dots exist when
        // updateDotSpacing reads children 0 and 1.
        mBinding.viewDotFocus.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        mBinding.btnEnter.visibility = View.GONE
        mBinding.btnEnter.setOnClickListener { navigateToMain() }

        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = rectangleShape()
        gradientDrawable.cornerRadius = AutoSizeUtils.dp2px(this, 17f).toFloat()
        gradientDrawable.setColor(ContextCompat.getColor(this, R.color.color_f9dd4a))
        mBinding.btnEnter.background = gradientDrawable
    }

    /**
     * Adds three gray dots that share one LayoutParams with a 10 dp right margin. The distance
     * between their left edges is therefore one dot width plus 10 dp.
     */
    private fun addIndicatorDots() {
        var imageView = ImageView(this)
        imageView.setImageResource(R.drawable.welcome_gray_dot)
        var params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, SizeUtils.dp2px(10f), 0)
        mBinding.viewGroupDots.addView(imageView, params)
        imageView = ImageView(this)
        imageView.setImageResource(R.drawable.welcome_gray_dot)
        mBinding.viewGroupDots.addView(imageView, params)
        imageView = ImageView(this)
        imageView.setImageResource(R.drawable.welcome_gray_dot)
        mBinding.viewGroupDots.addView(imageView, params)
    }

    /**
     * Stores is_to_welcome, passes source 4 to MainActivity, then finishes this activity so that
     * back does not return to the walkthrough.
     */
    private fun navigateToMain() {
        SPStaticUtils.put("is_to_welcome", 2)
        val mIntent= Intent(this,MainActivity::class.java)
        mIntent.putExtra("source",4)
        startActivity(mIntent)
        finishAfterTransition()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter makes the pager call destroyItem on its live pages, which removes
        // their image views.
        mBinding.viewpager.adapter = null
    }

    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { updateDotSpacing() }

    /**
     * This runs on the first global layout only, because it unregisters its own listener; later
     * layouts keep the measured spacing.
     */
    private fun updateDotSpacing() {
        dotSpacing = mBinding.viewGroupDots.getChildAt(1).left -
                mBinding.viewGroupDots.getChildAt(0).left
        removeLayoutListener()
    }

    private fun removeLayoutListener() {
        mBinding.viewDotFocus.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }




    /**
     * The first pass, with inJustDecodeBounds set, fills only outWidth and outHeight. The second
     * pass decodes the pixels at the computed sample size.
     */
    fun decodeSampledBitmap(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(res, resId, options)
    }

    //根据需求的 宽和高及图片实际的宽和高算出 inSampleSize
    private fun calculateInSampleSize(options: Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1
        // Example: a 2400x4000 image with a 600x1000 target gives halves of 1200 and 2000. The
        // size goes 1, 2, 4, then 2000/4 = 500 < 1000 stops the loop, so the result is 4, decoding
        // to 600x1000. The result is always a power of two, and 1 when the image already fits.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2
            //一半宽高缩放后仍不小于目标宽高时，inSampleSize 翻倍
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }




    /**
     * An inner class, so pages can use the activity's resources and decodeSampledBitmap. It keeps
     * its own copy of the resource id list.
     */
    inner class ViewPagerAdapter(resList: List<Int>) : PagerAdapter() {
        private val resIds = ArrayList<Int>()
        init {
            resIds.clear()
            resIds.addAll(resList)
        }

        override fun getCount(): Int {
            return resIds.size
        }

        override fun isViewFromObject(view: View,`object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val windowManager = ContextExt.getWindowManager(container.context) as WindowManager
            val widthPixels = windowManager.defaultDisplay.width
            val heightPixels = windowManager.defaultDisplay.height

            val resId = resIds[position]
            val imageView = ImageView(container.context)
            val layoutParam : ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )


            imageView.setImageBitmap(decodeSampledBitmap(resources, resId,widthPixels ,heightPixels))
            // FIT_XY stretches the bitmap to the view's bounds without keeping its aspect ratio.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            container.addView(imageView, layoutParam)
            // The ImageView itself is the page key: isViewFromObject matches it by identity and
            // destroyItem removes it.
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (`object` is View) {
                container.removeView(`object`)
            }
        }

    }

}
