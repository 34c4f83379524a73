/*
 * Shows a bitmap that starts fitted to the view and can be zoomed toward a larger scale by double
 * tap or pinch, then panned by drag or fling. Touch events go to the pinch detector first and to
 * the tap and scroll detector otherwise. Both paths update currentScale and the pan offset
 * currentOffsetX/Y, which onDraw turns into a translate and a center-anchored scale. onSizeChanged
 * reads picture to set the fit and zoom limits, so setImgBitmap must run before the view is sized.
 * Fling steps run through run(), which is reposted each animation frame until the OverScroller
 * finishes.
 */
package com.selvarex.cutpic.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.OverScroller
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GestureDetectorCompat
import com.apkfuns.logutils.LogUtils

class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener, Runnable, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Created lazily by getAnimator and reused, so start and reverse act on the same instance.
     */
    private var animator: ObjectAnimator? = null
    //放大系数
    private val scaleFactor: Float = 1.5f
    /**
     * The image to draw, always resized to 100x100 by setImgBitmap.
     */
    private var picture: Bitmap? = null
    /**
     * Draw position that centers the unscaled picture in the view, set in onSizeChanged.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    private val gesture = GestureDetectorCompat(context, this)
    //屏幕中最大的放大系数
    private var bigScale = 1f
    //屏幕能够容下的图片系数
    private var smallScale = 1f

    /**
     * ObjectAnimator drives this property by name through its setter, so it must stay public, and
     * the invalidate makes each animation frame redraw.
     */
    var currentScale = 1f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Pan offset measured from the view center, kept within the range set by fixOffset.
     */
    private var currentOffsetX = 0f
    //异步执行的惯性滚动 可实现滚动效果
    private val overScroller = OverScroller(context)
    private var currentOffsetY = 0f
    /**
     * True while zoomed. Double tap toggles it, and a pinch sets it whenever the scale is above
     * smallScale.
     */
    private var isBig = false

    //双指缩放手势检测
    private val scaleGestureDetector = ScaleGestureDetector(context, this)
    /**
     * Scale captured when a pinch begins, and the base that onScale multiplies.
     */
    private var initScale = 0f
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)


    fun setImgBitmap(bitmap: Bitmap) {
        picture = Bitmap.createScaledBitmap(bitmap, 100, 100, true)
        requestLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Compares aspect ratios. Example: a 1000x2000 view with a 100x100 picture gives 0.5
        // against 1, so the else branch sets smallScale=10 and bigScale=2000/100*1.5=30.
        if (w / h.toFloat() > picture!!.width / picture!!.height.toFloat()) {
            //横向超过，以宽为准
            bigScale = width / picture!!.width.toFloat() * scaleFactor
            smallScale = height / picture!!.height.toFloat()
        } else {
            //竖向超过，以高为准
            smallScale = width / picture!!.width.toFloat()
            bigScale = height / picture!!.height.toFloat() * scaleFactor
        }
        currentScale = smallScale
        // Same example: offsetX=(1000-100)/2=450 and offsetY=950 center the picture, and the scale
        // in onDraw then grows it about the view center.
        offsetX = ((width - picture!!.width) / 2f)
        offsetY = ((height - picture!!.height) / 2f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The pinch detector sees every event. The tap and scroll detector only sees events while
        // no pinch is running, so drags and double taps do not fire mid-pinch.
        val onTouchEvent = scaleGestureDetector.onTouchEvent(event)
        return if (!scaleGestureDetector.isInProgress) {
            gesture.onTouchEvent(event)
        } else onTouchEvent
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // This maps the scale to 0 at smallScale and 1 at bigScale, so the pan shrinks to nothing
        // as the zoom animates out. Example: scale 20 with limits 10 and 30 gives 0.5.
        val fraction = (currentScale - smallScale) / (bigScale - smallScale)
        LogUtils.e("11111111111111111111")
        canvas.save()
        canvas.translate(currentOffsetX * fraction, currentOffsetY * fraction)
        canvas.scale(currentScale, currentScale, width / 2f, height / 2f)
        LogUtils.e("22222222222222222222222")
        canvas.drawBitmap(picture!!, offsetX, offsetY, paint)
        canvas.restore()
        LogUtils.e("3333333333333333333333333")

        LogUtils.e("picture======$picture")
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true on down keeps the rest of the touch sequence coming to this view.
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    //scroll
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (isBig) {
            // distanceX is the last position minus the new one, so subtracting it moves the
            // picture with the finger.
            currentOffsetX -= distanceX
            currentOffsetY -= distanceY
            fixOffset()
            invalidate()
        }
        return false
    }


    //长按
    override fun onLongPress(e: MotionEvent) {

    }

    //异步执行的惯性滚动 可实现滚动效果
    override fun run() {
        // Each frame reads the next fling position and reposts itself until the scroller reports
        // that it is done.
        if (overScroller.computeScrollOffset()) {

            currentOffsetY = overScroller.currY.toFloat()
            currentOffsetX = overScroller.currX.toFloat()
            invalidate()
            postOnAnimation(this)
        }
    }

    private fun fixOffset() {
        // Clamps the pan to half of the amount by which the picture at bigScale overflows the
        // view. Example: (30*100-1000)/2 lets X range from -1000 to 1000.
        if (currentOffsetX > (bigScale * picture!!.width - width) / 2) {
            //图片过宽，超出屏幕，控制最大滚动距离就直接向左停留显示
            currentOffsetX = (bigScale * picture!!.width - width) / 2f
        }
        if (currentOffsetX < -(bigScale * picture!!.width - width) / 2) {
            currentOffsetX = -(bigScale * picture!!.width - width) / 2f
        }

        if (currentOffsetY > (bigScale * picture!!.height - height) / 2) {
            currentOffsetY = (bigScale * picture!!.height - height) / 2f
        }
        if (currentOffsetY < -(bigScale * picture!!.height - height) / 2) {
            currentOffsetY = -(bigScale * picture!!.height - height) / 2f
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (isBig) {
            // The fling bounds match fixOffset, plus an overscroll amount on both axes.
            overScroller.fling(
                currentOffsetX.toInt(),
                currentOffsetY.toInt(),
                velocityX.toInt(),
                velocityY.toInt(),
                -(bigScale * picture!!.width - width).toInt() / 2,
                (bigScale * picture!!.width - width).toInt() / 2,
                -(bigScale * picture!!.height - height).toInt() / 2,
                (bigScale * picture!!.height - height).toInt() / 2,
                TypedValue.complexToDimensionPixelSize(
                    50,
                    context.resources.displayMetrics
                ),
                TypedValue.complexToDimensionPixelSize(50, context.resources.displayMetrics)
            )
            postOnAnimation(this)
        }
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        isBig = !isBig
        if (isBig) {
            //坐标系统从屏幕左上角变成了中心点
            currentOffsetX = e.x - width / 2f - (e.x - width / 2f) * bigScale / smallScale
            currentOffsetY = e.y - height / 2f - (e.y - height / 2f) * bigScale / smallScale
            fixOffset()
            getAnimator().start()
        } else {
            getAnimator().reverse()
        }
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    private fun getAnimator(): ObjectAnimator {
        if (animator == null) {
            // The first animator always runs from the fit scale to the zoom scale.
            animator = ObjectAnimator.ofFloat(this, "currentScale", smallScale, bigScale)
        } else {
            if (isBig) {
                // Starting from the current scale avoids a jump when a pinch left the zoom
                // partway.
                animator?.setFloatValues(currentScale, bigScale)
            } else {
                // Resets the range so that reverse() runs from the current scale, which a pinch may
                // have left below bigScale, and ends exactly at smallScale.
                animator?.setFloatValues(smallScale, currentScale)
            }
        }
        return animator!!
    }


    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        initScale = currentScale
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // The new scale is the detector factor applied to initScale, then clamped between the two
        // limits.
        currentScale = initScale * detector.scaleFactor
        fixScale()
        isBig = currentScale > smallScale
        invalidate()
        return false
    }

    private fun fixScale() {
        if (currentScale > bigScale)
            currentScale = bigScale
        if (currentScale < smallScale)
            currentScale = smallScale
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {

    }
}
