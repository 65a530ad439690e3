/*
 * Draws a reference scale: a gradient bar through the ranges' colors, ticks labelled with each
 * inner range's start, a round cursor at value, and the value and unit above the cursor.
 * setReference copies the ranges and requests a redraw. onDraw recomputes the labels and the
 * cursor each frame. It leaves the shared paint's stroke width and text size changed, and the next
 * frame's gradient setup reads that stroke width.
 */
package com.belveza.box.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.belveza.box.R
import com.belveza.box.bean.Moisture
import app.util3.LogUtil
import app.view.bar.factory.ReferenceTextPaint

class ReferenceBar(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    var value: Float = 0f
    var unit: String = ""
    val ranges = mutableListOf<Moisture.Range>()
    private val paint by lazy(ReferenceTextPaint(this))
    /**
     * The cursor's position as a fraction of the width. It keeps its last value when value lies in
     * no range.
     */
    var markerPosition = 0.5f

    fun setReference(value: Float, unit: String, ranges: List<Moisture.Range>) {
        this.value = value
        this.unit = unit
        this.ranges.clear()
        this.ranges.addAll(ranges)
        // invalidate must be called on the UI thread.
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // At least two ranges are needed, because the stops divide by size - 1.
        if (ranges.size < 2) return

        val colorArray = IntArray(ranges.size)
        val stopsArray = FloatArray(ranges.size)
        val labels = mutableMapOf<Float, String>()
        ranges.forEachIndexed { index, range ->
            val ratio = index / ranges.size.toFloat()
            if (index != 0) {
                labels[ratio] = range.begin.toString()
            }
            if (value in range.begin .. range.end) {
                // The position is linear within that range's share. With 4 ranges and value 15 in
                // range 1 (10..20), it is 0.25 + 5 / 40 = 0.375. If value lies in several ranges,
                // the last one wins.
                markerPosition = ratio + (value - range.begin) / ((range.end - range.begin) * ranges.size)
            }
            // The stops spread the colors evenly from edge to edge, which is a different spacing
            // from the labels.
            stopsArray[index] = index / (ranges.size - 1f)
            // An empty color leaves 0, a transparent entry. A malformed color makes parseColor
            // throw.
            if (range.color.isNotEmpty()) {
                colorArray[index] = Color.parseColor(range.color)
            }
        }

        LogUtil.d("${colorArray.joinToString()}")
        LogUtil.d("${stopsArray.joinToString()}")

        paint.shader = LinearGradient(
            paint.strokeWidth / 2, 0f,
            width - paint.strokeWidth / 2, 0f,
            colorArray,
            stopsArray,
            Shader.TileMode.CLAMP
        )
        paint.strokeWidth = 20f
        canvas?.drawLine(
            paint.strokeWidth / 2,
            (height / 2).toFloat(),
            width - paint.strokeWidth / 2,
            (height / 2).toFloat(),
            paint
        )

        paint.shader = null
        // label
        paint.strokeWidth = 10f
        paint.color = resources.getColor(R.color.white87)
        paint.textSize = resources.getDimension(R.dimen.dimen_10sp)
        for ((ratio, label) in labels) {
            val y1 = height / 2 - paint.strokeWidth / 2 - 8f
            val y2 = height / 2 + paint.strokeWidth / 2 + 8f
            var startX = width * ratio
            canvas?.drawLine(
                startX,
                y1,
                startX,
                y2,
                paint
            )
            // The label's center is clamped so its half-width stays inside the view.
            val textWidth = paint.measureText(label)
            // fix x
            if (startX + textWidth/2 > width) {
                startX = width - textWidth / 2
            } else if (startX - textWidth/2 < 0) {
                startX = textWidth / 2
            }
            canvas?.drawText(label, startX, y2 - paint.fontMetrics.ascent + 15f, paint)
        }

        paint.strokeWidth = 20f
        // cursor
        val radius = paint.strokeWidth * 1.2f
        var startX = width * markerPosition
        canvas?.drawCircle(
            startX,
            (height / 2).toFloat(),
            radius,
            paint
        )
        // 参考值
        paint.textSize = resources.getDimension(R.dimen.dimen_10sp)
        val unitWidth = paint.measureText(unit)
        // unitWidth was measured at the 10sp size the unit is drawn in, before the switch to 15sp
        // for the value.
        paint.textSize = resources.getDimension(R.dimen.dimen_15sp) // text-size: 15sp
        val valueStr = value.toString()
        val valueWidth = paint.measureText(valueStr)
        // This local shadows View.width, so the view's edges below use this.width.
        val width = valueWidth + unitWidth + 10f

        // fix startX
        if (startX + width/2 > this.width) {
            // 超出右边界
            startX = this.width - unitWidth - valueWidth/2 - 10f  // marginStart = 10px
        } else if (startX - width/2 < 0) {
            // 超出左边界
            startX = valueWidth / 2
        }

        val startY = height/2 - radius + paint.fontMetrics.ascent / 2
        canvas?.drawText(valueStr, startX, startY, paint)

        // 单位
        if (unit.isNotEmpty()) {
            paint.textSize = resources.getDimension(R.dimen.dimen_10sp) // text-size: 10sp
            // Moves from the value's center to the unit's center, leaving a 10px gap between them.
            startX += valueWidth/2 + unitWidth/2 + 10f  // marginStart = 10px
            val unitStartY = height/2 - radius - 10f + paint.fontMetrics.ascent / 2
            canvas?.drawText(unit, startX, unitStartY, paint)
        }
    }
}
