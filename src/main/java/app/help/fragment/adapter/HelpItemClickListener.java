/*
 * Forwards a click on one Help row to HelpAdapter.dispatchItemClick with the position and Help
 * captured when the listener was built, passing -1 as the third argument.
 */
package app.help.fragment.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import com.belveza.box.bean.Help;

import kotlin.jvm.internal.Intrinsics;

public final class HelpItemClickListener implements View.OnClickListener {
    public final HelpAdapter owner;
    public final int position;
    public final Help help;

    public HelpItemClickListener(HelpAdapter helpAdapter, int position, Help help) {
        this.owner = helpAdapter;
        this.position = position;
        this.help = help;
    }

    @Override
    public final void onClick(View view) {
        HelpAdapter helpAdapter = this.owner;
        // The position is fixed at construction, so it is the row's index at bind time, not at
        // click time.
        int position = this.position;
        Help help = this.help;
        Intrinsics.checkNotNullParameter(helpAdapter, "this$0");
        Intrinsics.checkNotNullParameter(help, "$help");
        helpAdapter.dispatchItemClick(position, help, -1);
    }
}
