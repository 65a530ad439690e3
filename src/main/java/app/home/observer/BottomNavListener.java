package app.home.observer;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.belveza.box.ui.home.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the activity and its NavController; a selected item opens the nav_home destination with
 * the item's id (menu_home's item ids are nav_home's destination ids).
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;
    public final NavController navController;

    public BottomNavListener(HomeActivity activity, NavController navController) {
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        navController.navigate(item.getItemId());
        return true;
    }

}
