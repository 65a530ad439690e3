/*
 * Click handler for one row of a ReselectAdapter that moves the adapter's single selected position
 * to this row. It asks the adapter to rebind the old row and marks this row's check image selected
 * through its binding. It then dispatches the click.
 */
package app.plan.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.databinding.ItemSettingBinding;
import app.ui.base.BaseBindingAdapter;

public final class StageClickListener implements View.OnClickListener {
    public final ReselectAdapter adapter;
    public final ViewBinding binding;
    public final int position;

    public StageClickListener(ReselectAdapter reselectAdapter, int position, ViewBinding viewBinding) {
        this.adapter = reselectAdapter;
        this.position = position;
        this.binding = viewBinding;
    }

    @Override
    public final void onClick(View view) {
        ReselectAdapter adapter = this.adapter;
        int position = this.position;
        int previous = adapter.selectedPosition;
        // A click on the row that is already selected is ignored.
        if (previous != position) {
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(previous);
            ((ItemSettingBinding) this.binding).ivSelected.setSelected(true);
            // Uses the static dispatch form with an empty string as the item and the fixed
            // arguments 0, 4 and null.
            BaseBindingAdapter.dispatchItemClick(adapter, position, "", 0, 4, null);
        }
    }
}
