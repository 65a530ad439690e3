/*
 * Click handler for the add-image cell: a tap forwards the stored position to the adapter's
 * item-click dispatch with an empty path and action code 0.
 */
package app.feedback.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AddImageClickListener implements View.OnClickListener {
    public final FeedbackImageAdapter fragment;
    public final int position;

    @Override
    public final void onClick(View view) {
        BaseBindingAdapter this$0 = this.fragment;
        int i = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Code 0 marks the add cell, apart from -1 for viewing and 1 for removing an image in the
        // sibling listeners.
        this$0.dispatchItemClick(i, "", 0);
    }

    public AddImageClickListener(FeedbackImageAdapter fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
