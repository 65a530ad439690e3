/*
 * Passes a tap on a tea row of the recommend adapter to BaseBindingAdapter.performItemClick, with
 * the row position and its Tea.
 */
package app.report.observer.click;

import android.view.View;

import com.belveza.box.bean.Tea;

import app.ui.base.BaseBindingAdapter;

public final class TeaClickListener implements View.OnClickListener {
    public final RecommendAdapter owner;
    public final int position;
    /**
     * Set once at construction; rebinding a view to a different tea means attaching a fresh
     * listener.
     */
    public final Tea tea;

    public TeaClickListener(RecommendAdapter owner, int position, Tea tea) {
        this.owner = owner;
        this.position = position;
        this.tea = tea;
    }

    @Override
    public final void onClick(View view) {
        final RecommendAdapter owner = this.owner;
        int position = this.position;
        Tea item = this.tea;
        BaseBindingAdapter.performItemClick(owner, position, item, 0, 4, null);
    }
}
