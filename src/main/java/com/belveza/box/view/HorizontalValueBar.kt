/*
 * Draws a horizontal bar at half the view's height: a full-width track painted with the background
 * gradient, then a filled segment whose length follows ratio and whose gradient colors follow
 * normal. Changing ratio or normal does not redraw the view, so callers must invalidate
 * afterwards. value and isNormal read and write the same two fields under other names.
 */
package com.belveza.box.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import app.view.bar.factory.AmberColor
import app.view.bar.factory.BlueColor
import app.view.bar.factory.CyanColor
import app.view.bar.factory.HorizontalBarGradient
import app.view.bar.factory.HorizontalBarLabelPaint
import app.view.bar.factory.RedColor

import kotlin.math.abs

class HorizontalValueBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val normalStartColor by lazy(BlueColor(context))
    private val normalEndColor by lazy(CyanColor(context))
    private val abnormalStartColor by lazy(RedColor(context))    // 异常模式开始颜色
    private val abnormalEndColor by lazy(AmberColor(context))

    private val paint by lazy(HorizontalBarLabelPaint(this, context))
    private val bgGradient by lazy(HorizontalBarGradient(this, context))

    /**
     * 是否正常模式
     */
    var normal: Boolean = true

    /**
     * 比例
     */
    var ratio = 0f

    /** ratio and normal under the names the test report's rows set. */
    var value by ::ratio
    /**
     * Java callers reach isNormal as normalShown() and showNormal(...).
     */
    @get:JvmName("normalShown") @set:JvmName("showNormal")
    var isNormal by ::normal

    override fun onDraw(canvas: Canvas?) {
        paint.shader = bgGradient
        canvas?.drawLine(
            paint.strokeWidth / 2,
            (height / 2).toFloat(),
            width - paint.strokeWidth / 2,
            (height / 2).toFloat(),
            paint
        )

        val colorStart = if (normal) normalStartColor else abnormalStartColor
        val colorEnd = if (normal) normalEndColor else abnormalEndColor

        // The sign is dropped and the value is not clamped, so a ratio of -0.5 draws like 0.5.
        // With width 200 and stroke 10, endX is then 95.
        val ratio = abs(ratio)
        val endX = (width - paint.strokeWidth) * ratio
        // The gradient spans only the filled part, so the whole color pair shows at any ratio.
        paint.shader = LinearGradient(
            0f, (height / 2).toFloat(), endX, (height / 2).toFloat(),
            colorStart, colorEnd, Shader.TileMode.CLAMP)
        canvas?.drawLine(
            paint.strokeWidth / 2,
            (height / 2).toFloat(),
            endX,
            (height / 2).toFloat(),
            paint
        )
    }

}
