/*
 * Wraps the activity_bind layout. Its root view is the FragmentContainerView itself, so the root
 * is the only view this binding holds.
 */
package com.belveza.box.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** BindActivity's layout: the host of the binding steps. */
public final class ActivityBindBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    public ActivityBindBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached. The cast throws
        // ClassCastException if the layout's root is any other view type.
        return new ActivityBindBinding((FragmentContainerView) inflater.inflate(R.layout.activity_bind, null, false));
    }
}
