// MPAndroidChart stand-in. No registry serves MPAndroidChart, and a chart library is a renderer, so this is a plain
// one with only the members the app's callers use, under the names they use (com.github.mikephil.charting.* and the
// obfuscated e.f.a.a.*). A chart keeps the data it is given, draws it plainly (lines, dots, a pie, a radar web, axis
// labels through the callers' formatters) and lists it as its content description, which the launcher prints.
package e.f.a.a.b;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

import app.ui.animation.Easings;
import e.f.a.a.d.d_2;
import e.f.a.a.i.ChartTouchListener;
import e.f.a.a.i.OnChartGestureListener;
import e.f.a.a.k.h_2;

/** Chart: the base of every chart. */
public abstract class b_2 extends View implements ValueAnimator.AnimatorUpdateListener {
    /** The data; highlighting on tap; the highlighted values; the touch state. */
    public d_2 b;
    public boolean D = true;
    public Highlight[] E;
    public final ChartTouchListener n = new ChartTouchListener();
    /** The animator (phases), the content's size (x.d wide, x.c high) and the jobs that wait for a size. */
    public final ChartAnimator y = new ChartAnimator(this);
    public final h_2 x = new h_2();
    public final ArrayList<Runnable> I = new ArrayList<>();
    final Description description = new Description();
    final Legend legend = new Legend();
    final XAxis xAxis = new XAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float extraLeft, extraTop, extraRight, extraBottom;
    protected boolean touchEnabled = true;
    protected OnChartGestureListener gestureListener;
    OnChartValueSelectedListener selectedListener;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public d_2 getData() {
        return b;
    }

    public void setData(d_2 data) {
        b = data;
        j();
    }

    /** notifyDataSetChanged: lists the data as the content description and draws it again. */
    public void j() {
        StringBuilder s = new StringBuilder();
        if (b != null) {
            for (DataSet set : b.sets) {
                if (s.length() > 0) s.append("; ");
                if (!set.label.isEmpty()) s.append(set.label).append(": ");
                for (int i = 0; i < set.entries.size(); i++) {
                    Entry e = set.entries.get(i);
                    if (i > 0) s.append(", ");
                    String name = entryName(e, i);
                    if (!name.isEmpty()) s.append(name).append(' ');
                    s.append(b.format(e.getY()));
                }
            }
        }
        setContentDescription(s.toString());
        invalidate();
    }

    /** What the description calls an entry: its x label. */
    protected String entryName(Entry e, int index) {
        return xAxis.label(e.getX());
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public boolean isHighlightPerTapEnabled() {
        return D;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        D = enabled;
    }

    public void highlightValues(Highlight[] highs) {
        E = highs;
        invalidate();
    }

    /**
     * Empty here, as is the friction setter below, because this chart has no touch highlighting
     * and no drag deceleration, unlike MPAndroidChart.
     */
    public void setMaxHighlightDistance(float distance) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void animateXY(int durationX, int durationY, Easings.EasingInterpolator easing) {
        y.a(durationX, easing).start();
        animateY(durationY, easing);
    }

    public void animateY(int duration, Easings.EasingInterpolator easing) {
        android.animation.ObjectAnimator animator = y.b(duration, easing);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        x.d = w - getPaddingLeft() - getPaddingRight();
        x.c = h - getPaddingTop() - getPaddingBottom();
        if (x.d > 0 && x.c > 0) {
            for (Runnable job : I) post(job);
            I.clear();
        }
    }

    /** A touch starts and ends a gesture for the gesture listener; a tap tells the value listener nothing was hit. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No entry is ever selected by touch here, since lifting a finger always reports that
        // nothing was selected, while MPAndroidChart highlights the touched value and calls
        // onValueSelected.
        if (!touchEnabled) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN && gestureListener != null) {
            gestureListener.a(event, ChartTouchListener.ChartGesture.NONE);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (gestureListener != null) gestureListener.g(event, ChartTouchListener.ChartGesture.DRAG);
            if (selectedListener != null) selectedListener.onNothingSelected();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without entries nothing at all is drawn here, whereas MPAndroidChart writes its no-data
        // text when the chart has no data.
        if (b == null || b.d() == 0) return;
        draw(canvas, extraLeft + getPaddingLeft(), extraTop + getPaddingTop(),
                getWidth() - extraRight - getPaddingRight(), getHeight() - extraBottom - getPaddingBottom());
    }

    /** Draws the data inside that box. */
    protected abstract void draw(Canvas canvas, float left, float top, float right, float bottom);
}
