/*
 * Binds the fragment layout, whose root is a FragmentContainerView. The inflate methods load the
 * layout, attach it on request and call bind, which casts the root and passes it as both
 * constructor arguments; only the root is stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class FragmentBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootView;

    /**
     * The second argument is accepted but not stored, so getRoot is the only way to reach the
     * container.
     */
    public FragmentBinding(@NonNull FragmentContainerView rootView,
                           @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the FragmentContainerView itself (the login nav host), so it fills both arguments.
     */
    @NonNull
    public static FragmentBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with message rootView before the cast; a
        // root of another type fails with ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
        return new FragmentBinding(fragmentContainerView, fragmentContainerView);
    }
}
