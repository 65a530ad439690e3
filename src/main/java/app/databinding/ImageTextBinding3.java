/*
 * Holds the three views of one Wi-Fi list row as final fields, so the adapter can set the picture
 * and the name without searching the row again. getRoot returns the ConstraintLayout that contains
 * the other two views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A row of item_wifi_list: the signal level picture and the network's name; WifiListAdapter finds the views. */
public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Stores the views exactly as given and does no lookup or check of its own, so the caller
     * decides which views these are.
     */
    public ImageTextBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
