/*
 * On click, leaves the remedy guide by starting MainActivity and then finishing the fragment's
 * current activity.
 */
package app.guid.remedy.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belveza.box.ui.guid.fragment.remedy.GuidRemedyFragment;
import com.belveza.box.ui.home.MainActivity;

public final class GuidRemedyHomeClickListener implements View.OnClickListener {
    public final GuidRemedyFragment fragment;

    public GuidRemedyHomeClickListener(GuidRemedyFragment remedyFragment) {
        this.fragment = remedyFragment;
    }

    @Override
    public final void onClick(View view) {
        GuidRemedyFragment this$0 = this.fragment;
        Activity activity = this$0.getActivity();
        // getActivity returns null once the fragment is detached, and the click then does nothing.
        if (activity != null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing after the start means Back from MainActivity does not return to the guide
            // screen.
            activity.finish();
        }
    }
}
