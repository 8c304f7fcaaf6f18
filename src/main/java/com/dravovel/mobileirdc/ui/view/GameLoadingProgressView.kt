/*
 * Draws a horizontal loading bar: a translucent white rounded track, a yellow rounded fill whose
 * length follows progress out of maxProgress, and an animated rocket drawn at the fill's tip.
 * Sizes and starting values come from styled attributes. onMeasure fixes the height and takes the
 * width from the parent's spec, and onDraw turns both into geometry. While the rocket is loaded,
 * onDraw keeps requesting redraws so the animation runs continuously.
 */
package com.dravovel.mobileirdc.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Movie
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import androidx.annotation.RequiresApi

import com.dravovel.mobileirdc.R

@SuppressLint("DrawAllocation")
class GameLoadingProgressView
@RequiresApi(Build.VERSION_CODES.M) constructor(context: Context, attrs: AttributeSet?) : View(
    context,
    attrs
) {

    //控件高度
    private var viewHeight = 60F

    //画笔
    private var backgroundPaint: Paint? = null

    //画笔,黄色部分
    private var progressPaint: Paint? = null

    //横线高度
    private var barHeight = 12F

    //进度条大小
    private var progressBarSize = 12F

    //总长度
    private var viewWidth = 0

    //当前进度
    @Volatile
    private var progress = 0F

    //进度条最大值
    private var maxProgress = 100F

    //图片
    private var movie: Movie? = null

    // Uptime of the first frame drawn; the animation's time is measured from it.
    private var startTime: Long = 0

    //设置公共属性
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GameLoadingProgress)
        viewHeight = typedArray.getDimension(R.styleable.GameLoadingProgress_viewHeight, viewHeight)
        barHeight = typedArray.getDimension(R.styleable.GameLoadingProgress_barHeight, barHeight)
        progressBarSize = typedArray.getDimension(R.styleable.GameLoadingProgress_progressBarSize, progressBarSize)
        progress = typedArray.getInteger(R.styleable.GameLoadingProgress_progress, progress.toInt()).toFloat()
        maxProgress = typedArray.getInteger(R.styleable.GameLoadingProgress_maxProgress, maxProgress.toInt()).toFloat()
        typedArray.recycle()
        // Decodes the rocket animation from a raw resource; use closes the stream once decoding
        // returns.
        movie = resources.openRawResource(R.drawable.rocket).use { Movie.decodeStream(it) }
    }

    //获取进度值
    fun getProgress(): Int = progress.toInt()

    //设置进度值
    fun setProgress(progress: Int) {
        if (progress > maxProgress) {
            throw RuntimeException("progress mast less than  mMaxProgress")
        }
        this.progress = progress.toFloat()
        // postInvalidate, unlike invalidate, may be called off the UI thread, and progress is
        // volatile so a value written there is seen by onDraw.
        postInvalidate()
    }

    /**
     * OnDraw() : 利用canvas（画布）进行绘制
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = (viewHeight - barHeight) / 2
        val offset = (barHeight - progressBarSize) / 2
        val moveTop = viewHeight / 2
        // Room the fill can grow into. With viewHeight 60, barHeight 12, progressBarSize 12 and
        // width 360, top is 24, offset 0, the side inset 30 and oMax 288. At progress 50 of 100
        // the fill ends at x 186 and the rocket anchor is 180, and at 100 the fill ends at 330,
        // the track's end.
        val oMax = viewWidth - (moveTop + offset) * 2 - progressBarSize
        val progress = progressBarSize / 2 + moveTop + offset + (oMax * getProgress()) / maxProgress
        //1.绘制底部长条
        val backgroundRectF = RectF(moveTop, top, viewWidth - moveTop, top + barHeight)
        canvas.drawRoundRect(backgroundRectF, barHeight / 2, barHeight / 2, backgroundPaint!!)
        //2.绘制进度长条
        val progressRectF = RectF(
            moveTop + offset, top + offset,
            moveTop + offset + (oMax * getProgress()) / maxProgress + progressBarSize,
            offset + progressBarSize + top
        )
        canvas.drawRoundRect(progressRectF, progressBarSize / 2, progressBarSize / 2, progressPaint!!)
        //3.绘制火箭
        val now = SystemClock.uptimeMillis()
        if (startTime == 0L) {
            startTime = now
        }
        val movie = movie
        if (movie != null) {
            val relTime = now - startTime
            var duration = movie.duration()
            // A duration of 0 would make the modulo below divide by zero, so one second is used
            // instead.
            if (duration == 0) {
                duration = 1000
            }
            val time = (relTime % duration).toInt()
            movie.setTime(time)
            movie.draw(canvas, progress - 50, 0f)
            // Schedules the next frame at once, keeping the animation going for as long as a movie
            // is present.
            invalidate()
        }
    }

    /**
     * 测量控件的宽高
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height spec is not used; the measured height is always viewHeight.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(
            viewWidth,
            viewHeight.toInt()
        )
    }

    // This block comes after every field initializer, so the values readAttributes stores are not
    // overwritten by those defaults.
    init {
        readAttributes(attrs)
        backgroundPaint = Paint()
        //透明的背影颜色
        backgroundPaint!!.color = Color.parseColor("#FFFFFF")
        backgroundPaint!!.alpha = 77
        backgroundPaint!!.isAntiAlias = true
        progressPaint = Paint()
        //黄色的进度颜色
        progressPaint!!.color = Color.parseColor("#FFD321")
        progressPaint!!.isAntiAlias = true
    }
}
