/*
 * Acts on HomeFragment action codes. Code 0 requests camera and storage-read permissions through
 * PermissionX's PermissionBuilder, with results going to CameraPermissionCallback. Code 2 starts
 * HelpActivity with TYPE 0 and the more-help title. Other codes do nothing, and the second
 * argument is ignored.
 */
package app.home.fragment.observer

import android.Manifest
import android.content.Intent
import android.os.Build
import com.belveza.box.R
import com.belveza.box.ui.help.HelpActivity
import com.belveza.box.ui.home.fragment.HomeFragment
import com.permissionx.guolindev.request.PermissionBuilder

/**
 * Handles [HomeFragment] actions: 0 asks for camera and storage permissions, 2 opens the help page.
 */
class HomeClickHandler(
    private val fragment: HomeFragment
) : Function2<Int, Any?, Unit> {
    override fun invoke(v: Int, u: Any?) {
        when (v) {
            0 -> {
                val permissions = listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )

                // Working copies: the set is trimmed below and passed to the request, and the
                // second set collects permissions taken out of it.
                val permissionSet = HashSet<String>(permissions)
                val intentPermission = HashSet<String>()

                // Check ACCESS_BACKGROUND_LOCATION
                val isRequestBackground =
                    if (permissionSet.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        when {
                            // Below Android 10 background location is moved out of the normal set
                            // into intentPermission and not requested as background.
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                                permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                intentPermission.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                false
                            }
                            // On Android 10, or when the app targets below Android 11, it stays in
                            // the normal set and is asked with the others.
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.R || fragment.requireContext().applicationInfo.targetSdkVersion < Build.VERSION_CODES.R -> {
                                false
                            }
                            else -> {
                                // From Android 11 with target 11 or higher, it is taken out here
                                // and passed as the separate background set below.
                                permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                true
                            }
                        }
                    } else false

                PermissionBuilder(
                    null,
                    fragment,
                    permissionSet,
                    if (isRequestBackground) hashSetOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else hashSetOf(),
                ).request(CameraPermissionCallback(fragment))
            }
            2 -> {
                // Skipped when the fragment has no activity, so requireContext below is only
                // reached while attached.
                fragment.activity?.let {
                    val intent = Intent(fragment.requireContext(), HelpActivity::class.java)
                    intent.putExtra("TYPE", 0)
                    intent.putExtra("TYPE_NAME", fragment.getString(R.string.more_help))
                    it.startActivity(intent)
                }
            }
        }
    }
}
