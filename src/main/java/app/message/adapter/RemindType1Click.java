/*
 * Click listener that passes a remind-list body to DeviceMessageAdapter.dispatchItemClick. The
 * first argument is the fixed value 1, not a row position, and that value is the only difference
 * from RemindType2Click and RemindType3Click.
 */
package app.message.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import com.belveza.box.http.response.GetRemindListResponse;

public final class RemindType1Click implements View.OnClickListener {
    public final DeviceMessageAdapter owner;
    public final GetRemindListResponse.DeviceBody.Body message;

    @Override
    public final void onClick(View view) {
        this.owner.dispatchItemClick(1, this.message);
    }

    public RemindType1Click(DeviceMessageAdapter deviceMessageAdapter, GetRemindListResponse.DeviceBody.Body body) {
        this.owner = deviceMessageAdapter;
        this.message = body;
    }
}
