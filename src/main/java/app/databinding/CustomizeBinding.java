/*
 * Binds customize.xml: inflate looks up the back image, the add button, the list and the Group,
 * then passes them with the root to a constructor that only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** The device Q&A list (customize.xml, CustomizeFragment): back, add, the entries, or the empty state. */
public final class CustomizeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView btnAdd;
    @NonNull
    public final RecyclerView recyclerViewCustomize;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one
     * setVisibility call on it shows or hides the whole empty state.
     */
    @NonNull
    public final Group groupNoCustomize;

    public CustomizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull TextView btnAdd,
                            @NonNull RecyclerView recyclerViewCustomize, @NonNull Group groupNoCustomize) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.btnAdd = btnAdd;
        this.recyclerViewCustomize = recyclerViewCustomize;
        this.groupNoCustomize = groupNoCustomize;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomizeBinding inflate(@NonNull LayoutInflater inflater) {
        View r = inflater.inflate(R.layout.customize, null, false);
        // Arguments are evaluated left to right, so a non-ConstraintLayout root throws
        // ClassCastException before any lookup runs; the lookups themselves are not checked.
        return new CustomizeBinding((ConstraintLayout) r, r.findViewById(R.id.img_back), r.findViewById(R.id.btn_add),
                r.findViewById(R.id.recycler_view_customize), r.findViewById(R.id.group_no_customize));
    }
}
