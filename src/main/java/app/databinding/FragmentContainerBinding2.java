package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding2 implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootView;

    /**
     * The second FragmentContainerView is accepted but not stored, so only the root container can
     * be reached through this binding.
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
}
