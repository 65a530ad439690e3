/*
 * Forwards a row click to RecommendTeaAdapter.dispatchItemClick with the row's position and Tea,
 * but only when the row's root view is not in the selected state. The binding must be a
 * TextViewRootBinding, or the cast in onClick throws ClassCastException.
 */
package app.tea.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.bean.Tea;

import app.databinding.TextViewRootBinding;

public final class SelectedCheckClickListener implements View.OnClickListener {
    public final RecommendTeaAdapter adapter;
    public final ViewBinding binding;
    public final int position;
    public final Tea tea;

    public SelectedCheckClickListener(ViewBinding binding, RecommendTeaAdapter adapter, int position, Tea tea) {
        this.binding = binding;
        this.adapter = adapter;
        this.position = position;
        this.tea = tea;
    }

    @Override
    public final void onClick(View view) {
        // an already selected item is not clicked again
        if (!((TextViewRootBinding) binding).rootView.isSelected()) {
            adapter.dispatchItemClick(position, tea, -1);
        }
    }
}
