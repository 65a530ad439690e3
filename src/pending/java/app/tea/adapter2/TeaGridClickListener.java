package app.tea.adapter2;

import android.view.View;

import com.belveza.box.bean.Tea;

import app.base.BaseListAdapter;

/**
 * Grid row click; the item is the one captured when the row was bound.
 */
public final class TeaGridClickListener implements View.OnClickListener {

    public final SearchAdapter adapter;
    public final int position;
    public final Tea tea;

    public TeaGridClickListener(SearchAdapter adapter, int position, Tea tea) {
        this.adapter = adapter;
        this.position = position;
        this.tea = tea;
    }

    @Override
    public final void onClick(View view) {
        // Mask 4 leaves the third argument at its default value.
        BaseListAdapter.onItemClick$default(this.adapter, this.position, this.tea, 0, 4, null);
    }
}
