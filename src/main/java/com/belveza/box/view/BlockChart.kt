/*
 * Draws a horizontally scrollable heat-map grid: yCount rows of blocks per column, each colored by
 * a count from dataMap, with labels down the left side and under the columns. onSizeChanged sizes
 * the blocks so visibleColumns columns fill the width beside the label area. onTouchEvent turns
 * horizontal drags into scrollOffset, held between zero and the width of the columns beyond the
 * visible ones. onDraw reads scrollOffset, blockWidth and blockHeight to place every label and
 * block. The data and label collections are public and mutable, and changing them does not redraw
 * the view by itself.
 */
package com.belveza.box.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.belveza.box.R
import kotlin.math.roundToInt

class BlockChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {
    /**
     * Finger movement since the previous event; a positive value means a drag to the right.
     */
    private var scrollDelta = 0f
    private var lastTouchX = 0f

    private val paint by lazy { Paint() }
    /**
     * Read once from the default paint here, then refreshed in onDraw after each text size change.
     */
    private var fontMetrics = paint.fontMetrics
    
    private var yCount: Int
    var totalColumns: Int
    /**
     * Starts equal to totalColumns, so the maximum scroll (totalColumns - visibleColumns) slots is
     * 0 and a drag changes nothing until one of them is changed.
     */
    var visibleColumns: Int
    /**
     * Placeholder sizes; onSizeChanged replaces both once the view has real dimensions.
     */
    private var blockWidth = 30f
    private var blockHeight = 20f
    private var titleTextSize = 30f
    private var labelTextSize = 30f
    private var yLabelColor =-1
    private var xLabelColor = -1
    private var blockSpacing = 2f
    private var labelWidth = 10f
    private var labelPadding = 20f
    private var bottomPadding = 5f
    
    private var minColor = -256
    private var maxColor = -1

    /**
     * Outer key is the column index and inner key the row from 1 to yCount, with row 1 at the top;
     * a missing column or row counts as 0.
     */
    val dataMap: MutableMap<Int, MutableMap<Int, Int>> = mutableMapOf()
    /**
     * Labels shown under the columns: entry i - 1 belongs to the label slot numbered i.
     */
    val yLabels: MutableList<String> = mutableListOf()
    /**
     * Labels shown down the left side, entry 0 on the bottom row and later entries upward; entry 0
     * also sets the width of the label area.
     */
    val xLabels: MutableList<String> = mutableListOf()
    private var scrollOffset = 0f

    class IntPair(val first: Int, val second: Int)

    init {
        /**
         * The TypedArray must be recycled once read, which happens after the colors are taken.
         */
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BlockChart)
            yCount = typedArray.getInteger(R.styleable.BlockChart_yCount, 8)
            totalColumns = typedArray.getInteger(R.styleable.BlockChart_totalColumns, 8)
            visibleColumns = totalColumns
            titleTextSize = typedArray.getFloat(R.styleable.BlockChart_titleTextSize, 30f)
            labelTextSize = typedArray.getFloat(R.styleable.BlockChart_labelTextSize, 30f)
            yLabelColor = typedArray.getInteger(R.styleable.BlockChart_yLabelColor, Color.GRAY)
            xLabelColor = typedArray.getInteger(R.styleable.BlockChart_xLabelColor, Color.GRAY)
            labelPadding = typedArray.getFloat(R.styleable.BlockChart_labelPadding, 20f)
            bottomPadding = typedArray.getFloat(R.styleable.BlockChart_bottomPadding, 5f)
        
        // Initialize colors
        minColor = typedArray.getInteger(R.styleable.BlockChart_minColor, Color.YELLOW)
        maxColor = typedArray.getInteger(R.styleable.BlockChart_maxColor, Color.WHITE)
        
        typedArray.recycle()
        scrollOffset = 0f
    }

    /**
     * Interpolates each channel linearly, and the added 0.5 rounds to the nearest integer. For
     * example, start 255 and end 0 at factor 0.5 give 255 - 127.5 + 0.5 = 128. Alpha is always
     * forced to 255.
     */
    private fun blendColor(startColor: Int, endColor: Int, factor: Float): Int {
        val startR = Color.red(startColor)
        val startG = Color.green(startColor)
        val startB = Color.blue(startColor)

        val endR = Color.red(endColor)
        val endG = Color.green(endColor)
        val endB = Color.blue(endColor)

        val r = ((endR - startR) * factor + 0.5f + startR).toInt()
        val g = ((endG - startG) * factor + 0.5f + startG).toInt()
        val b = ((endB - startB) * factor + 0.5f + startB).toInt()

        return Color.argb(255, r, g, b)
    }

    @SuppressLint("DrawAllocation", "NotifyDataSetChanged")
    @Suppress("DEPRECATION")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 动态计算标签宽度
        paint.textSize = titleTextSize
        // The first left-side label, or a four-character placeholder when there are none, sets the
        // width reserved for labels.
        val maxLabel = xLabels.getOrElse(0) {"6666"}
        val labelWidthNeeded = paint.measureText(maxLabel)

        // 设置标签宽度
        labelWidth = (labelWidthNeeded + labelPadding * 2) / 2

        // 绘制 Y 轴标签
        paint.textSize = titleTextSize
        paint.color = yLabelColor
        fontMetrics = paint.fontMetrics
        val totalHeight = paint.descent() - paint.ascent()
        val segmentHeight = totalHeight / 2
        // Baseline that vertically centres the bottom labels in a band half a text line high,
        // above bottomPadding.
        val y = height - bottomPadding - segmentHeight - (fontMetrics.ascent + fontMetrics.descent) / 2
        
        val startX = labelWidth * 2
        // Shifts the labels left by the part of the scroll that does not fill a whole column slot.
        val offsetX = startX - scrollOffset % (blockWidth + blockSpacing)
        
        // 计算起始列索引
        val startColumnIndex = (scrollOffset / (blockWidth + blockSpacing)).toInt() + 1
        // 绘制 Y 轴标签
        if (yLabels.isNotEmpty()) {
            // 使用外部提供的Y轴标签
            val labelCount = yLabels.size
            // The inclusive range draws visibleColumns + 1 labels, so a partly scrolled-in column
            // at the right edge also gets one.
            for (i in startColumnIndex..startColumnIndex + visibleColumns) {
                if (i - 1 < labelCount) {
                    val label = yLabels[i - 1]
                    val xStart = offsetX + (blockWidth + blockSpacing) * (i - startColumnIndex)
                    val textWidth = paint.measureText(label)
                    val xText = xStart + blockWidth / 2 - textWidth / 2  // 水平居中
                    canvas?.drawText(label, xText,y, paint)
                }
            }
        } else {
            // 使用默认生成的Y轴标签
            for (i in startColumnIndex..startColumnIndex + visibleColumns) {
                val label = i.toString()
                val xStart = offsetX + (blockWidth + blockSpacing) * (i - startColumnIndex)
                val textWidth = paint.measureText(label)
                val xText = xStart + blockWidth / 2 - textWidth / 2  // 水平居中
                canvas?.drawText(label, xText,y, paint)
            }
        }

        // 绘制X轴标签
        paint.textSize = labelTextSize
        paint.color = xLabelColor
        fontMetrics = paint.fontMetrics
        
        // 绘制X轴标签
        if (xLabels.isNotEmpty()) {
            // 使用外部提供的X轴标签
            for (i in 0..yCount) {
                if (i < xLabels.size) {
                    val label = xLabels[i]
                    val textWidth = paint.measureText(label)
                    val x = labelWidth - textWidth / 2  // 标签居中
                    val y = (yCount - 1 - i) * (blockHeight + blockSpacing) + blockHeight / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2
                    canvas?.drawText(label, x, y, paint)
                }
            }
        } else {
            // 使用默认生成的X轴标签
            for (i in 1..yCount) {
                val label = i.toString()
                val textWidth = paint.measureText(label)
                val x = labelWidth - textWidth / 2  // 标签居中
                val y = (yCount - i) * (blockHeight + blockSpacing) + blockHeight / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2
                canvas?.drawText(label, x, y, paint)
            }
        }

        // 绘制图表区域
        val chartStartX = labelWidth * 2  // 考虑双倍标签宽度
        val columnOffset = scrollOffset % (blockWidth + blockSpacing)
        val startIndex = (scrollOffset / (blockWidth + blockSpacing)).toInt()

        // 绘制可见列
        for (colIndex in startIndex..startIndex + visibleColumns) {
            // Each column sits one slot to the left of its index, minus the scroll remainder, and
            // is clamped to chartStartX so no block overlaps the label area.
            var currentX = chartStartX + (blockWidth + blockSpacing) * (colIndex - startIndex - 1) - columnOffset
            if (chartStartX > currentX) {
                currentX = chartStartX
            }
            val blocks = dataMap[colIndex]

            for (row in 1..yCount) {
                val top = (blockHeight + blockSpacing) * (row - 1)
                val blockCount = blocks?.get(row) ?: 0
                // 根据数据范围计算颜色
                val progress = when {
                    // A count of 0 gives progress 0, which blendColor maps to maxColor exactly.
                    blockCount == 0 -> 0f
                    // The steps do not run smoothly: 4 gives 1.0, 5 to 10 go above 1, and 11 jumps
                    // to 5.5. Any value of 1.0 or more is held at the far end of the gradient.
                    blockCount in 1..10 -> blockCount / 4.0f
                    blockCount in 11..30 -> blockCount * 2 / 4.0f
                    blockCount in 31..80 -> blockCount * 3 / 4.0f
                    else -> 1.0f
                }
                
                // 根据渐变计算当前颜色
                val color = blendColor(maxColor, minColor, progress.coerceIn(0f, 1f))
                paint.color = color
                canvas?.drawRect(currentX, top, currentX + blockWidth, top + blockHeight, paint)
            }
        }

        // 绘制部分列（如果有偏移）
        if (columnOffset > 0) {
            val partialBlocks = dataMap[startIndex + visibleColumns]
            val partialX = chartStartX + (blockWidth + blockSpacing) * visibleColumns - columnOffset
            for (row in 1..yCount) {
                val top = (blockHeight + blockSpacing) * (row - 1)
                val blockCount = partialBlocks?.get(row) ?: 0
                // 根据数据范围计算颜色，与主列保持一致
                val progress = when {
                    blockCount == 0 -> 0f
                    blockCount in 1..10 -> blockCount / 4.0f
                    blockCount in 11..30 -> blockCount * 2 / 4.0f
                    blockCount in 31..80 -> blockCount * 3 / 4.0f
                    else -> 1.0f
                }

                // 根据渐变计算当前颜色
                val color = blendColor(maxColor, minColor, progress.coerceIn(0f, 1f))

                paint.color = color
                canvas?.drawRect(partialX, top, width.toFloat(), top + blockHeight, paint)
            }
        }
    }

    /**
     * Repeats onDraw's label width sum, then splits the rest of the size among the blocks.
     * Example: w = 1000, label text 60 and padding 20 leave 900; eight visible columns with
     * spacing 2 give (900 - 14) / 8 = 110.75 per block. The height leaves room for one line of
     * label text and twice bottomPadding.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 动态计算标签宽度
        paint.textSize = titleTextSize
        val maxLabel = xLabels.getOrElse(0) {"6666"}
        val labelWidthNeeded = paint.measureText(maxLabel)

        // 设置标签宽度
        labelWidth = (labelWidthNeeded + labelPadding * 2) / 2

        // 根据可用宽高计算方块尺寸
        paint.textSize = labelTextSize
        val fontHeight = paint.descent() - paint.ascent()

        val availableWidth = w - labelWidthNeeded - labelPadding * 2
        blockWidth = (availableWidth - (blockSpacing * (visibleColumns - 1))) / visibleColumns

        val usableHeight = h - fontHeight - bottomPadding * 2
        blockHeight = (usableHeight - (blockSpacing * (yCount - 1))) / yCount

        // Offsets were measured in the old block width, so the scroll restarts at the first
        // column.
        scrollOffset = 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Always returns true so this view keeps receiving the MOVE and UP events of the gesture
        // it started.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                scrollDelta = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                scrollDelta = event.x - lastTouchX
                lastTouchX = event.x

                // A right drag that would push the offset below 0 is pinned at 0. A left drag past
                // (totalColumns - visibleColumns) slots is pinned at that maximum, and its delta
                // is zeroed so the subtraction below leaves the pinned value.
                if (scrollDelta > 0) {
                    if ((scrollOffset - scrollDelta) < 0) {
                        scrollDelta = 0f
                        scrollOffset = 0f
                    }
                } else {
                    if ((scrollOffset - scrollDelta) > ((blockWidth + blockSpacing) * (totalColumns - visibleColumns))) {
                        scrollDelta = 0f
                        scrollOffset =
                            (blockWidth + blockSpacing) * ((totalColumns - visibleColumns))
                    }
                }
                // A 10px left drag gives delta -10 and raises the offset by 10, which brings later
                // columns into view.
                scrollOffset -= scrollDelta

                postInvalidate()
            }

            MotionEvent.ACTION_UP -> {
                if (scrollOffset > 0) {
                    // 松手时对齐到最近的列
                    if (scrollOffset < ((blockWidth + blockSpacing) * ((totalColumns - visibleColumns)))) {
                        scrollDelta = 0f
                        scrollOffset =
                            ((scrollOffset / (blockWidth + blockSpacing)).roundToInt() * (blockWidth + blockSpacing))
                    }
                }
                postInvalidate()
            }

            else -> {
            }
        }
        return true
    }
}
