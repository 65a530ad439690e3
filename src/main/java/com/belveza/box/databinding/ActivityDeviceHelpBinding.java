/*
 * Inflates activity_device_help and binds the included title bar from it, so the screen reaches
 * the title views through includeTitle.
 */
package com.belveza.box.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

import app.databinding.TitleBarBinding;

/** DeviceHelpActivity's layout: its title bar. */
public final class ActivityDeviceHelpBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TitleBarBinding includeTitle;

    /**
     * The constructor is private, so instances come only from inflate, with the inflated layout as
     * root.
     */
    private ActivityDeviceHelpBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The layout must contain include_title, because the title bar's binding is built from
        // that view.
        this.includeTitle = TitleBarBinding.bind(rootView.findViewById(R.id.include_title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityDeviceHelpBinding(inflater.inflate(R.layout.activity_device_help, null, false));
    }
}
