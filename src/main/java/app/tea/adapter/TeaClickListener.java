package app.tea.adapter;

import android.view.View;

import com.belveza.box.bean.Tea;

/**
 * Captures the adapter, row position and tea when the row is bound, so a click always reports that
 * bound pair.
 */
public final class TeaClickListener implements View.OnClickListener {
    public final TeaAdapter adapter;
    public final int position;
    public final Tea tea;

    public TeaClickListener(TeaAdapter adapter, int position, Tea tea) {
        this.adapter = adapter;
        this.position = position;
        this.tea = tea;
    }

    @Override
    public final void onClick(View view) {
        // The child position takes its default, -1 (the click was not on a child view).
        adapter.dispatchItemClick(position, tea, -1);
    }
}
