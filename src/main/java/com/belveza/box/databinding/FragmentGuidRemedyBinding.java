/*
 * Inflates fragment_guid_remedy and keeps its ConstraintLayout root and the btn_next and
 * btn_overlap buttons as final fields.
 */
package com.belveza.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

import app.databinding.Views;

/** GuidRemedyFragment's layout: the guide's remedy step with its two ways on (a plan, or the main screen). */
public final class FragmentGuidRemedyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnOverlap;

    /**
     * The constructor is public, so the three views can also be passed in directly without
     * inflating.
     */
    public FragmentGuidRemedyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext, @NonNull Button btnOverlap) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnOverlap = btnOverlap;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuidRemedyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is not attached.
        View r = inflater.inflate(R.layout.fragment_guid_remedy, null, false);
        // The root must be a ConstraintLayout for this cast, and both ids are looked up under that
        // root.
        return new FragmentGuidRemedyBinding((ConstraintLayout) r, Views.find(r, R.id.btn_next), Views.find(r, R.id.btn_overlap));
    }
}
