/*
 * Shows the main activity's bottom bar group only on its five top-level destinations and hides it
 * on every other navigation destination.
 */
package app.home.observer;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;


import com.belveza.box.R;
import com.belveza.box.ui.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BottomBarVisibilityListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public BottomBarVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        MainActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // z is true when the new destination is one of the five top-level fragments; any other
        // destination id makes it false.
        boolean z = destination.getId() == R.id.fragment_wu_you
                || destination.getId() == R.id.fragment_my
                || destination.getId() == R.id.fragment_find
                || destination.getId() == R.id.fragment_plan
                || destination.getId() == R.id.fragment_setting;
        // isFirstLaunch receives the same flag, so after each navigation it matches whether the
        // current destination is top-level.
        this$0.isFirstLaunch = z;
        // GONE rather than INVISIBLE lets the content take the bar's space on screens that are not
        // top-level.
        this$0.getBinding().groupBottom.setVisibility(!z ? View.GONE : View.VISIBLE);
    }
}
