package app.tea.adapter2;

import android.view.View;

import com.belveza.box.bean.Tea;

import app.base.BaseListAdapter;

/**
 * Binds click to the item captured for this row of the mixed list.
 */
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
        // Mask 4 leaves the third argument at its default, as in the other adapters.
        BaseListAdapter.onItemClick$default(this.adapter, this.position, this.tea, 0, 4, null);
    }
}
