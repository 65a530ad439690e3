/*
 * Handles a tap on a grid cell only by asking the activity's grid adapter to redraw. It ignores
 * the position and view it is given, so the redraw shows whatever state the adapter already holds.
 */
package elnolix.ui.callbacks;

import android.view.View;
import android.widget.AdapterView;

import cn.jalsavel.elnolix.activity.AlbumGridActivity;

/**
 * Item click listener for AlbumGridActivity.
 */
public class AlbumGridItemClickListener implements AdapterView.OnItemClickListener {

    public final AlbumGridActivity activity;

    public AlbumGridItemClickListener(AlbumGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Just refresh adapter
        activity.gridAdapter.notifyDataSetChanged();
    }
}
