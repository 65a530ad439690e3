package app.login.welcome.dialog;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance captures the position the item had when bound.
 */
public final class ItemClickListener implements View.OnClickListener {
    public ItemClickListener(WelcomePageAdapter welcomePageAdapter, int position) {
        this.owner = welcomePageAdapter;
        this.position = position;
    }

    public final WelcomePageAdapter owner;
    public final int position;

    /*
     * Item click handler
     * After a item is clicked, we pass the event with its position
     * to the dispatchItemClick method defined in the base adapter.
     */
    @Override
    public final void onClick(View view) {
        {
            WelcomePageAdapter adapter = this.owner;
            int position = this.position;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            // Passes an empty string and a default flag through the base adapter, so only the
            // position identifies the click.
            BaseBindingAdapter.dispatchItemClick(adapter, position, "", 0, 4, null);
        }
    }
}
