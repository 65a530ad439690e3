package app.tea.adapter2;

import android.view.View;

import com.belveza.box.bean.Tea;

import app.base.BaseListAdapter;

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
        // Default-argument call: mask 4 leaves the third parameter at its default value
        BaseListAdapter.onItemClick$default(this.adapter, this.position, this.tea, 0, 4, null);
    }
}
