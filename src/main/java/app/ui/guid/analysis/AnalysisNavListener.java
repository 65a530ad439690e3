/*
 * Click handler that moves from the analysis guide to the test screen by having the fragment's
 * NavController follow the action_guid_analysis_to_test action.
 */
package app.ui.guid.analysis;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.analysis.GuidAnalysisFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AnalysisNavListener implements View.OnClickListener {
    public final GuidAnalysisFragment fragment;

    public AnalysisNavListener(GuidAnalysisFragment guidAnalysisFragment) {
        this.fragment = guidAnalysisFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuidAnalysisFragment guidAnalysisFragment = this.fragment;
        Intrinsics.checkNotNullParameter(guidAnalysisFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(guidAnalysisFragment, "$this$findNavController");
        // NavHostFragment.findNavController walks up the fragment's parents and throws
        // IllegalStateException if the fragment is not inside a navigation host; the null passed
        // to navigate means the destination gets no arguments.
        NavController findNavController = NavHostFragment.findNavController(guidAnalysisFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigate(R.id.action_guid_analysis_to_test, null);
    }
}
