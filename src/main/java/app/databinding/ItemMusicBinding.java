/*
 * Turns an item_music row into a holder of its name and singer TextViews. Both inflate overloads
 * lead to bind, and bind to the private constructor, so every instance does its two lookups
 * exactly once when it is built. The root field is private and reached only through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** Binds item_music (A row of the music lists: a name and its singer or count) */
public final class ItemMusicBinding implements ViewBinding {
    private final View root;
    public final TextView tvName;
    public final TextView tvSinger;

    /**
     * Searches only within the given root, so rows elsewhere in the parent are never matched.
     */
    private ItemMusicBinding(View root) {
        this.root = root;
        tvName = root.findViewById(R.id.tv_name);
        tvSinger = root.findViewById(R.id.tv_singer);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row stays unattached, and its root layout_ attributes have no
        // container to be read against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the row itself. A true flag then needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.item_music, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemMusicBinding bind(@NonNull View root) {
        return new ItemMusicBinding(root);
    }
}
