/*
 * Binds the fragment_slot layout, a single FragmentContainerView. inflate is the only factory; it
 * casts the inflated root and passes it twice, and the constructor keeps just rootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import com.belveza.box.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSlotBinding2 implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootView;

    public FragmentSlotBinding2(@NonNull FragmentContainerView rootView,
                                @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
    }

    /** fragment_slot: the nav host of the health target graph (HealthyTargetActivity). */
    @NonNull
    public static FragmentSlotBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so whoever adds this root supplies its layout parameters.
        FragmentContainerView root = (FragmentContainerView) inflater.inflate(R.layout.fragment_slot, null, false);
        return new FragmentSlotBinding2(root, root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
