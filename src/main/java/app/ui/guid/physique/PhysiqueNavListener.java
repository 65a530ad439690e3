/*
 * Click handler that moves from the physique guide to the physique test screen by having the
 * fragment's NavController follow the action_guid_physique_to_physique_test action.
 */
package app.ui.guid.physique;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.physique.GuidPhysiqueFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PhysiqueNavListener implements View.OnClickListener {
    public final GuidPhysiqueFragment fragment;

    public PhysiqueNavListener(GuidPhysiqueFragment guidPhysiqueFragment) {
        this.fragment = guidPhysiqueFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuidPhysiqueFragment guidPhysiqueFragment = this.fragment;
        Intrinsics.checkNotNullParameter(guidPhysiqueFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(guidPhysiqueFragment, "$this$findNavController");
        // NavHostFragment.findNavController walks up the fragment's parents and throws
        // IllegalStateException if the fragment is not inside a navigation host; the null passed
        // to navigate means the destination gets no arguments.
        NavController findNavController = NavHostFragment.findNavController(guidPhysiqueFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigate(R.id.action_guid_physique_to_physique_test, null);
    }
}
