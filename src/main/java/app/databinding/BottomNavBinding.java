/*
 * Binds the layout inflated from activity_home, which holds a bottom navigation bar and a divider
 * view. Both inflate methods load the layout, attach it to the parent only on request and pass the
 * root to bind. bind finds each view through find, which throws NullPointerException with the
 * resource name when an id is absent, and the root must be a ConstraintLayout for the cast to
 * succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNav;

    /**
     * The third argument, the view found under view_divider, is required to exist by the lookup in
     * bind but is not kept.
     */
    public BottomNavBinding(@NonNull ConstraintLayout rootView,
                            @NonNull BottomNavigationView bottomNav,
                            @NonNull View root) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout parameters without
        // adding the root; addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds every view by id and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {
        return new BottomNavBinding((ConstraintLayout) rootView, find(rootView, R.id.bottom_nav),
                find(rootView, R.id.view_divider));
    }

    /**
     * Generic, so each call site's parameter type decides the cast; find(rootView,
     * R.id.bottom_nav) is taken as a BottomNavigationView because of the constructor argument it
     * fills.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
