/*
 * Click handler for one device row. It keeps the adapter, row index and device event it was built
 * with, and passes them to BaseBindingAdapter.onItemClick each time the row is clicked.
 */
package app.ble.device.click;

import android.view.View;

import com.belveza.box.bean.BLEStateEvent;

import app.ui.base.BaseBindingAdapter;

public final class DeviceClickListener implements View.OnClickListener {

	public final               DeviceListAdapter owner;
	public final               int               index;
	public final               BLEStateEvent     device;
	@Override public final void onClick(View view) {
		BaseBindingAdapter.onItemClick(
				this.owner,
				this.index,
				this.device,
				0,
				4, null);
	}
	public DeviceClickListener(
			DeviceListAdapter adapter,
			int index,
			BLEStateEvent device) {
		this.owner = adapter;
		this.index = index;
		this.device = device;
	}

}
