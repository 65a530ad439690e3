// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.wheel.gesture.WheelFlingListener;
import app.wheel.task.WheelHandler;

/**
 * One wheel of a picker: its items drawn above and below a centre line. Dragging scrolls it, a fling keeps it
 * turning (app/wheel's WheelFlingListener and SmoothScrollTask), a tap brings the tapped item to the centre; it then
 * settles on the nearest item and, through app/wheel's WheelHandler, tells f. Its content description reads the
 * centred item, as a screen reader (and the launcher's screen output) would read it.
 */
public class WheelView extends View {
    private static ScheduledExecutorService scroller;

    /** Told each item the wheel settles on. */
    public OnItemSelectedListener f;
    /** Loops: the first item follows the last. */
    public boolean E;
    /**
     * Every wheel shares one daemon fling thread in this stub; the library's WheelView gives each
     * wheel its own single-thread executor.
     */
    public final ScheduledExecutorService i = scroller();
    public ScheduledFuture<?> j;

    private final Handler handler = new WheelHandler(this);
    private final GestureDetector gestures;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> items = Collections.emptyList();
    private String label = "";
    private boolean labelOnCentreOnly = true;
    private int visible = 7, centreColour = 0xFF2A2A2A, outColour = 0xFFA8A8A8, dividerColour = 0xFFD5D5D5;
    private float spacing = 1.6f;
    private int initPosition;
    private volatile float totalScrollY;
    private float lastY, downY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        gestures = new GestureDetector(context, new WheelFlingListener(this));
        gestures.setIsLongpressEnabled(false);
    }

    private static synchronized ScheduledExecutorService scroller() {
        if (scroller == null) {
            scroller = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "wheel-fling");
                t.setDaemon(true);
                return t;
            });
        }
        return scroller;
    }

    /** The items, shown as String.valueOf(item); the centred item stays where it can. */
    public void setItems(List<?> items) {
        this.items = items == null ? Collections.<Object>emptyList() : items;
        setCurrentItem(getCurrentItem());
    }

    public void setCurrentItem(int index) {
        a();
        initPosition = Math.max(0, Math.min(index, getItemsCount() - 1));
        totalScrollY = 0;
        announce();
        invalidate();
    }

    /** A label after the items (e.g. 年); centreOnly puts it on the centred item only. */
    public void setLabel(String label, boolean centreOnly) {
        this.label = label == null ? "" : label;
        labelOnCentreOnly = centreOnly;
        announce();
        invalidate();
    }

    /** Text size in px (0 keeps 18sp), colours of the centred and the other items and of the divider, item height
     *  as a multiple of the text's, and how many items show. */
    public void setStyle(float textSize, int centre, int out, int divider, float spacing, int visible) {
        if (textSize > 0) paint.setTextSize(textSize);
        centreColour = centre;
        outColour = out;
        dividerColour = divider;
        if (spacing > 0) this.spacing = spacing;
        if (visible > 0) this.visible = visible;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return Math.max(1f, paint.getTextSize() * spacing);
    }

    /** The index of the item at the centre line. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        int n = initPosition + Math.round(totalScrollY / getItemHeight());
        return E ? Math.floorMod(n, count) : Math.max(0, Math.min(n, count - 1));
    }

    /** The wheel's own handler: app/wheel's tasks send it their redraw, settle and selected messages. */
    @Override
    public Handler getHandler() {
        return handler;
    }

    /** Stops a fling still turning the wheel. */
    public void a() {
        if (j != null) {
            j.cancel(true);
            j = null;
        }
    }

    /** Settles on the nearest item and has the handler report it. */
    public void g(int action) {
        a();
        float h = getItemHeight();
        totalScrollY = clamp(Math.round(totalScrollY / h) * h);
        announce();
        invalidate();
        handler.sendEmptyMessage(3000);
    }

    private float clamp(float scrollY) {
        if (E) return scrollY;
        float h = getItemHeight();
        return Math.max(-initPosition * h, Math.min(scrollY, (getItemsCount() - 1 - initPosition) * h));
    }

    private String text(int index) {
        return String.valueOf(items.get(index));
    }

    private void announce() {
        setContentDescription(getItemsCount() == 0 ? null : text(getCurrentItem()) + label);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(getItemHeight() * visible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) return;
        float h = getItemHeight(), centre = getHeight() / 2f;
        paint.setColor(dividerColour);
        canvas.drawLine(0, centre - h / 2, getWidth(), centre - h / 2, paint);
        canvas.drawLine(0, centre + h / 2, getWidth(), centre + h / 2, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float position = initPosition + totalScrollY / h;
        int first = (int) Math.floor(position) - visible / 2 - 1;
        // Items are drawn flat and evenly spaced; the library's WheelView bends them as if on a
        // turning cylinder, shrinking them toward the top and bottom.
        for (int n = first; n <= first + visible + 2; n++) {
            if (!E && (n < 0 || n >= count)) continue;
            boolean centred = Math.abs(n - position) < 0.5f;
            paint.setColor(centred ? centreColour : outColour);
            String text = text(Math.floorMod(n, count)) + (centred || !labelOnCentreOnly ? label : "");
            canvas.drawText(text, getWidth() / 2f, centre + (n - position) * h - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) return false;
        boolean flung = gestures.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                a();
                lastY = downY = event.getY();
                dragged = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(event.getY() - downY) > Math.min(ViewConfiguration.get(getContext()).getScaledTouchSlop(), getItemHeight() / 2);
                totalScrollY = clamp(totalScrollY + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            default:
                if (flung) break;
                if (!dragged) {
                    // A tap: the tapped item comes to the centre.
                    float h = getItemHeight();
                    totalScrollY = clamp(totalScrollY + Math.round((downY - getHeight() / 2f) / h) * h);
                }
                g(1);
        }
        return true;
    }
}
