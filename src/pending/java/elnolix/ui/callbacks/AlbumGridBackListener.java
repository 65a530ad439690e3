/*
 * Turns a click on whatever view it is set on into the held AlbumGridActivity's onBackPressed, so
 * that view behaves like the system back key.
 */
package elnolix.ui.callbacks;

import android.view.View;

import cn.jalsavel.elnolix.activity.AlbumGridActivity;

/**
 * Click listener for AlbumGridActivity's back button.
 */
public class AlbumGridBackListener implements View.OnClickListener {

    public final AlbumGridActivity activity;

    public AlbumGridBackListener(AlbumGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
