/*
 * Click handler for the physique guide screen that leaves the guide by starting MainActivity from
 * the fragment's hosting activity and then finishing that activity.
 */
package app.ui.guid.physique;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belveza.box.ui.guid.fragment.physique.GuidPhysiqueFragment;
import com.belveza.box.ui.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhysiqueExitListener implements View.OnClickListener {
    public final GuidPhysiqueFragment fragment;

    public PhysiqueExitListener(GuidPhysiqueFragment guidPhysiqueFragment) {
        this.fragment = guidPhysiqueFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment guidPhysiqueFragment = this.fragment;
        Intrinsics.checkNotNullParameter(guidPhysiqueFragment, "this$0");
        Activity activity = guidPhysiqueFragment.getActivity();
        // getActivity() returns null once the fragment is detached, so a late click does nothing;
        // finish() runs after startActivity so Back does not return to the guide screen.
        if (activity != null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
