package app.box.core.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * MusicActivity's navigator for the fragments of nav_music, on the host's child fragment manager and its
 * container. It takes the place of the host's own fragment navigator, so it must be added before the graph is set.
 */
@Navigator.Name("fragment")
class MusicNavigationListener(context: Context, manager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, manager, containerId)
