/*
 * Moves the adapter's single selection to a tapped category image row: the old row is refreshed
 * through notifyItemChanged, the tapped row is highlighted on its own binding, and then the click
 * is forwarded with the row's category.
 */
package app.tea.adapter2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

import app.databinding.ImageRowBinding;

public final class SelectableItemClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final int position;
    public final ViewBinding binding;

    public SelectableItemClickListener(CategoryAdapter adapter, int position, ViewBinding binding) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int previous = this.adapter.selectedPosition;
        // Tapping the row that is already selected does nothing, not even a dispatch. Example:
        // with selection 2, tapping row 5 sets the selection to 5, refreshes row 2 and paints row
        // 5.
        if (previous != this.position) {
            this.adapter.selectedPosition = this.position;
            this.adapter.notifyItemChanged(previous);
            ImageRowBinding rowBinding = (ImageRowBinding) this.binding;
            View viewFlag = rowBinding.viewFlag;
            viewFlag.setVisibility(View.VISIBLE);
            rowBinding.getRoot().setBackgroundColor(this.adapter.getContext().getResources().getColor(R.color.color_1D1E1E));
            this.adapter.dispatchItemClick(this.position, this.adapter.getCategories().get(this.position), -1);
        }
    }
}
