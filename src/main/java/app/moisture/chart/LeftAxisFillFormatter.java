/*
 * On each call to a, it returns field C of the left axis of the line chart it was built with. It
 * ignores both arguments, so the value follows whatever the axis currently holds.
 */
package app.moisture.chart;

import com.github.mikephil.charting.charts.LineChart;

import e.f.a.a.e.d_2;
import e.f.a.a.g.a.c_2;
import e.f.a.a.g.b.e_2;

public final class LeftAxisFillFormatter implements d_2 {
    public final LineChart lineChart;

    public LeftAxisFillFormatter(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    @Override
    public final float a(e_2 dataSet, c_2 dataProvider) {
        LineChart lineChart = this.lineChart;
        return lineChart.getAxisLeft().C;
    }
}
