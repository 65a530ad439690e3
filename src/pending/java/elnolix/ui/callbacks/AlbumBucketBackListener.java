/*
 * Turns a click on whatever view it is set on into the held AlbumBucketActivity's onBackPressed,
 * so that view behaves like the system back key.
 */
package elnolix.ui.callbacks;

import android.view.View;

import cn.jalsavel.elnolix.activity.AlbumBucketActivity;

/**
 * Click listener for AlbumBucketActivity's back button.
 */
public class AlbumBucketBackListener implements View.OnClickListener {

    public final AlbumBucketActivity activity;

    public AlbumBucketBackListener(AlbumBucketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
