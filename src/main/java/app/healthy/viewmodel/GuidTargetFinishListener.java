/*
 * Ends the target step of the guide by starting MainActivity and finishing the activity that hosts
 * the fragment.
 */
package app.healthy.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belveza.box.ui.guid.fragment.target.GuidTargetFragment;
import com.belveza.box.ui.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GuidTargetFinishListener implements View.OnClickListener {
    public final GuidTargetFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        // getActivity() is null once the fragment is detached, so a tap arriving then does
        // nothing.
        if (activity != null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            // finish() is called after startActivity so the guide activity leaves the back stack
            // and the user cannot return to it from MainActivity.
            activity.finish();
        }
    }

    public GuidTargetFinishListener(GuidTargetFragment fragment) {
        this.fragment = fragment;
    }
}
