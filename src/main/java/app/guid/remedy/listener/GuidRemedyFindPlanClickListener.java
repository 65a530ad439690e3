/*
 * Handles a click in the remedy guide fragment by moving that fragment's navigation graph on to
 * the remedy plan destination.
 */
package app.guid.remedy.listener;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.remedy.GuidRemedyFragment;

public final class GuidRemedyFindPlanClickListener implements View.OnClickListener {
    public final GuidRemedyFragment fragment;

    public GuidRemedyFindPlanClickListener(GuidRemedyFragment remedyFragment) {
        this.fragment = remedyFragment;
    }

    @Override
    public final void onClick(View view) {
        GuidRemedyFragment this$0 = this.fragment;
        NavController navController = NavHostFragment.findNavController(this$0);
        // The null Bundle passes no arguments. findNavController throws if the fragment is not
        // inside a navigation host.
        navController.navigate(R.id.action_guid_remedy_to_remedy_plan, (Bundle) null);
    }
}
