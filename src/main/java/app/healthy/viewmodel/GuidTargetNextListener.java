/*
 * Moves the target fragment forward to the healthy-target destination when its button is tapped.
 * It does this through the navigation graph of the enclosing NavHostFragment.
 */
package app.healthy.viewmodel;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.target.GuidTargetFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GuidTargetNextListener implements View.OnClickListener {
    public final GuidTargetFragment fragment;

    @Override
    public final void onClick(View view) {
        GuidTargetFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // findNavController walks up the fragment's parents to the nearest NavHostFragment and
        // fails if there is none, so the fragment must be hosted by one.
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // A null Bundle means the destination gets no arguments.
        navController.navigate(R.id.action_guid_target_to_healthy_target, null);
    }

    public GuidTargetNextListener(GuidTargetFragment fragment) {
        this.fragment = fragment;
    }
}
