/*
 * Binds the fragment_container2 layout, whose root is a FragmentContainerView. inflate loads the
 * layout, attaches it on request and calls bind, which casts the root and looks up
 * fragment_container_view through find. The constructor stores only the root.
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

public final class FragmentContainerBinding2 implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootView;

    /**
     * fragmentContainerView must exist for the lookup in bind to succeed, but it is not kept.
     */
    public FragmentContainerBinding2(@NonNull FragmentContainerView rootView,
                                     @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached; addView below attaches it only when asked, and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_container2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds every view by id and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static FragmentContainerBinding2 bind(@NonNull View rootView) {
        // The root is itself the container view, so it is passed twice, as generated code does
        // for a root with an id.
        return new FragmentContainerBinding2((FragmentContainerView) rootView,
                find(rootView, R.id.fragment_container_view));
    }

    /**
     * View.findViewById also matches the view it is called on, so if the root itself carries the
     * fragment_container_view id, find returns the root. Otherwise it searches the children and
     * throws NullPointerException naming the resource when nothing matches.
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
