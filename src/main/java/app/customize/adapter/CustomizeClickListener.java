/*
 * Click handler bound to one adapter row. It keeps the adapter, the row position and that row's
 * Customize item, and on each click it passes all three to the adapter's dispatchItemClick with -1
 * as the last argument.
 */
package app.customize.adapter;

import android.view.View;

import com.belveza.box.bean.Customize;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CustomizeClickListener implements View.OnClickListener {
    public final CustomizeAdapter owner;
    public final int position;
    public final Customize customize;

    public CustomizeClickListener(CustomizeAdapter owner, int position, Customize customize) {
        this.owner = owner;
        this.position = position;
        this.customize = customize;
    }

    @Override
    public final void onClick(View view) {
        CustomizeAdapter this$0 = this.owner;
        int i = this.position;
        Customize $customize = this.customize;
        // The clicked View is ignored. A null owner or item throws here before anything is
        // dispatched.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($customize, "$customize");
        this$0.dispatchItemClick(i, $customize, -1);
    }
}
