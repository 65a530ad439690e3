/*
 * Binds fragment_plan_info into final typed fields through three entry points: inflate with no
 * parent, inflate with a parent, and bind on an existing root. Both inflate overloads funnel into
 * bind, which checks each id in a fixed order and calls the constructor only afterwards, so a
 * constructed binding never holds a missing view. The root must be a ConstraintLayout. The
 * included title bar is wrapped in its own TitleBarBinding before the remaining lookups run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The plan info screen (fragment_plan_info): title bar, plan picture, name, period, the week and
 * tea selectors, description, caution and the confirm button.
 */
public final class FragmentPlanInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Binding for the included title bar, made by bind from the view found under R.id.title_bar.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final View viewBg;

    @NonNull
    public final TextView tvPlanName;

    @NonNull
    public final TextView tvPlanPeriod;

    @NonNull
    public final RecyclerView recyclerViewPeriod;

    @NonNull
    public final RecyclerView recyclerViewTea;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvCaution;

    /**
     * Bound from R.id.btn_confirm; the field name differs from the id.
     */
    @NonNull
    public final Button button;

    /**
     * Only stores references; bind makes sure every argument is non-null before calling it.
     */
    public FragmentPlanInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBarBinding titleBar, @NonNull View viewBg, @NonNull TextView tvPlanName,
            @NonNull TextView tvPlanPeriod, @NonNull RecyclerView recyclerViewPeriod,
            @NonNull RecyclerView recyclerViewTea, @NonNull TextView tvDescription,
            @NonNull TextView tvCaution, @NonNull Button button) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.viewBg = viewBg;
        this.tvPlanName = tvPlanName;
        this.tvPlanPeriod = tvPlanPeriod;
        this.recyclerViewPeriod = recyclerViewPeriod;
        this.recyclerViewTea = recyclerViewTea;
        this.tvDescription = tvDescription;
        this.tvCaution = tvCaution;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, and parent, when given, only supplies layout params; the
        // optional addView below does the attaching. A true attachToParent with a null parent
        // throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_plan_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by ID, in order; the first missing one is named in the
     * NullPointerException.
     */
    @NonNull
    public static FragmentPlanInfoBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so the throw after the block can name it.
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The title bar is wrapped as soon as it is found, before the other lookups run; if a
            // later view is missing, this wrapper is dropped along with everything else when the
            // exception is thrown.
            TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBar);

            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.tv_plan_name;
            TextView tvPlanName = rootView.findViewById(id);
            if (tvPlanName == null) {
                break missingId;
            }

            id = R.id.tv_plan_period;
            TextView tvPlanPeriod = rootView.findViewById(id);
            if (tvPlanPeriod == null) {
                break missingId;
            }

            id = R.id.recycler_view_period;
            RecyclerView recyclerViewPeriod = rootView.findViewById(id);
            if (recyclerViewPeriod == null) {
                break missingId;
            }

            id = R.id.recycler_view_tea;
            RecyclerView recyclerViewTea = rootView.findViewById(id);
            if (recyclerViewTea == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_caution;
            TextView tvCaution = rootView.findViewById(id);
            if (tvCaution == null) {
                break missingId;
            }

            // For example, if btn_confirm is absent, the eight earlier lookups pass, id stays
            // R.id.btn_confirm, and the message names that resource.
            id = R.id.btn_confirm;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a rootView that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentPlanInfoBinding((ConstraintLayout) rootView, titleBarBinding, viewBg,
                    tvPlanName, tvPlanPeriod, recyclerViewPeriod, recyclerViewTea, tvDescription,
                    tvCaution, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
