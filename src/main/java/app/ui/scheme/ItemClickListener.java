/*
 * Row click handler for SchemeAdapter that makes the clicked position the single selected row. It
 * stores the new selection, marks the row's text view selected directly, refreshes the previously
 * selected row, and reports the click with the scheme at that position.
 */
package app.ui.scheme;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.databinding.SingleTextBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ViewBinding binding;
    public final int position;
    public final SchemeAdapter adapter;

    public ItemClickListener(SchemeAdapter schemeAdapter, int i, ViewBinding viewBinding) {
        this.adapter = schemeAdapter;
        this.position = i;
        this.binding = viewBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SchemeAdapter schemeAdapter = this.adapter;
        int i = this.position;
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNullParameter(schemeAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewBinding, "$binding");
        int i2 = schemeAdapter.selectedPosition;
        // Clicking the row that is already selected does nothing, not even a repeat dispatch.
        // Example: with selectedPosition 2, a click on row 5 sets it to 5, redraws row 2, and
        // dispatches (5, schemes.get(5), -1).
        if (i2 != i) {
            schemeAdapter.selectedPosition = i;
            ((SingleTextBinding2) viewBinding).messageText.setSelected(true);
            // Only the old row is notified; the new row changes in place through setSelected, and
            // the cast requires the binding to be a SingleTextBinding2.
            schemeAdapter.notifyItemChanged(i2);
            schemeAdapter.dispatchItemClick(i, schemeAdapter.schemes.get(i), -1);
        }
    }
}
