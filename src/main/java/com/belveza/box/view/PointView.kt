/*
 * Draws a row of equal dots centered horizontally, with the dot at curIndex in white and the rest
 * dimmer. Both setters store their value and redraw through postInvalidate, so they can be called
 * off the UI thread.
 */
package com.belveza.box.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import com.belveza.box.R

import app.view.bar.factory.WhiteTranslucentPaint

class PointView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val radius by lazy { resources.getDimension(R.dimen.dimen_3dp) }
    private val margin by lazy { resources.getDimension(R.dimen.dimen_5dp) }
    private val paint by lazy(WhiteTranslucentPaint(context))

    private var total = 0 // 圆点个数
    private var curIndex = 0 // 当前坐标

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (total < 1) return
        // This is the first dot's center, moved left by half the row's span. For example, width
        // 100, total 3, radius 3 and margin 5 give a step of 11 and centers 39, 50 and 61.
        val centerAllDotX = width / 2f - (total - 1) / 2f * (2 * radius + margin)
        var centerX = centerAllDotX
        (0 until total).forEach { i ->
            if (i == curIndex) {
                paint.color = context.resources.getColor(R.color.white)
                canvas?.drawCircle(centerX, height/2f, radius, paint)
            } else {
                paint.color = context.resources.getColor(R.color.white60)
                canvas?.drawCircle(centerX, height/2f, radius, paint)
            }
            centerX += margin + 2* radius
        }
    }

    /**
     * 传入总点数
     *
     * @param total
     */
    fun setTotal(total: Int) {
        this.total = total
        postInvalidate()
    }

    /**
     * 当前滑到了第几个点
     *
     * @param curIndex
     */
    fun setCurIndex(curIndex: Int) {
        // Negative indices clamp to 0, but there is no upper clamp, so an index at or past total
        // highlights no dot.
        this.curIndex = if (curIndex < 0) 0 else curIndex
        postInvalidate()
    }

    fun getTotal(): Int = total
    fun getCurIndex(): Int = curIndex

}
