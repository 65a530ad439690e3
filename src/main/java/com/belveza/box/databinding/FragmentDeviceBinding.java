/*
 * Inflates fragment_device and hands its views to GroupImageBinding. It then exposes three of the
 * superclass's fields again under the names DeviceFragment reads. Both names therefore point at
 * the same view objects, never at copies.
 */
package com.belveza.box.databinding;

import static app.databinding.Views.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GroupImageBinding;
import com.belveza.box.R;

/**
 * DeviceFragment's layout (fragment_device) under the names DeviceFragment reads; DeviceListObserver reads the
 * same views as a GroupImageBinding (imageView back, imageView2 add, recyclerView the list, group the empty state).
 */
public final class FragmentDeviceBinding extends GroupImageBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView btnAdd;

    @NonNull
    public final RecyclerView recyclerViewDeviceInfo;

    public FragmentDeviceBinding(@NonNull View rootView) {
        // The ids must follow the order of GroupImageBinding's constructor parameters, because the
        // aliases below read the fields that this order fills.
        super((ConstraintLayout) rootView, find(rootView, R.id.img_back), find(rootView, R.id.group),
                find(rootView, R.id.btn_add), find(rootView, R.id.img_empty),
                find(rootView, R.id.recycler_view_device_info), find(rootView, R.id.tv_title),
                find(rootView, R.id.tv_empty));
        // These aliases read superclass fields, so they can only be set after super() has bound
        // them. The root must be a ConstraintLayout for the cast above.
        this.imgBack = imageView;
        this.btnAdd = imageView2;
        this.recyclerViewDeviceInfo = recyclerView;
    }

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentDeviceBinding(inflater.inflate(R.layout.fragment_device, null, false));
    }
}
