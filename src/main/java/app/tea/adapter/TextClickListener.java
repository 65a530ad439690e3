/*
 * Reports a click on a TopTeaAdapter row as its position plus the text shown in the row's
 * textView.
 */
package app.tea.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.databinding.TextWithDividersBinding;

public final class TextClickListener implements View.OnClickListener {
    public final TopTeaAdapter adapter;
    /**
     * Must be a TextWithDividersBinding, since onClick casts it and throws ClassCastException
     * otherwise; the text is read when the click happens, not at construction.
     */
    public final ViewBinding binding;
    public final int position;

    public TextClickListener(TopTeaAdapter adapter, int position, ViewBinding binding) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // -1: the click is on the row, not on one of its children
        adapter.dispatchItemClick(position, ((TextWithDividersBinding) binding).textView.getText(), -1);
    }
}
