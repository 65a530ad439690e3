/*
 * Click handler for the analysis guide screen that leaves the guide by starting MainActivity from
 * the fragment's hosting activity and then finishing that activity.
 */
package app.ui.guid.analysis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belveza.box.ui.guid.fragment.analysis.GuidAnalysisFragment;
import com.belveza.box.ui.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AnalysisExitListener implements View.OnClickListener {
    public final GuidAnalysisFragment fragment;

    public AnalysisExitListener(GuidAnalysisFragment guidAnalysisFragment) {
        this.fragment = guidAnalysisFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment guidAnalysisFragment = this.fragment;
        Intrinsics.checkNotNullParameter(guidAnalysisFragment, "this$0");
        Activity activity = guidAnalysisFragment.getActivity();
        // getActivity() returns null once the fragment is detached, so a late click does nothing;
        // finish() runs after startActivity so Back does not return to the guide screen.
        if (activity != null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
