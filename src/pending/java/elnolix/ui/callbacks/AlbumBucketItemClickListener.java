/*
 * When a row of the bucket list is tapped, it packs that bucket's image list and name, plus the
 * activity's target class, into a map and opens AlbumGridActivity with it through ChatUiUtils.
 */
package elnolix.ui.callbacks;

import android.view.View;
import android.widget.AdapterView;

import app.chat.ui.ChatUiUtils;
import app.chat.ui.album.ImageBucket;
import cn.jalsavel.elnolix.activity.AlbumBucketActivity;
import cn.jalsavel.elnolix.activity.AlbumGridActivity;

import java.util.HashMap;

/**
 * Item click listener for AlbumBucketActivity.
 * Opens the clicked bucket in AlbumGridActivity.
 */
public class AlbumBucketItemClickListener implements AdapterView.OnItemClickListener {

    public final AlbumBucketActivity activity;

    public AlbumBucketItemClickListener(AlbumBucketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes bucketList directly, so the list's rows must be in the same order
        // as bucketList.
        ImageBucket bucket = activity.bucketList.get(position);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("class", activity.targetClass);
        map.put("list", bucket.imageList);
        map.put("title", bucket.bucketName);
        ChatUiUtils.startActivity(activity, map, AlbumGridActivity.class);
    }
}
