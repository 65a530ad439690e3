/*
 * Handles each Result holding one page of moisture records for the record screen. Every result
 * first clears canLoadMore; a success appends the page to the view model's records and sets
 * hasMore and the adapter footer from the page size. It then either refreshes the whole adapter
 * (loadType 1) or adds the page's points to the adapter's chart, moves the chart view and reports
 * an inserted range. A failure steps loadType back by one unless it is 1 and toasts the exception
 * message. The fragment's records, hasMore, canLoadMore and loadType are the state shared with it.
 */
package app.water.analysis;

import app.util3.ToastUtils;
import app.moisture.chart.MoistureRecordAdapter;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Moisture;
import com.belveza.box.ui.water.fragment.AnalysisRecordFragment;
import com.github.mikephil.charting.charts.LineChart;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// Binds List<Moisture> to AnalysisRecordFragment (append new pages)
public final class RecordListObserver implements Observer {
    /**
     * The fragment whose paging flags, view model and adapter are read and written on each result.
     */
    public final AnalysisRecordFragment fragment;

    public RecordListObserver(AnalysisRecordFragment analysisRecordFragment) {
        this.fragment = analysisRecordFragment;
    }

    @Override
    public final void onChanged(Object o) {
        AnalysisRecordFragment recordFragment = this.fragment;
        // A non-Result argument throws ClassCastException here; a null fragment or result makes
        // the Intrinsics checks throw.
        Result result = (Result) o;
        Intrinsics.checkNotNullParameter(recordFragment, "this$0");
        // Cleared before the result is examined, so it is false after every result, success or
        // failure, including the paths that throw later.
        recordFragment.canLoadMore = false;
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.rawValue(result);
        // Only a Result.Failure wrapper in the raw value counts as failure.
        boolean isFailure = value instanceof Result.Failure;
        if (!isFailure) {
            List list = (List) (isFailure ? null : value);
            // A successful null is treated like an empty page.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // An empty page ends paging: hasMore goes false and the footer is hidden, while
            // records and the adapter stay as they were.
            if (list.isEmpty()) {
                recordFragment.hasMore = false;
                recordFragment.getAdapter().setFooterVisible(false);
            } else {
                // The record count before the append fixes where the new rows start; with 20 old
                // records and a 20-record page, size is 20 and records grows to 40.
                int size = recordFragment.getViewModel().records.size();
                // addAll appends after the existing records, so earlier pages keep their
                // positions.
                recordFragment.getViewModel().records.addAll(list);
                int count = list.size();
                // A page with fewer than 20 records is the last one
                if (count < 20) {
                    recordFragment.hasMore = false;
                    recordFragment.getAdapter().setFooterVisible(false);
                } else {
                    // A full page of exactly 20 keeps paging on even if no records remain; the
                    // next, empty page then turns it off through the branch above.
                    recordFragment.hasMore = true;
                    recordFragment.getAdapter().setFooterVisible(true);
                }
                // loadType 1 redraws the whole list; any other value goes the incremental way,
                // updating the chart before telling the adapter which rows were inserted.
                if (recordFragment.loadType == 1) {
                    recordFragment.getAdapter().notifyDataSetChanged();
                } else {
                    MoistureRecordAdapter adapter = recordFragment.getAdapter();
                    // Inserted rows start one past the old record count: 20 old records give start
                    // 21, so a 20-record page is reported as positions 21 to 40.
                    int start = size + 1;
                    int insertedCount = list.size();
                    // A null adapter throws here, before any chart change or notification.
                    Objects.requireNonNull(adapter);
                    Intrinsics.checkNotNullParameter(list, "moistures");
                    e.f.a.a.b.a chart = adapter.chart;
                    // Each step on adapter.chart checks it for null on its own, so without a chart
                    // all chart work is skipped and only the insert notification at the end runs.
                    if (chart != null) {
                        // At least 6 x units stay visible once the new points are in.
                        chart.setVisibleXRangeMinimum(6.0F);
                    }
                    e.f.a.a.b.b_2 chart2 = adapter.chart;
                    e.f.a.a.c.a xAxis;
                    if (chart2 == null) {
                        xAxis = null;
                    } else {
                        xAxis = chart2.getXAxis();
                    }
                    if (xAxis != null) {
                        // The axis receives the last item index, one less than the adapter's item
                        // count: 41 items pass 40.
                        xAxis.f(adapter.items.size() - 1);
                    }
                    e.f.a.a.b.b_2 chart3 = adapter.chart;
                    if (chart3 != null) {
                        e.f.a.a.d.d_2 data = (e.f.a.a.d.g_2) chart3.getData();
                        // With no chart data no points are added, but the chart call, the view
                        // move and the insert notification after the switch still run.
                        if (data != null) {
                            e.f.a.a.g.b.d_2 dataSet = (e.f.a.a.g.b.e_2) data.b(0);
                            // adapter.metric picks which parameter of each new record becomes the
                            // point's y value: 0 water rate, 1 fat rate, 2 muscle, 3 bone, 4 BMR,
                            // 5 VFAL, 6 BMI, 7 body age; any other value adds no points.
                            switch (adapter.metric) {
                                case 0:
                                    {
                                        // Records are added in list order, one point per record.
                                        Iterator iterator = list.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();
                                            int nextIndex = index + 1;
                                            // index only counts items; the check throws once the
                                            // count passes Integer.MAX_VALUE and wraps negative.
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            Moisture moisture = (Moisture) next;
                                            // The x value is data.d() + 1.0F, computed anew for
                                            // each record rather than once before the loop.
                                            dataSet.o(new e.f.a.a.d.f_2(data.d() + 1.0F,
                                                    moisture.getBodyOutputJSON().getWaterRate()));
                                            index = nextIndex;
                                        }
                                        break;
                                    }
                                case 1:
                                    {
                                        Iterator iterator = list.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();
                                            int nextIndex = index + 1;
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            Moisture moisture = (Moisture) next;
                                            dataSet.o(new e.f.a.a.d.f_2(data.d() + 1.0F,
                                                    moisture.getBodyOutputJSON().getFatRate()));
                                            index = nextIndex;
                                        }
                                        break;
                                    }
                                case 2:
                                    {
                                        Iterator iterator = list.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();
                                            int nextIndex = index + 1;
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            Moisture moisture = (Moisture) next;
                                            dataSet.o(new e.f.a.a.d.f_2(data.d() + 1.0F,
                                                    moisture.getBodyOutputJSON().getMuscle()));
                                            index = nextIndex;
                                        }
                                        break;
                                    }
                                case 3:
                                    {
                                        Iterator iterator = list.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();
                                            int nextIndex = index + 1;
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            Moisture moisture = (Moisture) next;
                                            dataSet.o(new e.f.a.a.d.f_2(data.d() + 1.0F,
                                                    moisture.getBodyOutputJSON().getBone()));
                                            index = nextIndex;
                                        }
                                        break;
                                    }
                                case 4:
                                    {
                                        Iterator iterator = list.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();
                                            int nextIndex = index + 1;
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            Moisture moisture = (Moisture) next;
                                            dataSet.o(new e.f.a.a.d.f_2(data.d() + 1.0F,
                                                    moisture.getBodyOutputJSON().getBMR()));
                                            index = nextIndex;
                                        }
                                        break;
                                    }
                                case 5:
                                    {
                                        Iterator iterator = list.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();
                                            int nextIndex = index + 1;
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            Moisture moisture = (Moisture) next;
                                            dataSet.o(new e.f.a.a.d.f_2(data.d() + 1.0F,
                                                    moisture.getBodyOutputJSON().getVFAL()));
                                            index = nextIndex;
                                        }
                                        break;
                                    }
                                case 6:
                                    {
                                        Iterator iterator = list.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();
                                            int nextIndex = index + 1;
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            Moisture moisture = (Moisture) next;
                                            dataSet.o(new e.f.a.a.d.f_2(data.d() + 1.0F,
                                                    moisture.getBodyOutputJSON().getBMI()));
                                            index = nextIndex;
                                        }
                                        break;
                                    }
                                case 7:
                                    {
                                        Iterator iterator = list.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();
                                            int nextIndex = index + 1;
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            Moisture moisture = (Moisture) next;
                                            dataSet.o(new e.f.a.a.d.f_2(data.d() + 1.0F,
                                                    moisture.getBodyOutputJSON().getBodyAge()));
                                            index = nextIndex;
                                        }
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                    }
                    // Called after all points are in and before the view is moved.
                    e.f.a.a.b.a chart4 = adapter.chart;
                    if (chart4 != null) {
                        chart4.j();
                    }
                    LineChart lineChart = adapter.chart;
                    if (lineChart != null) {
                        // Moves the chart view along the x axis, right away once the chart has a size, else later
                        e.f.a.a.k.h_2 viewPortHandler = lineChart.x;
                        e.f.a.a.k.f_2 transformer = lineChart.i0;
                        // The job carries the view port handler, the transformer and the chart,
                        // with an x of start minus insertedCount and a y of 0: start 21 with 20
                        // inserted gives x 1.0.
                        e.f.a.a.h.b_2 job = (e.f.a.a.h.a) e.f.a.a.h.a.h.b();
                        job.c = viewPortHandler;
                        job.d = (float) start - insertedCount;
                        job.e_4 = 0.0F;
                        job.f = transformer;
                        job.g = lineChart;
                        e.f.a.a.k.h_2 handler = lineChart.x;
                        if (handler.d > 0.0F && handler.c > 0.0F) {
                            lineChart.post(job);
                        } else {
                            lineChart.I.add(job);
                        }
                    }
                    // Notified last, after the chart changes, using start and insertedCount from
                    // above.
                    adapter.notifyItemRangeInserted(start, insertedCount);
                }
            }
        } else {
            // On failure the records, hasMore and the footer are left alone; loadType steps back
            // by one unless it is 1, so 3 becomes 2 while 1 stays 1.
            int type = recordFragment.loadType;
            if (type != 1) {
                type--;
                recordFragment.loadType = type;
            }
            // Nothing is shown when ResultReader gives no exception or the message is null.
            Throwable th = ResultReader.exceptionOf(result);
            if (th != null) {
                String message = th.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
