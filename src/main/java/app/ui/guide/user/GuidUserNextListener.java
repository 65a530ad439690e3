/*
 * Moves the user step of the guide on to the base-info destination when its button is tapped,
 * using the NavController of the enclosing NavHostFragment.
 */
package app.ui.guide.user;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.user.GuidUserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GuidUserNextListener implements View.OnClickListener {
    public final GuidUserFragment fragment;

    @Override
    public final void onClick(View view) {
        GuidUserFragment guidUserFragment = this.fragment;
        Intrinsics.checkNotNullParameter(guidUserFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(guidUserFragment, "$this$findNavController");
        // findNavController fails unless the fragment is hosted inside a NavHostFragment.
        NavController navController = NavHostFragment.findNavController(guidUserFragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // Navigates with no arguments, since the Bundle is null.
        navController.navigate(R.id.action_guid_user_to_base_info, null);
    }

    public GuidUserNextListener(GuidUserFragment guidUserFragment) {
        this.fragment = guidUserFragment;
    }
}
