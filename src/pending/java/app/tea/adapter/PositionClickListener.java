/*
 * Reports a ShowTeaAdapter row click through BaseRecyclerAdapter.onItemClick$default, sending
 * either the row's item or an empty string.
 */
package app.tea.adapter;

import android.view.View;

import app.base.BaseRecyclerAdapter;

public final class PositionClickListener implements View.OnClickListener {
    public final ShowTeaAdapter adapter;
    public final int position;

    public PositionClickListener(ShowTeaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // clicking the selected item again passes an empty value
        if (adapter.selectedPosition == position) {
            BaseRecyclerAdapter.onItemClick$default(adapter, position, "", 0, 4, null);
        } else {
            // Any other row sends its entry from adapter.items, so position must index that list;
            // mask 4 leaves the last onItemClick parameter at its default.
            BaseRecyclerAdapter.onItemClick$default(adapter, position, adapter.items.get(position), 0, 4, null);
        }
    }
}
