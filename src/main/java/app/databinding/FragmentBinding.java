package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootView;

    /**
     * The inner fragmentContainerView argument is discarded, and only the root is kept.
     */
    public FragmentBinding(@NonNull FragmentContainerView rootView,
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
