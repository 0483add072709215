/*
 * Wraps a DoodleView and an ImageView to give them pinch-zoom, two-finger panning and seek-bar
 * scrolling, with the view state kept in step with a remote peer. Single-finger events go to
 * doodleView with the current scale. Two-finger gestures zoom both views between 1x and 3x or pan
 * them through scrollBy. The vertical seek bar mirrors the vertical scroll: getTotalY sets its max
 * and progress from the scaled height, and user moves of the bar scroll the content. Scale,
 * vertical percent and horizontal percent are sent through MessageHelper.sendKlassProgressGuide2
 * once they change by more than 0.03. setRemoteProgressXYScale applies incoming values, and
 * onRemoteTranslation holds back re-sending them while it does so.
 */
package com.lanvavel.student.klass.room.iwb.doodle

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import com.zalnerio.common.UserCache
import com.zalnerio.util.log.LogUtil
import com.zalnerio.util.storage.Prefs
import com.lanvavel.student.klass.room.helper.MessageHelper

import kotlin.math.abs

class TouchFrameLayout : FrameLayout,
        ScaleGestureDetector.OnScaleGestureListener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Only index 0 is read: the unscaled width used to find the farthest-left screen position
     * while panning.
     */
    var originalWH: IntArray? = null
    /**
     * Screen x/y reference that a rightward or downward pan may not push doodleView beyond.
     */
    var originalScreen: IntArray? = null
    var doodleView: DoodleView? = null
    var imageView: ImageView? = null
    /**
     * Returned from onTouchEvent, and passed to requestDisallowInterceptTouchEvent, while dotTouch
     * is set or doodleView is missing.
     */
    var consumer = false
    var dotTouch = false

    private var originalGlobalRect = Rect()
    private val clickPoint = PointF()
    private var onTranslation = false
    private var onRemoteTranslation = false
    private var doubleTouch = false
    private var onScale = false
    private val minScale = 1.0f
    private val maxScale = 3.0f

    /**
     * Pixel slack allowed between the content edge and the original visible edge after zooming
     * out, before the content is scrolled back.
     */
    private val moveOutValue = 80 //区域内至少显示的像素值range 最大尺寸

    /**
     * Minimum change of scale, vertical percent or horizontal percent that triggers a new sync
     * message.
     */
    private val scaleInValue = 0.03f //定义间隔
    /**
     * Last seek bar progress; a change in progress is scrolled one pixel per unit, so this tracks
     * the vertical scroll.
     */
    private var beforePros = 0 // 进度
    private var xScale = 1f //x轴位置百分比
    /**
     * Scrollable horizontal range: scaled width minus the visible width.
     */
    private var xTotal = 1f //x轴可滚动总距离
    private var mScale = 1f
    /**
     * Scale at the start of the current pinch; onScale multiplies it by the detector factor.
     */
    private var scaleTemp = 1f
    private var lastSendScale = 1f
    private var lastTempProgress = 0f


    /**
     * Only the first non-null assignment is kept, so the listener is registered exactly once and
     * later assignments are ignored.
     */
    var seekBar: VerticalSeekbarnew? = null
        set(value) {
            if (field == null && value != null) {
                field = value
                value.setOnSeekBarChangeListener(this)
            }
        }
    private val TAG = "TouchFrameLayout"

    private val scaleGesture = ScaleGestureDetector(context, this)

    constructor(context: Context) : super(context)

    constructor(context: Context, att: AttributeSet) : super(context, att)

    /**
     * Records the visible global rect as the reference frame for all later bounds checks, then
     * resyncs the seek bar from the current visible area.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        getGlobalVisibleRect(originalGlobalRect)
        val rect = Rect()
        doodleView?.getLocalVisibleRect(rect)
        getTotalY(rect)
        LogUtil.e(
            TAG,
            "onLayout $changed left=$left top=$top right=$right bottom=$bottom seekBarMax=${seekBar?.max} seekBarProgress=${seekBar?.progress} originalGlobalRect=$originalGlobalRect\n localRect=$rect"
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //白板标记信号带来的处理   由于接收seekbar的onProgressChange 接口 来监听滑动条滑动 所以标志点的事件拦截触摸事件的实际上做了一次空处理并返回 parent true拦截
        if (dotTouch || doodleView == null) {
            parent.requestDisallowInterceptTouchEvent(consumer)
            return consumer
        }

        parent.requestDisallowInterceptTouchEvent(true)

        val action = event.actionMasked
        // Single-pointer events before any second finger go to the doodle view. Once doubleTouch
        // is set, later single-pointer events are ignored until UP or CANCEL clears it.
        if (event.pointerCount < 2 && !doubleTouch) {
            doodleView?.touchEvent(event, mScale)
            return true
        } else if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_CANCEL
        ) {
            resetTouchData()
            return true
        }

        //大于两根手指
        if (event.pointerCount < 2) return true
        //事件分发给缩放控制器
        scaleGesture.onTouchEvent(event)
        when (action) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                doubleTouch = true

                LogUtil.e(TAG, " ACTION_POINTER_DOWN  scrollX=$scrollX  scrollY=$scrollY")
                // Stores the anchor point that the next MOVE measures its pan delta from.
                clickPoint[event.x] = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                doubleTouch = true
                //手势在进行缩放，暂不处理translation
                if (onScale) return true
                calculateTranslation(event)
            }
        }
        return true
    }

    /**
     * 计算平移
     */
    private fun calculateTranslation(event: MotionEvent) {
        onTranslation = true
        val x = event.x
        val y = event.y
        var moveX = x - clickPoint.x
        var moveY = y - clickPoint.y
        val screenLocation = IntArray(2)
        doodleView?.getLocationOnScreen(screenLocation)
        // Farthest-left screen x for the scaled view; e.g. width 1000 at scale 2 gives -1000.
        val minStart = originalWH!![0] - originalWH!![0] * mScale

        val globalRect = Rect()
        doodleView?.getGlobalVisibleRect(globalRect)
        val localRect = Rect()
        doodleView?.getLocalVisibleRect(localRect)
        // Moving down is capped at the hidden top part (localRect.top) once the view would pass
        // the original top. Moving up stops once the bottom edge is already above the original
        // bottom.
        if (moveY > 0) {

            //父容器可拖动最大值
            // 缩放后移动的距离不超出父布局 底部
            if (screenLocation[1] + moveY > originalScreen!![1]) {
                // 可移动最大值 通过显示的局部区域得到
                moveY = localRect.top.toFloat()
            }
        } else {
            if (globalRect.bottom < originalGlobalRect.bottom) moveY = 0f;
        }
        if (moveX > 0) {
            if (screenLocation[0] + moveX > originalScreen!![0]) {
                moveX = localRect.left.toFloat()
            }
        } else if (screenLocation[0] < minStart) {
            moveX = 0f
        }

        // At scale 1 with the whole view visible there is nothing to pan.
        if (mScale == 1f) {
            if (localRect.left == 0 && localRect.right == width) moveX = 0f
            if (localRect.top == 0 && localRect.bottom == height) moveY = 0f
        }

        // The deltas are negated so that the content follows the finger.
        scrollBy(-moveX.toInt(), -moveY.toInt())

        //update move point
        clickPoint[x] = y
        // Resyncs the seek bar and the x percent after the pan; getTotalX may send a sync message.
        getTotalY(localRect)
        getTotalX(localRect)
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // onScale always returns false, so the detector keeps measuring from the gesture start and
        // the factor is cumulative. E.g. scaleTemp 1.5 and factor 2.5 give 3.75, which is clamped
        // to 3.
        var newScale = scaleTemp * detector.scaleFactor
        LogUtil.e(
            TAG,
            "detector.getScaleFactor()=${detector.scaleFactor}   scaleTemp=$scaleTemp  newScale=$newScale mScale=$mScale lastSendScale=$lastSendScale"
        )
        if (newScale <= minScale) newScale = minScale
        if (newScale >= maxScale) newScale = maxScale
        if (newScale == mScale) return false
        // setViewScale must run before mScale is updated, because it compares the new scale with
        // the old mScale to detect zooming out.
        setViewScale(newScale)
        mScale = newScale

        if (abs(mScale - lastSendScale) > scaleInValue) {
            lastSendScale = mScale
            // The vertical position is sent as a fraction of the seek bar max.
            val progress = beforePros / seekBar!!.max.toFloat()
            MessageHelper.sendKlassProgressGuide2(
                Prefs.getString("COACH_ACCID", ""),
                progress,
                xScale,
                mScale,
                UserCache.getLatestRoomKlassId()
            )
        }
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        onScale = true
        doubleTouch = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
        LogUtil.d(TAG, " onScaleEnd ")
        // The next pinch starts from the scale reached here.
        scaleTemp = mScale
    }

    /**
     * 重置触摸数据
     */
    private fun resetTouchData() {
        LogUtil.e(TAG, " resetTouchData ")
        doubleTouch = false
        onTranslation = false
        onScale = false
        clickPoint[0f] = 0f
    }

    private fun setViewScale(scale: Float) {
        doodleView?.run {
            scaleX = scale
            scaleY = scale
        }
        imageView?.run {
            scaleX = scale
            scaleY = scale
        }

        /*
                 如果是 缩小需要检查 边界   if 缩小==> 边界检查

            */
        val globalRect = Rect()
        doodleView?.getGlobalVisibleRect(globalRect)
        val localRect = Rect()
        doodleView?.getLocalVisibleRect(localRect)
        // When zooming out, content may leave a gap inside the original area. E.g. original right
        // 1000 and new right 850 leave a 150 px gap, more than 80, so stoX = 850 - 1000 + 80 = -70
        // scrolls it back.
        if (scale < mScale) {
            //缩小检测是否在边界检测
            var stoX = 0
            var stoY = 0
            if (globalRect.left <= originalGlobalRect.left) {
                if (originalGlobalRect.right - globalRect.right > moveOutValue) {
                    stoX = globalRect.right - originalGlobalRect.right + moveOutValue
                }

            } else {
                stoX = globalRect.left - originalGlobalRect.left
            }
            if (globalRect.top > originalGlobalRect.top) {
                stoY = globalRect.top - originalGlobalRect.top
            } else if (originalGlobalRect.bottom - globalRect.bottom > moveOutValue) {
                stoY = globalRect.bottom - originalGlobalRect.bottom + moveOutValue
            }
            LogUtil.e(
                TAG,
                "缩放后。。。globalRect=$globalRect localRect=$localRect scale=$scale mScale=$mScale \n originalGlobalRect=$originalGlobalRect stoX=$stoX stoY=$stoY"
            )
            if (stoX != 0 || stoY != 0) {
                scrollBy(stoX, stoY)
            }
        }
    }


    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        //注意：缩放之后，距离变小，滑动条的进度为0 ，如果直接使用移动会导致位置向上移动了 进度与一起改变的像素点个数   所以
        if (!onTranslation && !onRemoteTranslation) {
            val moved = progress - beforePros
            scrollBy(0, moved) //实际使用位移， 默认当前已经缩放了
        }
        beforePros = progress
        val percent = progress / seekBar.max.toFloat()

        // lastTempProgress is updated before the send check, so progress changes that are not sent
        // still reset the threshold.
        if (abs(percent - lastTempProgress) > scaleInValue) {
            lastTempProgress = percent

            // Sends only while the bar is touched, or during a local pan that is not a remote
            // update.
            if ((onRemoteTranslation || !onTranslation) && !this.seekBar!!.onTouch) return

            MessageHelper.sendKlassProgressGuide2(
                Prefs.getString("COACH_ACCID", ""),
                percent,
                xScale,
                mScale,
                UserCache.getLatestRoomKlassId()
            )
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    /**
     * 远程同步更改 收到别人的手势 update  正在缩放中 无法同步  及到位置百分比转换到屏幕数值
     * @param y 竖直位置 百分比值
     * @param zoomScale 缩放值
     */
    fun setRemoteProgressXYScale(x: Float, y: Float, zoomScale: Float) {
        // Retries every 500 ms until both views are attached.
        if (doodleView == null || imageView == null) {
            LogUtil.e(TAG, "还没初始化 无法响应seekbar信令")
            postDelayed({
                LogUtil.e(TAG, "初始化完成 响应未处理seekbar信令")
                setRemoteProgressXYScale(x, y, zoomScale)
            }, 500)
            return
        }
        // Incoming positions are dropped while a two-finger gesture is active.
        if (doubleTouch) {
            LogUtil.e(TAG, "手指触摸中  无法响应seekbar信令 x=$x y=$y zoomScale=$zoomScale")
            return
        }
        onRemoteTranslation = true
        val localRect = Rect()
        doodleView?.getLocalVisibleRect(localRect)

        LogUtil.e(
            TAG,
            "收到信令大小：x=$x y=$y zoomScale=$zoomScale mScale=$mScale\n view scale后的宽高和显示区域 width=${width * mScale} height=${height * mScale} localRect=$localRect"
        )
        //先缩放
        if (zoomScale != mScale && zoomScale in minScale..maxScale) {
            setViewScale(zoomScale)
            mScale = zoomScale
            scaleTemp = zoomScale
            lastSendScale = zoomScale
        }
        var moveY = 0
        var moveX: Int
        // Refreshes the visible rect after a possible rescale.
        doodleView?.getLocalVisibleRect(localRect)

        //有效值 否在
        when (y) {
            in 0f..1f -> {
                //是否初始化完成
                val max = getTotalY(localRect)
                if (max && seekBar != null) {
                    // E.g. y 0.5 with max 1000 gives progress 500; with beforePros 200 the content
                    // must move 300. Setting the progress calls onProgressChanged, which skips its
                    // own scroll while onRemoteTranslation is set.
                    val lastProgress = (y * seekBar!!.max).toInt()
                    moveY = lastProgress - beforePros
                    seekBar!!.progress = lastProgress

                    LogUtil.e(
                        TAG,
                        "matchYYY max=${seekBar!!.max} progress=${seekBar!!.progress} beforePros=$beforePros tempPros=$lastProgress  moveY=$moveY "
                    )
                }

            }
        }
        getTotalX(localRect)
        when (x) {
            in 0f..1f -> {
                // Target left offset is x times the scrollable width; values outside 0..1 leave x
                // unchanged.
                val lastTotalX = (xTotal * x).toInt()
                moveX = lastTotalX - localRect.left

            }
            else -> {
                moveX = 0
            }
        }
        //再位移
        if (!onTranslation) scrollBy(moveX, moveY)
        onRemoteTranslation = false
    }

    private fun getTotalY(localRect: Rect): Boolean {
        if (doodleView == null) return false

        // Maximum scroll = scaled height - visible height. Progress = maximum minus the part
        // hidden below. E.g. 1000 px at scale 2 in a 1000 px frame gives max 1000;
        // localRect.bottom 1500 leaves 500 hidden, so progress is 500.
        val height = doodleView!!.height * mScale //需要滚动的高度
        var screenDisplay = (originalGlobalRect.bottom - originalGlobalRect.top)
        val maxYScroll = height - screenDisplay
        screenDisplay = height - localRect.bottom
        val progress = maxYScroll - screenDisplay

        LogUtil.e("getTotalY max=$maxYScroll show=$screenDisplay progress=$progress")
        // A negative progress leaves the seek bar untouched and returns false, which callers treat
        // as not ready.
        if (progress.toInt() >= 0) {
            seekBar?.run {
                max = maxYScroll.toInt()
                this.progress = progress.toInt()
            }
            return true

        }
        return false
    }

    private fun getTotalX(localRect: Rect) {
        val screenDisplay = originalGlobalRect.right - originalGlobalRect.left
        val widthScale = width * mScale
        xTotal = widthScale - screenDisplay
        // Fraction scrolled horizontally; e.g. xTotal 1000 and left 250 give 0.25. The value is 1
        // when there is almost no range or left has reached it.
        val tempXScale =
            if (xTotal <= 1 || xTotal <= localRect.left) 1f else localRect.left / xTotal
        LogUtil.d(
            TAG,
            "screenDisplay=$screenDisplay widthScale=$widthScale xTotal=$xTotal scrollX=$scrollX left=${localRect.left} xScale=$xScale tempXScale=$tempXScale"
        )

        if (!onRemoteTranslation) {
            //x轴位置百分比 需要收到信令同步
            val abs = abs(tempXScale - xScale)
            if (abs > scaleInValue) {
                xScale = tempXScale
                // Sends the last vertical percent together with the new x percent.
                if (!onRemoteTranslation) MessageHelper.sendKlassProgressGuide2(
                    Prefs.getString("COACH_ACCID", ""),
                    lastTempProgress,
                    xScale,
                    mScale,
                    UserCache.getLatestRoomKlassId()
                )
            }
        }

    }

    /**
     * 重置缩放
     */
    fun resetZoomScale() {
        LogUtil.e(TAG, "resetZoomScale mScale=$mScale xScale=$xScale beforePros=$beforePros")
        // Returns early when the view is already at its default state.
        if (mScale == 1f && xScale == 1f && beforePros == 0) return
        mScale = 1f
        xScale = 1f
        beforePros = 0
        scaleTemp = 1f
        lastSendScale = 1f
        // Setting mScale to 1 first means the zoom-out bounds check in setViewScale does not run,
        // and scrollTo then restores the origin directly.
        setViewScale(1f)
        seekBar?.progress = beforePros
        scrollTo(0, 0)
    }


}
