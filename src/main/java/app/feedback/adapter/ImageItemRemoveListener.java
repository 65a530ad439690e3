/*
 * Click handler for an image's remove control: a tap passes the captured position and image path
 * to the adapter's item-click dispatch with action code 1.
 */
package app.feedback.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItemRemoveListener implements View.OnClickListener {
    public final FeedbackImageAdapter fragment;
    public final int position;
    public final String path;

    @Override
    public final void onClick(View view) {
        BaseBindingAdapter this$0 = this.fragment;
        int i = this.position;
        String str = this.path;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null path throws here before anything is dispatched.
        Intrinsics.checkNotNullParameter(str, "$path");
        // 1 marks removal, apart from 0 for the add cell and -1 for a plain image tap.
        this$0.dispatchItemClick(i, str, 1);
    }

    public ImageItemRemoveListener(FeedbackImageAdapter fragment, int position, String path) {
        this.fragment = fragment;
        this.position = position;
        this.path = path;
    }
}
