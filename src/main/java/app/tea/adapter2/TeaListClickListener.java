/*
 * Forwards a tap on one row of TeaMixedAdapter to its dispatchItemClick, passing the row position
 * and Tea that were captured when the listener was built.
 */
package app.tea.adapter2;

import android.view.View;

import com.belveza.box.bean.Tea;


public final class TeaListClickListener implements View.OnClickListener {

    public final TeaMixedAdapter adapter;
    public final int position;
    public final Tea tea;

    public TeaListClickListener(TeaMixedAdapter adapter, int position, Tea tea) {
        this.adapter = adapter;
        this.position = position;
        this.tea = tea;
    }

    @Override
    public final void onClick(View view) {
        // -1 is the default child position, as in the other adapters.
        this.adapter.dispatchItemClick(this.position, this.tea, -1);
    }
}
