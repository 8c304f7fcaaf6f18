/*
 * Robolectric tests that host each custom view of the app in a plain activity at a fixed size and
 * check what it shows or reports. show wraps the view in a FrameLayout set as the activity's
 * content, measures that frame with exact specs and lays it out from the origin, so sizes and
 * positions read afterwards are settled. Each test then drives the view through its setters,
 * draws, clicks or synthetic touch events and asserts on child views found by id, by text or by
 * child index.
 */
package com.dravovel.mobileirdc.ui.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.GameTag
import com.dravovel.mobileirdc.ui.view.floatview.FloatBaseView
import com.dravovel.mobileirdc.ui.view.floatview.FloatView
import com.timmy.customlayout.toLayoutId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Defaults to 1000 by 600; both are EXACTLY specs, so the frame takes those sizes whatever the
     * view itself asks for.
     */
    private fun <V : View> show(view: V, w: Int = 1000, h: Int = 600): V {
        val frame = FrameLayout(activity).apply { addView(view) }
        activity.setContentView(frame)
        frame.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, w, h)
        return view
    }

    private fun text(view: View, key: String) = view.findViewById<TextView>(key.toLayoutId()).text.toString()

    @Test
    fun balanceStripShowsTextBesideItsPayButton() {
        val strip = show(MobileirdcInsufficientBalanceView(activity))
        strip.setInsufficientBalanceText("X")
        val balance = strip.findViewById<TextView>("tvInsufficientBalance".toLayoutId())
        assertEquals("X", balance.text.toString())
        // The pay button must start at or right of the end of the balance text, so the two never
        // overlap horizontally.
        assertTrue(strip.buttonCardPay.left >= balance.right)
    }

    @Test
    fun lockViewRewritesItsCountDown() {
        val lock = show(MobileirdcInsufficientBalanceLockView(activity))
        // Before any setCountDown the text already ends in 00:00; after it the fixed prefix stays
        // and only the time part changes.
        assertTrue(text(lock, "centerCountDownTextView").endsWith("00:00"))
        lock.setCountDown("12:34")
        val countDown = text(lock, "centerCountDownTextView")
        assertTrue(countDown.startsWith("存档保留时间:") && countDown.endsWith("12:34"))
    }

    @Test
    fun loadingProgressTakesAttributesAndRejectsOverMaximum() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.viewHeight, "30px").addAttribute(R.attr.maxProgress, "80").build()
        val progress = show(GameLoadingProgressView(activity, attrs))
        assertEquals(30, progress.measuredHeight)
        progress.setProgress(80)
        assertEquals(80, progress.getProgress())
        // 81 is one above the maxProgress of 80 set in the attributes, so setProgress must throw,
        // while 80 itself is accepted.
        assertTrue(runCatching { progress.setProgress(81) }.isFailure)
    }

    @Test
    fun gradientTextPaintsThroughItsGradient() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.direction, "2").addAttribute(R.attr.startColor, "#ff0000").build()
        val view = GradientTextView(activity, attrs).apply { text = "cloud" }
        assertEquals(0xffff0000.toInt(), view.startColor)
        show(view).draw(Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)))
        val first = view.paint.shader
        assertTrue(first is LinearGradient)
        view.setGradientColors(0xff0000ff.toInt(), 0xff00ff00.toInt())
        view.draw(Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)))
        // !== checks identity: after new colours the next draw must install a new LinearGradient
        // rather than keep the first one.
        assertTrue(view.paint.shader is LinearGradient && view.paint.shader !== first)
    }

    @Test
    fun navItemShowsSelectedIconAndDot() {
        val item = show(MainNavItemView(activity))
        val selected = ColorDrawable(1)
        item.setImageSelectBitmap(selected)
        item.setImageUnSelectBitmap(ColorDrawable(2))
        item.isSelected = true
        item.setRedPointVisible(true)
        // Child 0 is taken as the icon and child 2 as the red dot; drawable.current is the
        // drawable shown right now, which must be the selected one.
        assertEquals(selected, (item.getChildAt(0) as android.widget.ImageView).drawable.current)
        assertEquals(View.VISIBLE, item.getChildAt(2).visibility)
    }

    @Test
    fun playTimeBadgeCapsHours() {
        val badge = show(GameOnlineUserLayout(activity))
        val shown = listOf("42", "abc", "5000", "").map { badge.setOnlineNumber(it); (badge.getChildAt(1) as TextView).text.toString() }
        // So 42 gains an h suffix, text that is no number shows 999h, 5000 goes over the cap as
        // 999+h and an empty string shows 99h.
        assertEquals(listOf("42h", "999h", "999+h", "99h"), shown)
    }

    @Test
    fun tagRowReportsTheTappedTag() {
        val row = show(GameDetailTagViewLayout(activity))
        var tapped: Pair<Int, String>? = null
        row.setOnItemTagClickListener(object : GameDetailTagViewLayout.ItemTagClickListener {
            override fun onItemClick(position: Int, item: GameTag) { tapped = position to item.name }
        })
        row.addTags(listOf("A", "B", "C").map { GameTag(it) })
        assertEquals("B・", (row.getChildAt(1) as TextView).text.toString())
        row.getChildAt(1).performClick()
        assertEquals(1 to "B", tapped)
    }

    @Test
    fun floatViewFollowsTheFingerThenSnapsToAnEdge() {
        var clicks = 0
        var closed = false
        val float = FloatView(activity) { closed = true }
        // -2 is WRAP_CONTENT, so the float view keeps its own size inside the frame.
        show(float.apply { layoutParams = FrameLayout.LayoutParams(-2, -2) })
        float.setFloatClickListener(FloatBaseView.FloatClickListener { clicks++ })
        float.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 500f, 0))
        float.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150f, 600f, 0))
        // The finger moved 50 px right from x 100, and the view laid out at 0 must follow it to x
        // 50.
        assertEquals(50f, float.x)
        float.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150f, 600f, 0))
        // Idling the main looper for 500 ms lets the snap started by ACTION_UP finish; the view
        // then sits at the left edge, x 0, and the drag must not count as a click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(0f, float.x)
        assertEquals(0, clicks)
        float.findViewById<View>(R.id.float_close).performClick()
        assertTrue(closed)
    }

    @Test
    fun bannerSectionKeepsItsBannerUnderTheTitle() {
        val section = show(CloudGameMultiple8ItemBinderLayout(activity))
        val title = section.getChildAt(0)
        assertEquals(listOf(60, 60, 343), listOf(title.bottom, section.banner.top, section.banner.bottom))
    }

    @Test
    fun bannerLinesMeasureTheirBars() {
        val lines = HomeBannerLinesIndicator(activity)
        lines.indicatorConfig.setIndicatorSize(4).setIndicatorSpace(8).setSelectedWidth(20).setNormalWidth(10)
        // The expected 74 equals 20 + 3×10 + 3×8, one selected bar, three normal bars and three
        // gaps of 8.
        assertEquals(74, show(lines).measuredWidth)
    }
}
