/*
 * Click listener that forwards a tap on a moisture record to BaseBindingAdapter.onItemClick for
 * its adapter, passing the record and the position captured when the listener was built.
 */
package app.moisture.chart;

import android.view.View;

import com.belveza.box.bean.Moisture;

import app.ui.base.BaseBindingAdapter;

public final class MoistureClickListener implements View.OnClickListener {
    public final MoistureRecordAdapter adapter;
    public final int position;
    public final Moisture moisture;

    public MoistureClickListener(MoistureRecordAdapter moistureRecordAdapter, int position, Moisture moisture) {
        this.adapter = moistureRecordAdapter;
        this.position = position;
        this.moisture = moisture;
    }

    @Override
    public final void onClick(View view) {
        MoistureRecordAdapter moistureRecordAdapter = this.adapter;
        int position = this.position;
        Moisture moisture = this.moisture;
        // The stored position is reduced by one before it is reported, so a listener built with
        // position 3 reports index 2.
        BaseBindingAdapter.onItemClick(moistureRecordAdapter, position - 1, moisture, 0, 4, (Object) null);
    }
}
