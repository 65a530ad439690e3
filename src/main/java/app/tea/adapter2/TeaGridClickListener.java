package app.tea.adapter2;

import android.view.View;

import com.belveza.box.bean.Tea;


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
        // -1 is the default child position: the click was on the row itself.
        this.adapter.dispatchItemClick(this.position, this.tea, -1);
    }
}
