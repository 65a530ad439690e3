/*
 * Binds activity_quick_help: inflate builds the view tree, looks up the back image and the
 * RecyclerView, and passes them with the root to the constructor, which only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** The quick guide (activity_quick_help.xml): back, and the guide's pictures in a list. */
public final class ActivityQuickHelpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Public, so a caller holding already-found views can build a binding directly; nothing here
     * checks the arguments.
     */
    public ActivityQuickHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
                                    @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuickHelpBinding inflate(@NonNull LayoutInflater inflater) {
        View r = inflater.inflate(R.layout.activity_quick_help, null, false);
        // The root must be a ConstraintLayout or the cast throws ClassCastException; the two
        // lookups are unchecked, so an absent id passes null into the constructor.
        return new ActivityQuickHelpBinding((ConstraintLayout) r, r.findViewById(R.id.img_back), r.findViewById(R.id.recycler_view));
    }
}
