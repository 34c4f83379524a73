package com.selvarex.cutpic.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.hypot
import kotlin.math.min

/**
 * Shows one picture centred and fitted in the view. While editable, one finger drags the picture
 * and a dashed frame marks it; a tap (no drag) counts as a click of this view, or of its parent
 * when this view has no click listener. While not editable, touches go to the parent.
 */
class SingleTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private var editable = true

    // How far the picture has been dragged from the centre, in pixels.
    private var offsetX = 0f
    private var offsetY = 0f
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val picRect = RectF()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val density = resources.displayMetrics.density
        style = Paint.Style.STROKE
        color = 0xFF438EDB.toInt()
        strokeWidth = 2 * density
        pathEffect = DashPathEffect(floatArrayOf(8 * density, 5 * density), 0f)
    }

    /**
     * Shows bitmap back in the centre; null clears the view.
     */
    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        offsetX = 0f
        offsetY = 0f
        invalidate()
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bm = bitmap ?: return
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (w <= 0 || h <= 0 || bm.width <= 0 || bm.height <= 0) return
        val scale = min(w.toFloat() / bm.width, h.toFloat() / bm.height)
        val left = paddingLeft + (w - bm.width * scale) / 2 + offsetX
        val top = paddingTop + (h - bm.height * scale) / 2 + offsetY
        picRect.set(left, top, left + bm.width * scale, top + bm.height * scale)
        canvas.drawBitmap(bm, null, picRect, bitmapPaint)
        if (editable) {
            // Half the stroke inside the picture, so the frame stays visible at the view's edges.
            val inset = framePaint.strokeWidth / 2
            canvas.drawRect(
                picRect.left + inset, picRect.top + inset,
                picRect.right - inset, picRect.bottom - inset, framePaint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!editable || bitmap == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A touch beside the picture is left to the parent.
                if (!picRect.contains(event.x, event.y)) return super.onTouchEvent(event)
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && hypot(event.x - downX, event.y - downY) > touchSlop) {
                    dragging = true
                }
                if (dragging) {
                    offsetX += event.x - lastX
                    offsetY += event.y - lastY
                    invalidate()
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP -> if (!dragging) performClick()
        }
        return true
    }

    override fun performClick(): Boolean {
        if (super.performClick()) return true
        return (parent as? View)?.performClick() ?: false
    }
}
