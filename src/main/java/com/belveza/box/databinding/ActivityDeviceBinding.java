/*
 * Holds the activity_device layout, whose root is a FragmentContainerView; that one view is both
 * the field and what getRoot() returns.
 */
package com.belveza.box.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** DeviceActivity's layout: the nav host of the device graph. */
public final class ActivityDeviceBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    public ActivityDeviceBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container. The cast needs the
        // layout's root to be a FragmentContainerView.
        return new ActivityDeviceBinding((FragmentContainerView) inflater.inflate(R.layout.activity_device, null, false));
    }
}
