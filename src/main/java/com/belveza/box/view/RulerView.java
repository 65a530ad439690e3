/*
 * Draws a vertical number ruler and turns vertical drags into numbers. A touch down records the
 * finger's y and the number; later events set downNum plus the whole marks moved. setCurNum clamps
 * to 0..300, tells the listener and redraws, and onDraw centres curSelectNum with 20 marks either
 * side.
 */
package com.belveza.box.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The guide's ruler (height, weight): whole numbers from 0 to 300 on marks 12 dp apart, the centred one selected. A
 * drag moves it one mark per 12 dp (up: larger) and tells the listener each new number.
 */
public class RulerView extends View {

    /** Told each number the ruler comes to. */
    public interface OnNumSelectListener {
        void onNumSelect(int num);
    }

    /**
     * One mark's spacing in pixels, also used for text size and stroke width; 12 dp is 36 px at
     * density 3.
     */
    private final float step = 12 * getResources().getDisplayMetrics().density;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnNumSelectListener listener;

    private int curSelectNum;

    /**
     * Number and finger y at touch down; every later event measures from these, not from the
     * previous event.
     */
    private int downNum;

    private float downY;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(step);
        paint.setStrokeWidth(step / 6);
    }

    public int getCurNum() {
        return curSelectNum;
    }

    /** Puts the ruler on num (kept within 0..300). */
    public void setCurNum(int num) {
        // Out-of-range input is clamped, so 350 gives 300 and -5 gives 0; the listener hears of
        // every call, even when the number is unchanged.
        curSelectNum = Math.max(0, Math.min(300, num));
        if (listener != null) listener.onNumSelect(curSelectNum);
        invalidate();
    }

    public int getCurSelectNum() {
        return curSelectNum;
    }

    public void setOnNumSelectListener(OnNumSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downNum = curSelectNum;
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            // The cast drops the fraction toward zero: with a 36 px step, a 100 px upward drag
            // gives +2 and a 30 px drag gives 0.
            int num = downNum + (int) ((downY - event.getY()) / step);
            if (num != curSelectNum) setCurNum(num);
        }
        // Returns true for every event so the view keeps receiving the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        for (int num = curSelectNum - 20; num <= curSelectNum + 20; num++) {
            // Marks are longest on multiples of 10, middle on multiples of 5, short otherwise;
            // larger numbers sit higher because y falls as num grows.
            float y = cy - (num - curSelectNum) * step, half = num % 10 == 0 ? 3 * step : num % 5 == 0 ? 2 * step : step;
            if (num < 0 || num > 300) continue;
            canvas.drawLine(cx - half, y, cx + half, y, paint);
            // Only multiples of 10 get a label, to the right of the mark.
            if (num % 10 == 0) canvas.drawText(String.valueOf(num), cx + 5 * step, y + step / 3, paint);
        }
        paint.setColor(Color.CYAN);
        // The selected line and number are drawn last, over the grey marks.
        canvas.drawLine(cx - 4 * step, cy, cx + 4 * step, cy, paint);
        canvas.drawText(String.valueOf(curSelectNum), cx - 6 * step, cy + step / 3, paint);
    }
}
