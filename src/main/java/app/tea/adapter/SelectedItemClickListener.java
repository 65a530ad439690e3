/*
 * Moves CalendarAdapter's single selection to the clicked position and reports the new position
 * and its label through dispatchItemClick.
 */
package app.tea.adapter;

import android.view.View;

public final class SelectedItemClickListener implements View.OnClickListener {
    public final CalendarAdapter adapter;
    public final String label;
    public final int position;

    public SelectedItemClickListener(int position, CalendarAdapter adapter, String label) {
        this.position = position;
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        int previous = adapter.selectedPosition;
        if (position != previous) {
            adapter.selectedPosition = position;
            // Both the old and new rows are redrawn so one loses and the other gains the selected
            // look; with selectedPosition 3, a click on position 3 skips this whole block.
            adapter.notifyItemChanged(previous);
            adapter.notifyItemChanged(adapter.selectedPosition);
            // The child position takes its default value, -1
            adapter.dispatchItemClick(position, label, -1);
        }
    }
}
