/*
 * Gives MPAndroidChart the y-value down to which a line dataset's area fill is drawn, taken from
 * the wrapped chart's left axis so all filled datasets share one baseline.
 */
package app.healthy.target.plan.adapter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import kotlin.jvm.internal.Intrinsics;

public final class AxisMinimumFormatter implements IFillFormatter {
    public final LineChart lineChart;

    public AxisMinimumFormatter(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    @Override
    public final float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        LineChart chart = this.lineChart;
        Intrinsics.checkNotNullParameter(chart, "$lineChart");
        // Both arguments are ignored; the left axis's C value is read again on each call rather
        // than cached.
        return chart.getAxisLeft().C;
    }
}
