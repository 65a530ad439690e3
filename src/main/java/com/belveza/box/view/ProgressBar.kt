/*
 * Draws a circular progress ring: a white base ring, a gradient arc sweeping process * 360 degrees
 * from the top, and the percentage in the center. setProcess stores the value unclamped and posts
 * a redraw. The arc is drawn on a rotated canvas between save and restore, so the text stays
 * upright.
 */
package com.belveza.box.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import com.belveza.box.R

import app.view.bar.factory.GradientColors
import app.view.bar.factory.ProgressFontMetrics
import app.view.bar.factory.ProgressSize8dp
import app.view.bar.factory.ProgressStrokePaint
import app.view.bar.factory.ProgressTextPaint

class ProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val lineWidth by lazy(ProgressSize8dp(this))
    private val paint by lazy(ProgressStrokePaint(this))
    private val textPaint by lazy(ProgressTextPaint(this))
    private val metrics by lazy(ProgressFontMetrics(this))
    private val colors by lazy(GradientColors(context))

    /**
     * 加载进度 [0, 1]
     */
    private var process = 0.5f

    /**
     * 加载进度
     */
    fun setProcess(process: Float) {
        this.process = process
        postInvalidate()
    }

    fun getProcess() = process

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 背景圆圈
        paint.color = resources.getColor(R.color.white)
        canvas?.drawOval(
            lineWidth / 2,
            lineWidth / 2,
            width - lineWidth / 2,
            height - lineWidth / 2,
            paint
        )

        canvas?.save()
        // The angle, in degrees, whose arc length on the ring's center radius equals half the
        // stroke width. The rotation below shifts the arc's start back to twelve o'clock.
        val startAngle = lineWidth * 180 / (Math.PI * (width - lineWidth))
        canvas?.rotate(-90 - startAngle.toFloat(), width / 2f, height / 2f)

        // 前景圆圈
        paint.shader = SweepGradient(
            width / 2f,
            height / 2f,
            colors,
            floatArrayOf(
                0f,
                process + startAngle.toFloat() / 180,
                process + startAngle.toFloat() / 180,
                1f
            )
        )
        paint.color = context.resources.getColor(R.color.color_2C00D5)
        canvas?.drawArc(
            lineWidth / 2,
            lineWidth / 2,
            width - lineWidth / 2,
            height - lineWidth / 2,
            startAngle.toFloat(),// 起始角度
            process * 360, // 绘制弧度
            false,
            paint
        )

        canvas?.restore()

        // The shader is cleared so the next frame's base ring is drawn in the plain color.
        paint.shader = null
        // 文字
        canvas?.drawText(
            "${(process * 100).toInt()}%",
            width / 2f,
            height / 2f - (metrics.ascent + metrics.descent) / 2,
            textPaint
        )
    }

    companion object {
        /** The paints' factories read the ring's stroke width and label paint through these. */
        @JvmStatic fun textPaintOf(bar: ProgressBar) = bar.textPaint
        @JvmStatic fun lineWidthOf(bar: ProgressBar) = bar.lineWidth
    }
}
