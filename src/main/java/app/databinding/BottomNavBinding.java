package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNav;

    /**
     * The third argument, root, is a separate View from rootView and is not stored.
     */
    public BottomNavBinding(@NonNull ConstraintLayout rootView,
                            @NonNull BottomNavigationView bottomNav,
                            @NonNull View root) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
    }

    /**
     * Returns the ConstraintLayout passed as rootView, not the root argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
