/*
 * Click handler for SchemeGridAdapter items that forwards the position and Scheme captured when it
 * was created to dispatchItemClick, with -1 as the last argument; unlike the list adapter's
 * listener it keeps no selection state and dispatches on every click, repeats included.
 */
package app.ui.scheme;

import android.view.View;

import com.belveza.box.bean.Scheme;


import kotlin.jvm.internal.Intrinsics;

public final class SchemeClickListener implements View.OnClickListener {
    public final int position;
    public final Scheme scheme;
    public final SchemeGridAdapter adapter;

    public SchemeClickListener(SchemeGridAdapter schemeGridAdapter, int i, Scheme scheme) {
        this.adapter = schemeGridAdapter;
        this.position = i;
        this.scheme = scheme;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SchemeGridAdapter schemeGridAdapter = this.adapter;
        int i = this.position;
        Scheme scheme = this.scheme;
        Intrinsics.checkNotNullParameter(schemeGridAdapter, "this$0");
        // Both the adapter and the scheme must be non-null, or Intrinsics throws
        // NullPointerException before the dispatch.
        Intrinsics.checkNotNullParameter(scheme, "$scheme");
        schemeGridAdapter.dispatchItemClick(i, scheme, -1);
    }
}
