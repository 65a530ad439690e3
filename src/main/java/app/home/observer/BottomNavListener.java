package app.home.observer;

import androidx.navigation.NavController;

import com.belveza.box.ui.home.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the activity and its NavController; the interface body adds no handling here.
 */
public final class BottomNavListener implements BottomNavigationView.b_2 {
    public final HomeActivity activity;
    public final NavController navController;

    public BottomNavListener(HomeActivity activity, NavController navController) {
        this.activity = activity;
        this.navController = navController;
    }

}
