/*
 * An eight-way virtual directional pad that turns touch positions into compass sectors and reports
 * sector changes to a listener. Touches go from onTouchEvent to onTouchDown, onTouchMove or
 * onTouchUp. Moves pass through clampRockerPoint, which takes the touch angle around the view
 * centre and converts it with toDegrees; updateDirection then picks the sector, swaps the painted
 * bitmap and calls notifyDirectionChanged. centerPoint and regionRadius are set only in onDraw, so
 * touch geometry depends on a prior draw. reportedDirection is cleared on down and on up, so each
 * gesture reports its first sector again.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import com.blankj.utilcode.util.ImageUtils
import com.dravovel.mobileirdc.R
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Angles follow screen coordinates, where y grows downward, so 90 degrees points down and 270
 * points up; that is why the sector table in the companion object runs clockwise on screen from
 * right to down-right to down.
 */
class HandleDirectionalPadView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : CustomHandleKeyView(context, attrs) {

    private lateinit var paint2: Paint

    private var leftBitmap: Bitmap? = null          //设置左箭头位图
    private var defaultBitmap: Bitmap? = null          //设置空位位图
    private var topBitmap: Bitmap? = null              //设置上箭头位图
    private var bottomBitmap: Bitmap? = null           //设置下箭头位图
    private var rightBitmap: Bitmap? = null            //设置右箭头位图
    private var upLeftBitmap: Bitmap? = null           //设置左上箭头位图
    private var upRightBitmap: Bitmap? = null          //设置右上箭头位图
    private var downLeftBitmap: Bitmap? = null         //设置左下箭头位图
    private var downRightBitmap: Bitmap? = null        //设置右下箭头位图
    /**
     * onDraw paints this bitmap. loadBitmaps sets it to the default image; updateDirection,
     * releaseDirection and setAreaBitmap replace it later.
     */
    private var areaBitmap: Bitmap? = null                      //当前所在区域位图
    private var listener //操作监听器
            : OperateListener? = null

    private var rockerPoint: Point? = null   //摇杆位置
    private var centerPoint: Point? = null   //摇杆中心坐标
    private var regionRadius = 0         //触摸有效半径
    /**
     * Guards the branches in updateDirection so the bitmap is reassigned only on entering a new
     * sector; reportedDirection separately guards the listener callbacks.
     */
    private var currentDirection //当前方向
            : Direction = Direction.DIRECTION_CENTER
    private var reportedDirection: Direction? = null //上次通知的方向，避免在同一区域内反复回调

    init {
        initPaint()
        loadBitmaps()
    }

    /**
     * Runs on touch down and fires onStart but leaves areaBitmap alone; the first updateDirection
     * call of the same touch chooses the image.
     */
    private fun resetDirection() {
        currentDirection = Direction.DIRECTION_CENTER
        if (listener != null) {
            listener!!.onStart()
        }
    }

    private fun updateDirection(angles: Double) {
        // RIGHT wraps through zero and covers [0, 22.5) plus [337.5, 360). Angles arrive as whole
        // degrees from toDegrees, so a boundary like 22.5 is never hit: 22 is RIGHT and 23 is
        // DOWN_RIGHT. Unlike the other branches, the "already RIGHT" test sits in this condition;
        // when it fails, the sector ranges are disjoint, so no later branch matches either.
        if ((angleRightStart <= angles && angleDownRightStart > angles || angleRightWrapStart <= angles && fullCircleDegrees > angles) && currentDirection != Direction.DIRECTION_RIGHT) {
            currentDirection = Direction.DIRECTION_RIGHT
            areaBitmap = rightBitmap
            if (listener != null) {
                notifyDirectionChanged(Direction.DIRECTION_RIGHT)
            }
        } else if (angleDownRightStart <= angles && angleDownStart > angles) {
            if (currentDirection != Direction.DIRECTION_DOWN_RIGHT) {
                currentDirection = Direction.DIRECTION_DOWN_RIGHT
                areaBitmap = downRightBitmap
                if (listener != null) {
                    notifyDirectionChanged(Direction.DIRECTION_DOWN_RIGHT)
                }
            }
        } else if (angleDownStart <= angles && angleDownLeftStart > angles) {
            if (currentDirection != Direction.DIRECTION_DOWN) {
                currentDirection = Direction.DIRECTION_DOWN
                areaBitmap = bottomBitmap
                if (listener != null) {
                    notifyDirectionChanged(Direction.DIRECTION_DOWN)
                }
            }
        } else if (angleDownLeftStart <= angles && angleLeftStart > angles) {
            if (currentDirection != Direction.DIRECTION_DOWN_LEFT) {
                currentDirection = Direction.DIRECTION_DOWN_LEFT
                areaBitmap = downLeftBitmap
                if (listener != null) {
                    notifyDirectionChanged(Direction.DIRECTION_DOWN_LEFT)
                }
            }
        } else if (angleLeftStart <= angles && angleUpLeftStart > angles) {
            if (currentDirection != Direction.DIRECTION_LEFT) {
                currentDirection = Direction.DIRECTION_LEFT
                areaBitmap = leftBitmap
                if (listener != null) {
                    notifyDirectionChanged(Direction.DIRECTION_LEFT)
                }
            }
        } else if (angleUpLeftStart <= angles && angleUpStart > angles) {
            if (currentDirection != Direction.DIRECTION_UP_LEFT) {
                currentDirection = Direction.DIRECTION_UP_LEFT
                areaBitmap = upLeftBitmap
                if (listener != null) {
                    notifyDirectionChanged(Direction.DIRECTION_UP_LEFT)
                }
            }
        } else if (angleUpStart <= angles && angleUpRightStart > angles) {
            if (currentDirection != Direction.DIRECTION_UP) {
                currentDirection = Direction.DIRECTION_UP
                areaBitmap = topBitmap
                if (listener != null) {
                    notifyDirectionChanged(Direction.DIRECTION_UP)
                }
            }
        } else if (angleUpRightStart <= angles && angleRightWrapStart > angles) {
            if (currentDirection != Direction.DIRECTION_UP_RIGHT) {
                currentDirection = Direction.DIRECTION_UP_RIGHT
                areaBitmap = upRightBitmap
                if (listener != null) {
                    notifyDirectionChanged(Direction.DIRECTION_UP_RIGHT)
                }
            }
        }
    }

    /**
     * Restores the default image and fires onEnd; onDirectionChanged is never called with
     * DIRECTION_CENTER.
     */
    private fun releaseDirection() {
        areaBitmap = defaultBitmap
        currentDirection = Direction.DIRECTION_CENTER
        if (listener != null) {
            listener!!.onEnd()
        }
    }

    /**
     * 仅在方向真正发生变化时通知，避免在同一区域内反复回调。
     */
    private fun notifyDirectionChanged(newDirection: Direction) {
        // Because reportedDirection is written only after a listener is found, it stays null while
        // no listener is set.
        if (reportedDirection?.name == newDirection.name) return
        val mListener = listener ?: return
        reportedDirection = newDirection
        mListener.onDirectionChanged(newDirection)
    }

    /**
     * acos of the x offset over the distance gives 0..π, and the sign flip for touches above
     * centre extends this to -π..0. For example, offset (10, -10) gives π/4, flipped to -π/4,
     * which is 315 degrees, UP_RIGHT. A touch exactly at centre gives 0/0, a NaN angle, so the
     * direction is left unchanged.
     */
    private fun clampRockerPoint(
        centerPoint: Point, sourcePoint: Point, regionRadius: Float, rockerRadius: Float
    ): Point {
        val points = (sourcePoint.x - centerPoint.x).toFloat()   //触摸点在X轴上的偏移量
        val pointy = (sourcePoint.y - centerPoint.y).toFloat()   //触摸点在Y轴上的偏移量
        val length = sqrt(points * points + pointy * pointy)
        var angles = acos((points / length).toDouble()) * (if (sourcePoint.y < centerPoint.y) -1 else 1) //根据触摸点计算角度
        var destPoint = sourcePoint
        if (!angles.isNaN()) updateDirection(toDegrees(angles)) //更新方向状态
        // 如果触摸点在触摸有效范围外
        if (length + rockerRadius > regionRadius) {
            // The point is projected onto a circle of radius regionRadius minus rockerRadius,
            // along the touch angle. With centre (200,200), radius 200 and a touch at (500,200),
            // length 300 exceeds 200 and the angle is 0, giving (400,200).
            val pointX = (centerPoint.x + cos(angles) * (regionRadius - rockerRadius)).toInt()
            //使fixPoint为触摸点在圆边界上的坐标点
            val pointY = (centerPoint.y + sin(angles) * (regionRadius - rockerRadius)).toInt()
            destPoint = Point(pointX, pointY)
        }
        return destPoint
    }

    private fun loadBitmaps() {
        defaultBitmap = ImageUtils.getBitmap(R.mipmap.img_handle_direction_default_bg)
        topBitmap = ImageUtils.getBitmap(R.mipmap.img_handle_direction_top_bg)
        bottomBitmap = ImageUtils.getBitmap(R.mipmap.img_handle_direction_bottom_bg)
        leftBitmap = ImageUtils.getBitmap(R.mipmap.img_handle_direction_left_bg)
        rightBitmap = ImageUtils.getBitmap(R.mipmap.img_handle_direction_right_bg)
        // 斜向方向使用默认背景
        upLeftBitmap = ImageUtils.getBitmap(R.mipmap.img_handle_direction_default_bg)
        upRightBitmap = ImageUtils.getBitmap(R.mipmap.img_handle_direction_default_bg)
        downLeftBitmap = ImageUtils.getBitmap(R.mipmap.img_handle_direction_default_bg)
        downRightBitmap = ImageUtils.getBitmap(R.mipmap.img_handle_direction_default_bg)
        areaBitmap = defaultBitmap
    }

    private fun setRockerPosition(x: Float, y: Float) {
        // Kotlin turns this indexed assignment into Point.set(x, y), so both coordinates are
        // written in one call; the same form in onDraw sets centerPoint.
        rockerPoint!![x.toInt()] = y.toInt()
        invalidate()
    }

    private fun initPaint() {
        paint2 = Paint()
        paint2.isAntiAlias = true
        centerPoint = Point()
    }

    /**
     * Rounds to whole degrees and shifts negatives into 0..360, e.g. -π/4 becomes -45 then 315,
     * which is UP_RIGHT. Math.round of NaN is 0, so callers skip NaN angles.
     */
    private fun toDegrees(radian: Double): Double {
        var degrees = Math.round(radian / PI * 180).toDouble()
        if (degrees < 0) {
            degrees += 360.toDouble()
        }
        return degrees
    }

    /**
     * reportedDirection is cleared before anything else, so the first sector of this gesture is
     * reported even if it matches the last gesture's final sector.
     */
    fun onTouchDown(x: Float, y: Float) {
        reportedDirection = null
        resetDirection()
        //摇杆半径为0
        updateRockerPointOnMove(x, y)
    }

    fun onTouchMove(x: Float, y: Float) {
        updateRockerPointOnMove(x, y)

    }

    /**
     * The rocker radius of 0f means the clamp circle is the full regionRadius.
     */
    private fun updateRockerPointOnMove(x: Float, y: Float){
        rockerPoint = clampRockerPoint(
            centerPoint!!,
            Point(x.toInt(), y.toInt()),
            regionRadius.toFloat(),
            0f
        )
        setRockerPosition(rockerPoint!!.x.toFloat(), rockerPoint!!.y.toFloat())
    }

    /**
     * Release runs before the rocker recentres and before reportedDirection is cleared, so onEnd
     * fires while the last reported direction is still held.
     */
    fun onTouchUp() {
        //移动到中点, 回调结束
        releaseDirection()
        setRockerPosition(centerPoint!!.x.toFloat(), centerPoint!!.y.toFloat())
        reportedDirection = null

    }

    /**
     * Centre and radius are recomputed every frame from the measured size; the radius is half the
     * shorter side. A 400x300 view gives centre (200,150) and radius 150, and the bitmap is
     * stretched into the 300x300 square around that centre.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val CARwidth = measuredWidth
        val CARheight = measuredHeight
        centerPoint!![CARwidth / 2] = CARheight / 2
        regionRadius = if (CARwidth > CARheight) CARheight / 2 else CARwidth / 2
        //画外圈
        areaBitmap?.let {
            val areaRectSrc = Rect(0, 0, it.width, it.height)
            //目标矩形
            val areaRectDst = Rect(
                centerPoint!!.x - regionRadius,
                centerPoint!!.y - regionRadius,
                centerPoint!!.x + regionRadius,
                centerPoint!!.y + regionRadius
            )
            canvas.drawBitmap(it, areaRectSrc, areaRectDst, paint2)
        }
    }

    /**
     * Only EXACTLY takes the spec size. Every other mode, AT_MOST included, yields defaultViewSize
     * (400 px) whatever the spec size is.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val specModeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val specModeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val specSizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val specSizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val finallyWidth = if (specModeWidth == MeasureSpec.EXACTLY) {
            specSizeWidth
        } else {
            defaultViewSize
        }
        val finallyHeight = if (specModeHeight == MeasureSpec.EXACTLY) {
            specSizeHeight
        } else {
            defaultViewSize
        }
        setMeasuredDimension(finallyWidth, finallyHeight)
    }

    /**
     * Edit mode routes every event to onEditClick, and move mode to onMoveTouch; only otherwise
     * does the pad steer. Returning true in all cases keeps the rest of the gesture coming to this
     * view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (VirtualHandleState.isEditModel()) {
            mListener!!.onEditClick(this)
        } else if (mCanTouchMove && mListener != null) {
            mListener!!.onMoveTouch(this)
        } else {
            val index = event.actionIndex
            val x = event.getX(index)
            val y = event.getY(index)
            // Secondary-finger actions such as ACTION_POINTER_DOWN and ACTION_POINTER_UP match
            // none of the cases below and are ignored.
            val action =
                if ((event.action and MotionEvent.ACTION_POINTER_INDEX_MASK) != MotionEvent.ACTION_UP)
                    event.action
                else event.actionMasked
            when (action) {
                MotionEvent.ACTION_DOWN -> onTouchDown(x, y)
                MotionEvent.ACTION_MOVE -> onTouchMove(x, y)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {// 抬起
                    onTouchUp()
                }

                else -> {}
            }
        }
        return true
    }

    /**
     * The image holds only until the next sector change or release, since those overwrite
     * areaBitmap.
     */
    fun setAreaBitmap(mAreaBitmap: Bitmap) {
        areaBitmap = mAreaBitmap
        invalidate()
    }

    /**
     * Passing null is allowed, since every callback site checks for a listener first.
     */
    fun setOnHandleDirectionalPadOperateListener(listener: OperateListener?) {
        this.listener = listener
    }

    /**
     * 游戏手柄方向键区域操作监听器。
     */
    interface OperateListener {
        /**
         * Called once each time the touch enters a new sector during a gesture. onStart fires on
         * touch down, and onEnd on up or cancel.
         */
        fun onDirectionChanged(direction: Direction)
        fun onStart()
        fun onEnd()
    }

    /**
     * Eight sectors plus DIRECTION_CENTER, which is held as the idle state between touches and is
     * never reported.
     */
    enum class Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN, DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT, DIRECTION_CENTER,
    }

    companion object {

        // 默认尺寸
        private const val defaultViewSize = 400

        // 扇形角度划分，用于判断方向
        private const val angleRightStart = 0.0
        /**
         * Each sector spans 45 degrees, centred on its compass direction with a 22.5-degree
         * offset. RIGHT is split at the wrap point, so it needs both angleRightStart and
         * angleRightWrapStart up to fullCircleDegrees.
         */
        private const val angleDownRightStart = 22.5
        private const val angleDownStart = 67.5
        private const val angleDownLeftStart = 112.5
        private const val angleLeftStart = 157.5
        private const val angleUpLeftStart = 202.5
        private const val angleUpStart = 247.5
        private const val angleUpRightStart = 292.5
        private const val angleRightWrapStart = 337.5
        private const val fullCircleDegrees = 360.0
    }
}
