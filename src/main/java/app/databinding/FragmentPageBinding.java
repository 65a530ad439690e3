/*
 * Binds the fragment_page layout, whose root is a FragmentContainerView. inflate casts the
 * inflated root and passes it as both constructor arguments, and only rootView is stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class FragmentPageBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootView;

    public FragmentPageBinding(@NonNull FragmentContainerView rootView,
                               @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The nav host (fragment_page.xml) is the whole layout. */
    @NonNull
    public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, and the cast fails if
        // the top element is not a FragmentContainerView.
        FragmentContainerView root = (FragmentContainerView) inflater.inflate(R.layout.fragment_page, null, false);
        return new FragmentPageBinding(root, root);
    }
}
