package app.tea.adapter2;

import android.view.View;

import com.belveza.box.bean.Tea;


/**
 * Captures adapter, row position and item at bind time, so a click reports the row as it was
 * bound, not as it is now.
 */
public final class TeaItemClickListener implements View.OnClickListener {

    public final TeaAdapter adapter;
    public final int position;
    public final Tea tea;

    public TeaItemClickListener(TeaAdapter adapter, int position, Tea tea) {
        this.adapter = adapter;
        this.position = position;
        this.tea = tea;
    }

    @Override
    public final void onClick(View view) {
        // -1 is the default child position: the click is on the row itself
        this.adapter.dispatchItemClick(this.position, this.tea, -1);
    }
}
