/*
 * Click handler that moves from the start guide to the physique guide by having the fragment's
 * NavController follow the action_guid_start_to_guid_physique action.
 */
package app.ui.guid.start;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.GuidStartFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StartNavClickListener implements View.OnClickListener {
    public final GuidStartFragment fragment;

    public StartNavClickListener(GuidStartFragment guidStartFragment) {
        this.fragment = guidStartFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuidStartFragment guidStartFragment = this.fragment;
        Integer num = GuidStartFragment.startDestinationId;
        Intrinsics.checkNotNullParameter(guidStartFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(guidStartFragment, "$this$findNavController");
        // NavHostFragment.findNavController walks up the fragment's parents and throws
        // IllegalStateException if the fragment is not inside a navigation host; navigate passes
        // null, so no arguments go to the destination.
        NavController findNavController = NavHostFragment.findNavController(guidStartFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigate(R.id.action_guid_start_to_guid_physique, null);
    }
}
