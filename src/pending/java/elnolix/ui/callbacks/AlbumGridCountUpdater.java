package elnolix.ui.callbacks;

import app.chat.ui.album.AlbumGridAdapter;
import cn.jalsavel.elnolix.activity.AlbumGridActivity;

/**
 * Count updater for AlbumGridActivity.
 * Shows the selected count and the maximum on the send button.
 */
public class AlbumGridCountUpdater implements AlbumGridAdapter.SelectCountListener {

    public final AlbumGridActivity activity;

    public AlbumGridCountUpdater(AlbumGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateSelectedCount(int count) {
        // The string is looked up by name at runtime, so the host app must define a "ks_send"
        // string resource.
        int sendId = activity.getResources().getIdentifier("ks_send", "string", activity.getPackageName());
        // For example, 3 selected with maxCount 9 shows the send label followed by "(3/9)".
        activity.sendButton.setText(activity.getString(sendId) + "(" + count + "/" + activity.maxCount + ")");
    }
}
