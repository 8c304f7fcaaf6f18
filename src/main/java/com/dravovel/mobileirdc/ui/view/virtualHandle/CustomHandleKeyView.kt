/*
 * Draws a gamepad key as a text view and lets it be dragged around its parent when moving is
 * enabled. The keyboardDescription setter builds the label from keyCode, keyType and the
 * description. onDraw then paints it through drawKeyText instead of the TextView's own text
 * drawing, since onDraw never calls super. Touches go to onTouch, which records the press, shifts
 * the view on each move while keeping it on screen, and on release snaps it to SupportLineView
 * guides in the parent FrameLayout and stores the result in the layout margins. onMeasure supplies
 * the width and height that the clamping and snapping use.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ScreenUtils
import com.dravovel.mobileirdc.ext.KeyCodeUtil
import com.dravovel.mobileirdc.ui.view.jview.SupportLineView

import java.util.Locale

import kotlin.math.abs

@SuppressLint("AppCompatCustomView")
public open class CustomHandleKeyView : AppCompatTextView, View.OnTouchListener {
    /**
     * Key code passed to KeyCodeUtil for the label; set it before keyboardDescription, because
     * that setter reads it only when assigned and does not rerun when this changes.
     */
    var keyCode = 0
    var isFling = false
    var isContinuous = false


    /**
     * Each constructor unwraps the context with !!, so a null context throws NullPointerException
     * before initView runs.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {
        initView()
    }

    /**
     * 记录松开时的坐标
     */
    private var lastRawX = 0
    private var lastRawY = 0
    /**
     * Screen size, read once in getWH; ACTION_MOVE keeps the view's edges inside 0..screenWidth
     * and 0..screenHeight.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Width from the last measure spec; used to rebuild the opposite edge when a side is clamped
     * and to find the view's centre when snapping.
     */
    var mViewWidth = 0
    var isPressDown = false // 是否按下
    /**
     * Owner callbacks; HandleButtonView reads it for edit and move taps.
     */
    protected var mListener: OnCusKeyViewClickListener? = null

    /**
     * 上一次拖动到的 Raw Y
     */
    private var pressRawY = 0

    /**
     * 上一次拖动到的 Raw X，以及按下时的 Raw Y
     */
    private var lastRawXSaved = 0
    /**
     * Raw Y at ACTION_DOWN; together with pressRawX it is compared to the release point to tell a
     * tap from a drag.
     */
    private var pressRawYSaved = 0
    /**
     * Left and top edges computed during a drag and, after snapping, written to the FrameLayout
     * margins on release.
     */
    var leftMargin = 0
    var topMargin = 0

    /**
     * 是否是移动事件
     */
    private var isMoving = false

    /**
     * 能否移动
     */
    var mCanTouchMove = false

    // 标记是否为长按事件
    var isLongPress = false
    var rockType = 0
    private var layoutParams: FrameLayout.LayoutParams? = null
    var mViewHeight = 0
    fun setOnCusKeyViewClickListener(clickListener: OnCusKeyViewClickListener?) {
        mListener = clickListener
    }

    /**
     * Registers this view as its own touch listener so onTouch sees events before onTouchEvent,
     * reads the screen size and creates the paint that drawKeyText draws with.
     */
    fun initView() {
        setOnTouchListener(this)
        getWH()
        paint = Paint()
        paint!!.isAntiAlias = true
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mMinTextSize)
    }

    // keyboardDescription
    var keyboardDescription: String? = null
        set(value) {
            field = value
            var text = value

            // Types 5 and 6 show the description as given; other types put the key name from
            // keyCode first, e.g. key text A with description Jump gives A, a line break, then
            // Jump, which onDraw splits into two lines, while an empty description or one equal to
            // A gives just A.
            if (keyType != 5 && keyType != 6) {
                val keyText = KeyCodeUtil.getValue(keyCode)
                // 去重：如果描述和字母相同，只显示一个
                if (keyText == value || value.isNullOrEmpty()) {
                    text = keyText
                } else {
                    text = keyText + "\n" + value
                }
            }

            setText(text)
            invalidate()
        }

    // key type
    var keyType = 0


    /**
     * Size step added to the font: each unit adds 2 px to the text size in drawKeyText and moves
     * the description line down by 3 px.
     */
    var size = 6
    private var paint: Paint? = null


    /**
     * 编辑控件索引
     */
    var editIndex: Long = 0
    var viewWidth = 0f
    var viewheight = 0f
    private fun getWH() {
        screenHeight = ScreenUtils.getScreenHeight()
        screenWidth = ScreenUtils.getScreenWidth()
        gravity = Gravity.CENTER
    }

    /**
     * Replaces TextView drawing entirely: with no super call, the label appears only through
     * drawKeyText, split at the first line break into key name and description.
     */
    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        val text = text

        if (!TextUtils.isEmpty(text)) {
            // 检查是否双层显示（包含 \n）
            if (text.toString().contains("\n")) {
                // 分割：第一行是字母，第二行是描述
                val keyText = text.toString().substring(0, text.toString().indexOf("\n"))
                // Takes everything after the first line break, so any further breaks stay inside
                // the description.
                val descText = text.toString().substring(keyText.length + 1, text.toString().length)

                // 第一行：字母
                if (!TextUtils.isEmpty(keyText)) {
                    // isMainText is true here, so this line sets cachedTextSize, which the
                    // description line below is sized from.
                    drawKeyText(canvas, width, height, keyText, 8f, true)
                }

                // 第二行：描述显示
                if (!TextUtils.isEmpty(descText)) {
                    // Drawn after the key line, so cachedTextSize already holds this frame's main
                    // size, and the description is drawn at four fifths of it.
                    drawKeyText(canvas, width, height, descText, -8f, false)
                }
            } else if (!TextUtils.isEmpty(text)) {
                // 单行显示
                drawKeyText(canvas, width, height, text, 0f, true)
            }
        }
    }

    /**
     * 绘制按键文本（统一方法）
     * @param canvas 画布
     * @param width 视图宽度
     * @param height 视图高度
     * @param text 要绘制的文本
     * @param yOffset Y轴偏移系数（乘以文本高度，用于双层显示调整位置）
     * @param isMainText 是否为主文本（影响字体大小计算和缓存）
     */
    private fun drawKeyText(
        canvas: Canvas,
        width: Int,
        height: Int,
        text: CharSequence,
        yOffset: Float,
        isMainText: Boolean
    ) {
        // 计算字体大小
        val scale = resources.displayMetrics.density
        val textCount = text.length
        val textSize: Float

        // Font size is 6 dp in pixels plus 2 px per size step, capped at mMaxTextSize; e.g.
        // density 2 and size 6 give 12 + 12 = 24 px, while density 3 and size 20 give 58, capped
        // to 48.
        mMinTextSize = 6f * scale
        textSize = if (mMinTextSize + size * 2 > mMaxTextSize) {
            mMaxTextSize
        } else {
            mMinTextSize + size * 2
        }

        // 设置字体大小并获取基础字体大小
        val mainTextSize: Float
        // Only the main line updates the cache; a description reuses it at four fifths, e.g. 24 px
        // becomes 19.2 px, so it depends on a main line having been drawn earlier.
        if (isMainText) {
            cachedTextSize = textSize
            mainTextSize = textSize
        } else {
            // 描述文本使用更小的字体
            mainTextSize = cachedTextSize - cachedTextSize / 5
        }

        paint!!.textSize = mainTextSize
        paint!!.color = currentTextColor

        // 计算文本边界和位置
        val textBounds = Rect()
        // The bounds of the actual glyphs give the width used to centre the text horizontally.
        paint!!.getTextBounds(text.toString(), 0, textCount, textBounds)
        val measuredWidth = textBounds.width()
        val fm = paint!!.fontMetrics
        // 行高取自 TextView 自身的画笔
        val viewFontMetrics = getPaint().fontMetrics
        // Line height comes from the TextView's own paint, not from the drawing paint, so the
        // two-line offset follows the view's text size rather than the computed size.
        val textHeight = viewFontMetrics.bottom - viewFontMetrics.top
        val top = fm.top
        val bottom = fm.bottom

        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val innerHeight = height - paddingTop - paddingBottom

        // Centres the text between the left and right paddings, using integer division.
        val baseX = (width - measuredWidth + paddingLeft - paddingRight) / 2
        // Places the baseline so the font's top-to-bottom box is centred in the padded height;
        // fm.top is negative, so subtracting it moves the baseline down. E.g. paddingTop 0,
        // innerHeight 100, top -20, bottom 5: 0 + 100 - 50 - 12.5 + 20 = 57.5, truncated to 57.
        val baseY = (paddingTop + innerHeight - innerHeight / 2 - (bottom - top) / 2 - top).toInt()

        // 根据按键类型绘制
        when (keyType) {
            // Types 5 and 6 ignore yOffset and uppercasing and draw right of centre: shifted 72 px
            // with the font 7 px smaller when the text has more than 6 characters, otherwise
            // shifted 25 px.
            5 -> {
                if (text.length > 6) {
                    paint!!.textSize = paint!!.textSize - 7f
                    canvas.drawText(
                        text,
                        0,
                        textCount,
                        baseX.toFloat() + 72,
                        baseY.toFloat(),
                        paint!!
                    )
                } else {
                    canvas.drawText(
                        text,
                        0,
                        textCount,
                        baseX.toFloat() + 25,
                        baseY.toFloat(),
                        paint!!
                    )
                }
            }

            // Drawn exactly as type 5.
            6 -> {
                if (text.length > 6) {
                    paint!!.textSize = paint!!.textSize - 7f
                    canvas.drawText(
                        text,
                        0,
                        textCount,
                        baseX.toFloat() + 72,
                        baseY.toFloat(),
                        paint!!
                    )
                } else {
                    canvas.drawText(
                        text,
                        0,
                        textCount,
                        baseX.toFloat() + 25,
                        baseY.toFloat(),
                        paint!!
                    )
                }
            }

            else -> {
                // All other types draw in bold and in uppercase for the default locale, moved
                // vertically by textHeight times yOffset.
                paint!!.setTypeface(Typeface.DEFAULT_BOLD)
                if (isMainText) {
                    val word = text.toString().uppercase(Locale.getDefault())
                    canvas.drawText(
                        word,
                        0,
                        textCount,
                        baseX.toFloat(),
                        baseY.toFloat() + textHeight * yOffset,
                        paint!!
                    )
                } else {
                    // yOffset
                    val word = text.toString().uppercase(Locale.getDefault())
                    // The description line moves down an extra size * 3 px, e.g. 18 px with size
                    // 6.
                    canvas.drawText(
                        word,
                        0,
                        textCount,
                        baseX.toFloat(),
                        baseY.toFloat() + textHeight * yOffset + size * 3,
                        paint!!
                    )
                }
            }
        }
        invalidate()
    }

    // 缓存主文本字体大小，Cache the main text font size to keep the description font size consistent
    private var cachedTextSize = 0f
    /**
     * Set to 6 dp in pixels on each drawKeyText call; initView passes it to setTextSize before any
     * draw has assigned it.
     */
    var mMinTextSize = 0f
    /**
     * Upper bound in pixels for the computed text size.
     */
    val mMaxTextSize = 48f

    /**
     * Records the sizes from the measure specs, which equal the view size for exact specs; onTouch
     * uses them for clamping and snapping.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mViewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        mViewHeight = View.MeasureSpec.getSize(heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // While moving is disabled every event returns false here, so it falls through to
        // onTouchEvent.
        if (!mCanTouchMove) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Both the press point and the last-position trackers start at the down point.
                lastRawXSaved = event.rawX.toInt()
                pressRawY = event.rawY.toInt()
                pressRawX = lastRawXSaved
                pressRawYSaved = pressRawY
            }

            MotionEvent.ACTION_MOVE -> {
                var distanceX = 0
                var distanceY = 0
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt()
                if (!mCanTouchMove) {
                    return true
                }
                isMoving = true
                // 相对于上一次的位置移动的距离
                distanceX = rawX - lastRawXSaved
                // Delta since the previous MOVE, because the trackers are updated at the end of
                // each move.
                distanceY = rawY - pressRawY


                // 垂直水平移动
                leftMargin = v.left + distanceX
                topMargin = v.top + distanceY
                var right = v.right + distanceX
                var bottom = v.bottom + distanceY
                //边界检测。防止将控件移除屏幕外
                if (leftMargin < 0) {
                    leftMargin = 0
                    right = leftMargin + mViewWidth
                }
                if (right > screenWidth) {
                    right = screenWidth
                    leftMargin = right - mViewWidth
                }
                if (topMargin < 0) {
                    topMargin = 0
                    bottom = topMargin + mViewHeight
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight
                    topMargin = bottom - mViewHeight
                }
                // layout() moves the view at once without touching its layout params; the margins
                // are written only on release.
                v.layout(leftMargin, topMargin, right, bottom)
                lastRawXSaved = event.rawX.toInt()
                pressRawY = event.rawY.toInt()
            }

            MotionEvent.ACTION_UP -> {
                if (isMoving) {
                    // Requires the view and its parent to use FrameLayout types; either cast
                    // throws ClassCastException otherwise.
                    layoutParams = getLayoutParams() as FrameLayout.LayoutParams
                    // 子view数量
                    val parent: FrameLayout = parent as FrameLayout
                    val childCount: Int = parent.getChildCount()
                    // 残影辅助线x,y坐标
                    var vLineX = -1
                    var vLineY = -1
                    // 残影辅助线宽度和高度
                    var vLineWidth = 0
                    var hLineHeight = 0


                    // 遍历父视图的View
                    for (k in 0 until childCount) {
                        val childView: View = parent.getChildAt(k)
                        if (childView is SupportLineView) {
                            val lineView: SupportLineView = childView
                            if (lineView.getOrientation() == 1) { // 垂直辅助线
                                vLineX = lineView.getLeftMargin()
                                vLineWidth = childView.getWidth()
                            }
                            if (lineView.getOrientation() == 2) { // 水平辅助线
                                vLineY = lineView.getTopMargin()
                                hLineHeight = childView.getHeight()
                            }
                        }
                    }


                    // 辅助线吸附判断
                    if (vLineX != -1) { // 如果存在辅助线
                        // x is the vertical guide's centre. When the view's centre is at or left
                        // of it, the right edge is put on the guide if the guide is within half a
                        // width of the centre or within 50 px of the right edge; otherwise the
                        // left edge goes on it under the mirrored test. E.g. width 100, guide
                        // centre 300, leftMargin 230: centre 280, gap to the right edge 20 ≤ 50,
                        // so leftMargin becomes 200.
                        val x = vLineX + vLineWidth / 2


                        // 控件宽度一半
                        val widthHalf: Int = mViewWidth / 2
                        // 对调整好后的控件中心坐标与辅助线中心进行判断
                        val pX: Int = leftMargin + widthHalf

                        if (pX <= x) {
                            if (x - pX <= widthHalf) { // 调整左吸附 线被控件中心遮盖
                                leftMargin = x - mViewWidth
                            } else if (x - (leftMargin + mViewWidth) <= 50) { // 调整右吸附
                                leftMargin = x - mViewWidth
                            }
                        } else {
                            if (pX - x < widthHalf) { // 调整右吸附
                                leftMargin = x
                            } else if (leftMargin - x <= 50) { // 调整左吸附
                                leftMargin = x
                            }
                        }
                    }
                    // Horizontal snap: the tests for a centre above the guide measure from vLineY,
                    // the guide's top margin, while the new position uses its centre y; for a
                    // centre below it, the top edge goes on y when topMargin - y lies in
                    // [-heightHalf, 50).
                    if (vLineY != -1) { // 如果存在辅助线
                        val y = vLineY + hLineHeight / 2
                        val heightHalf: Int = mViewHeight / 2
                        // 对调整好后的控件中心坐标与辅助线中心进行判断
                        val pY: Int = topMargin + heightHalf
                        if (pY <= y) {
                            if (vLineY - pY <= heightHalf) { // 调整上吸附
                                topMargin = y - mViewHeight
                            } else if (vLineY - (topMargin + mViewHeight) <= 50) { // 调整下吸附
                                topMargin = y - mViewHeight
                            }
                        } else {
                            if (topMargin - y >= -heightHalf && topMargin - y < 50) { // 调整下吸附
                                topMargin = y
                            }
                        }
                    }

                    // Writing the margins keeps the position, so the FrameLayout's next layout
                    // pass leaves the view where it was dropped.
                    layoutParams!!.leftMargin = leftMargin
                    layoutParams!!.topMargin = topMargin
                    setLayoutParams(layoutParams)
                }

                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()


                // 排除误触
                if (abs(pressRawX - lastRawX) < 1 && abs(pressRawYSaved - lastRawY) < 1) {
                    return false
                }
            }

            else -> {}
        }
        return true
    }

    // 按下的坐标
    private var pressRawX = 0

    /**
     * 连续触发频率
     */
    var continuousFrequency = 0.1f

}
