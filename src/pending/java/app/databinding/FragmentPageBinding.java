package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPageBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootView;

    /**
     * Only the root container is kept. The fragmentContainerView argument is ignored.
     */
    public FragmentPageBinding(@NonNull FragmentContainerView rootView,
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
