package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSlotBinding2 implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootView;

    /**
     * The inner fragmentContainerView argument is discarded, and only the root container is
     * stored.
     */
    public FragmentSlotBinding2(@NonNull FragmentContainerView rootView,
                                @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
    }

    /**
     * Returns the FragmentContainerView that was passed as rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
