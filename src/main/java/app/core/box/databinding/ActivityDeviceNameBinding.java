/*
 * The inflated layout's root is itself the FragmentContainerView, so the binding looks up no child
 * views and getRoot returns that container. Inflating with no parent leaves the root's layout_
 * attributes unapplied until the caller attaches it, as setContentView does. A layout whose root
 * is another view type fails the cast with ClassCastException.
 */
package app.core.box.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** DeviceNameActivity's layout: the nav host of the rename graph. */
public final class ActivityDeviceNameBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    public ActivityDeviceNameBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityDeviceNameBinding((FragmentContainerView) inflater.inflate(R.layout.activity_device_name, null, false));
    }
}
