/*
 * Sends a tap on a scheme row of the recommend adapter to BaseBindingAdapter.performItemClick,
 * along with the row's position and its Scheme.
 */
package app.report.observer.click;

import android.view.View;

import com.belveza.box.bean.Scheme;

import app.ui.base.BaseBindingAdapter;

public final class SchemeClickListener implements View.OnClickListener {
    public final RecommendAdapter owner;
    public final int position;
    /**
     * The fields are final, so a view rebound to another row needs a new listener to report that
     * row.
     */
    public final Scheme scheme;

    public SchemeClickListener(RecommendAdapter owner, int position, Scheme scheme) {
        this.owner = owner;
        this.position = position;
        this.scheme = scheme;
    }

    @Override
    public final void onClick(View view) {
        final RecommendAdapter owner = this.owner;
        int position = this.position;
        Scheme item = this.scheme;
        BaseBindingAdapter.performItemClick(owner, position, item, 0, 4, null);
    }
}
