/*
 * Maps temperature to an x between lineMarginStart and width minus lineMarginStart, and maps a
 * touch's x back to a whole degree. onSizeChanged rebuilds the grey path for the new width. onDraw
 * paints that path, then the blue part up to the end TemperatureBarRemainder gives, then the ruler
 * with the lazy text paint, and last the shaded thumb. The factories receive this bar and read its
 * private sizes, colours and paints through the companion readers.
 */
package com.belveza.box.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.view.bar.factory.TemperatureBarRemainder
import app.view.bar.factory.TemperatureGradient
import app.view.bar.factory.TemperatureTextBaseline
import app.view.bar.factory.TemperatureTextPaint
import kotlin.math.roundToInt

/**
 * Horizontal temperature slider of the brew popup: a line from [MIN_TEMPERATURE] to
 * [MAX_TEMPERATURE] °C with a ruler (a tick and label every 20 °C) below it, and a round thumb on
 * the line at [temperature]. Touching or dragging moves the thumb to the nearest whole degree and
 * calls the listener given to [setTemperatureListener] whenever the value changes.
 *
 * The statics (thumbXOf, paintOf, ...) read the bar's drawing values for the factories in
 * app.view.bar.factory.
 */
class TemperatureControlBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * All sizes are pixels derived from dp: at density 3, thumbRadius is 27 and thumbSize 54,
     * which is also lineMarginStart.
     */
    private val density = resources.displayMetrics.density
    private val dp5 = 5 * density
    private val thumbRadius = 9 * density
    private val thumbSize = (2 * thumbRadius).roundToInt()
    /** The line starts one thumb size in, so the thumb and the end labels stay inside the view. */
    private val lineMarginStart = thumbSize
    private val lineWidth = (3 * density).roundToInt()
    /** Gap between the line and the top of the ruler's ticks. */
    private val rulerOffset = (8 * density).roundToInt()
    /**
     * Uses scaledDensity, so labels follow the user's font scale while the other sizes follow
     * density only.
     */
    private val textSize = 11 * resources.displayMetrics.scaledDensity
    private val rulerColor = Color.parseColor("#999999")
    private val shaderStartColor = Color.parseColor("#00E5FE")
    private val shaderEndColor = Color.parseColor("#1963E7")
    /**
     * Built in onSizeChanged, since it needs the width; it is empty until the first layout.
     */
    private val lineBgPath = Path()

    /**
     * lazy takes the TemperatureTextPaint instance as its initializer, so the paint is made on
     * first use from this bar.
     */
    private val paint by lazy(TemperatureTextPaint(this))
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = lineWidth.toFloat()
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private var temperatureListener: ((Int) -> Unit)? = null

    /** The chosen temperature in °C, kept within [MIN_TEMPERATURE]..[MAX_TEMPERATURE]. */
    var temperature: Int = MAX_TEMPERATURE
        set(value) {
            // Values are clamped, so 120 stores 100 and 10 stores 40; every set redraws, even with
            // the same value, and the listener is not called here.
            field = value.coerceIn(MIN_TEMPERATURE, MAX_TEMPERATURE)
            invalidate()
        }

    /**
     * The thumb's centre sits on the line, so its top lands 5 dp below the view's top.
     */
    private val lineY: Float get() = thumbRadius + dp5
    /**
     * Read from the current width on every use. With width 1000 and a margin of 54 the line runs
     * from 54 to 946, so thumbX for 70 °C is 54 + 892 × 30 / 60 = 500.
     */
    private val lineEnd: Float get() = (width - lineMarginStart).toFloat()

    /** Thumb centre x for the current temperature. */
    private val thumbX: Float
        get() = lineMarginStart + (lineEnd - lineMarginStart) *
            (temperature - MIN_TEMPERATURE) / (MAX_TEMPERATURE - MIN_TEMPERATURE)

    /** Called with the new temperature each time a touch changes it. */
    fun setTemperatureListener(listener: (Int) -> Unit) {
        temperatureListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // reset clears the old path, so a resize does not leave the previous line in it.
        lineBgPath.reset()
        lineBgPath.moveTo(lineMarginStart.toFloat(), lineY)
        lineBgPath.lineTo(lineEnd, lineY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Too narrow to hold the line between both margins: nothing is drawn, and onTouchEvent
        // ignores touches on the same test.
        if (width <= 2 * lineMarginStart) return
        // The line: grey behind, blue up to a 5dp gap before the thumb.
        linePaint.color = Color.parseColor("#E6E6E6")
        canvas.drawPath(lineBgPath, linePaint)
        // When the returned end is not past the line start, the blue part is skipped.
        val activeEnd = TemperatureBarRemainder(this)()
        if (activeEnd > lineMarginStart) {
            linePaint.color = shaderEndColor
            canvas.drawLine(lineMarginStart.toFloat(), lineY, activeEnd, lineY, linePaint)
        }
        // The ruler: a tick and a centred label every 20 °C.
        val tickTop = lineY + rulerOffset
        // Labels sit below the ticks' bottom edge, by half the text size less the baseline value
        // the factory gives.
        val labelY = tickTop + dp5 + textSize / 2 - TemperatureTextBaseline(this)()
        // Steps 40, 60, 80 and 100; 100 is included because the range ends on a step.
        for (value in MIN_TEMPERATURE..MAX_TEMPERATURE step 20) {
            val x = lineMarginStart + (lineEnd - lineMarginStart) *
                (value - MIN_TEMPERATURE) / (MAX_TEMPERATURE - MIN_TEMPERATURE)
            // Ticks use the text paint, so they share its colour and stroke.
            canvas.drawLine(x, tickTop, x, tickTop + dp5, paint)
            val label = value.toString()
            // The paint is right-aligned, so half the label's width centres it on the tick.
            canvas.drawText(label, x + paint.measureText(label) / 2, labelY, paint)
        }
        // The thumb, shaded across its own width.
        thumbPaint.shader = TemperatureGradient(this)()
        // Drawn last, over the line; its shader is fetched from the factory again on every draw.
        canvas.drawCircle(thumbX, lineY, thumbRadius, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled or too-narrow bar returns false, so it does not consume the touch.
        if (!isEnabled || width <= 2 * lineMarginStart) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                // Touches left of the line give 40 and touches right of it 100; with the line from
                // 54 to 946, x 500 gives 0.5 and 70 °C, and x 515 gives 0.517, whose 31.0 rounds
                // to 31, so 71.
                val ratio = ((event.x - lineMarginStart) / (lineEnd - lineMarginStart)).coerceIn(0f, 1f)
                val value = MIN_TEMPERATURE + (ratio * (MAX_TEMPERATURE - MIN_TEMPERATURE)).roundToInt()
                // The listener hears only real changes, so moves within one degree call it once.
                if (value != temperature) {
                    temperature = value
                    temperatureListener?.invoke(temperature)
                }
            }
            // Lifting the finger reports a click to any click listener.
            MotionEvent.ACTION_UP -> performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    companion object {
        const val MIN_TEMPERATURE = 40
        const val MAX_TEMPERATURE = 100

        @JvmStatic fun dp5Of(bar: TemperatureControlBar): Float = bar.dp5
        @JvmStatic fun lineBgPathOf(bar: TemperatureControlBar): Path = bar.lineBgPath
        @JvmStatic fun lineMarginStartOf(bar: TemperatureControlBar): Int = bar.lineMarginStart
        @JvmStatic fun lineWidthOf(bar: TemperatureControlBar): Int = bar.lineWidth
        @JvmStatic fun paintOf(bar: TemperatureControlBar): Paint = bar.paint
        @JvmStatic fun rulerColorOf(bar: TemperatureControlBar): Int = bar.rulerColor
        @JvmStatic fun rulerOffsetOf(bar: TemperatureControlBar): Int = bar.rulerOffset
        @JvmStatic fun shaderStartColorOf(bar: TemperatureControlBar): Int = bar.shaderStartColor
        @JvmStatic fun shaderEndColorOf(bar: TemperatureControlBar): Int = bar.shaderEndColor
        @JvmStatic fun textSizeOf(bar: TemperatureControlBar): Float = bar.textSize
        // Left edge of the thumb, rounded: thumbX 500 with radius 27 gives 473.
        @JvmStatic fun thumbMarginStartOf(bar: TemperatureControlBar): Int = (bar.thumbX - bar.thumbRadius).roundToInt()
        @JvmStatic fun thumbRadiusOf(bar: TemperatureControlBar): Float = bar.thumbRadius
        @JvmStatic fun thumbSizeOf(bar: TemperatureControlBar): Int = bar.thumbSize
        @JvmStatic fun thumbXOf(bar: TemperatureControlBar): Float = bar.thumbX
    }
}
