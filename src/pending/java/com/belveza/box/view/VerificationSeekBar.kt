/*
 * Draws a pill-shaped slider: a track, a centered label, a filled part and a thumb with an arrow,
 * all placed from the single mutable progressX. Colors, sizes and the label come from styled
 * attributes read once in init. One shared Paint is re-colored before each drawing step. Dragging
 * moves progressX and lifting the finger snaps it to one end. Moves, lifts and presses off the
 * thumb each report a percentage to the registered listener.
 */
package com.belveza.box.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import app.main.core.StyleableAttrs
import app.main.core.graphics.PaintFactory

import com.belveza.box.R

class VerificationSeekBar(context: Context, attributes: AttributeSet?) : View(context, attributes) {

    /**
     * PaintFactory.instance is the initializer of this lazy; the paint getter casts its value to
     * Paint.
     */
    private val paintLazy = lazy(PaintFactory.instance)

    private val progressColor: Int
    private val backgroundColor: Int
    private val thumbColor: Int
    private val textColor: Int
    private val textSize: Float
    private val thumbWidth: Float
    /**
     * Center x of the thumb in view pixels; every assignment keeps it between thumbWidth/2 and
     * width - thumbWidth/2, so the thumb stays inside the view.
     */
    private var progressX: Float
    private val arrowWidth: Float
    private val arrowHeight: Float
    private var thumbText: String


    private var progressListener: OnProgressChangeListener? = null

    init {
        // Values are read by position in StyleableAttrs.seekBarAttrs, each falling back to a
        // resource default; index 2 is not read. recycle must come after the last read.
        val array =
            context.obtainStyledAttributes(attributes, StyleableAttrs.seekBarAttrs)
        progressColor = array.getColor(0, context.resources.getColor(R.color.color_DCCA9E))
        backgroundColor = array.getColor(1, context.resources.getColor(R.color.color_2C2C2E))
        thumbColor = array.getColor(4, context.resources.getColor(R.color.white))
        textColor = array.getColor(6, context.resources.getColor(R.color.white))
        textSize =
            array.getDimension(7, context.resources.getDimension(R.dimen.dimen_15sp))
        thumbWidth = array.getDimension(
            8,
            context.resources.getDimension(R.dimen.dimen_62dp)
        )
        // Starting at half the thumb width puts the thumb's left edge at x = 0.
        progressX = thumbWidth / 2
        arrowWidth = array.getDimension(
            3,
            context.resources.getDimension(R.dimen.dimen_30dp)
        )
        arrowHeight = array.getDimension(
            3,
            context.resources.getDimension(R.dimen.dimen_8dp)
        )
        thumbText = array.getString(5) ?: ""
        array.recycle()
    }

    private val paint: Paint
        get() = paintLazy.value as Paint

    /**
     * Paint order matters: the track, then the label, then the filled part, which covers the
     * label's left side as progress grows, then the thumb and its arrow on top.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        paint.color = backgroundColor
        canvas?.drawPath(Path().apply {
            val rectF = RectF(progressX, 0f, width.toFloat(), height.toFloat())
            // radii holds x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
            // the right end is rounded, with radius height/2 for a half-circle cap.
            val radii = floatArrayOf(
                0f,
                0f,
                height.toFloat() / 2.toFloat(),
                height.toFloat() / 2,
                height.toFloat() / 2,
                height.toFloat() / 2,
                0f,
                0f
            )
            addRoundRect(rectF, radii, Path.Direction.CCW)
        }, paint)

        paint.color = textColor
        paint.textSize = textSize
        val fontMetrics = paint.fontMetrics
        // Shifting the baseline by half the font's top-to-bottom span minus its bottom centers the
        // glyph box on height/2; for top -20 and bottom 5 the shift is 12.5 - 5 = 7.5.
        val baseLineMove = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        val textWidth = paint.measureText(thumbText)
        canvas?.drawText(
            thumbText,
            (width - textWidth) / 2,
            height / 2f + baseLineMove,
            paint
        )

        paint.color = progressColor
        canvas?.drawPath(Path().apply {
            val rectF = RectF(0f, 0f, progressX, height.toFloat())
            // These pairs round only the left corners, so the filled part and the track meet
            // squarely at progressX.
            val radii = floatArrayOf(
                height / 2.toFloat(),
                height / 2.toFloat(),
                0f,
                0f,
                0f,
                0f,
                height / 2.toFloat(),
                height / 2.toFloat()
            )
            addRoundRect(rectF, radii, Path.Direction.CCW)
        }, paint)


        paint.color = thumbColor
        canvas?.drawRoundRect(
            RectF(
                progressX - thumbWidth / 2,
                0f,
                progressX + thumbWidth / 2,
                height.toFloat()
            ), height / 2.toFloat(), height / 2f, paint
        )

        // Right-pointing arrow drawn on the thumb
        paint.color = backgroundColor
        canvas?.drawPath(Path().apply {
            // A shaft arrowHeight tall runs from arrowWidth/2 left of the thumb center to
            // arrowWidth/8 right of it, then a head twice as tall ends at arrowWidth/2 right of
            // center.
            moveTo(progressX - arrowWidth / 2, height / 2f - arrowHeight / 2)
            lineTo(progressX + arrowWidth / 8, height / 2f - arrowHeight / 2)
            lineTo(progressX + arrowWidth / 8, height / 2f - arrowHeight)
            lineTo(progressX + arrowWidth / 2, height / 2f)
            lineTo(progressX + arrowWidth / 8, height / 2f + arrowHeight)
            lineTo(progressX + arrowWidth / 8, height / 2f + arrowHeight / 2)
            lineTo(progressX - arrowWidth / 2, height / 2f + arrowHeight / 2)
            close()
        }, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // Past width - 1.5 * thumbWidth the thumb goes to the right end, otherwise back to
                // the start. With width 600 and thumbWidth 62 the cutoff is 507 and the right end
                // is 569, which reports (569 + 31) * 100 / 600 = 100; the start reports 62 * 100 /
                // 600 = 10.
                progressX = when {
                    progressX > width - 3 * thumbWidth / 2 -> width - thumbWidth / 2
                    else -> thumbWidth / 2
                }
                progressListener?.onProgressChanged(
                    event,
                    ((progressX + thumbWidth / 2) * 100 / width).toInt()
                )
                invalidate()
            }

            MotionEvent.ACTION_DOWN -> {
                // A press on the thumb is consumed; anywhere else reports the current progress
                if ((event.x <= progressX - arrowWidth / 2)
                    || event.x >= progressX + arrowWidth
                    || event.y <= 0
                    || event.y >= height
                ) {
                    progressListener?.onProgressChanged(
                        event,
                        ((progressX + thumbWidth / 2) * 100 / width).toInt()
                    )
                } else {
                    // Returning true on the down event makes the following move and up events
                    // reach this view; the hit box spans from arrowWidth/2 left to a full
                    // arrowWidth right of the thumb center.
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // The finger x is clamped into [thumbWidth/2, width - thumbWidth/2], so the
                // reported percent runs from thumbWidth * 100 / width up to 100.
                progressX = when {
                    event.x > width - thumbWidth / 2 -> width - thumbWidth / 2
                    event.x < thumbWidth / 2 -> thumbWidth / 2
                    else -> event.x
                }
                progressListener?.onProgressChanged(
                    event,
                    ((progressX + thumbWidth / 2) * 100 / width).toInt()
                )
                invalidate()
            }
        }

        // Any event not consumed above falls through to View's default handling, whose result
        // decides whether later events arrive.
        return super.onTouchEvent(event)
    }

    fun setOnSeekBarChangeListener(listener: OnProgressChangeListener) {
        progressListener = listener
    }

    /**
     * invalidate triggers a redraw in which onDraw measures and centers the new label.
     */
    fun setThumbText(content: String) {
        thumbText = content
        invalidate()
    }

    /**
     * progressPercent comes from the thumb's right edge, (progressX + thumbWidth/2) * 100 / width,
     * truncated by toInt.
     */
    interface OnProgressChangeListener {
        fun onProgressChanged(event: MotionEvent, progressPercent: Int)
    }
}
