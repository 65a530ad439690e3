/*
 * Handles a tap on the avatar choice list by position. Position 0 asks for the camera permission
 * through PermissionX and passes the outcome to AvatarPermissionCallback. Position 1 opens a
 * system image picker whose result comes back to the fragment under REQUEST_PICK_IMAGE. Other
 * positions do nothing, and the item argument is ignored.
 */
package app.mine.userinfo

import android.Manifest
import android.content.Intent
import android.os.Build
import app.util3.ToastUtils
import com.belveza.box.ui.mine.fragment.UserInfoEditFragment
import com.permissionx.guolindev.request.PermissionBuilder

internal class AvatarPickAction(private val fragment: UserInfoEditFragment) : (Int, Any?) -> Unit {
    override fun invoke(position: Int, item: Any?) {
        when (position) {
            0 -> {
                val permissions = listOf(Manifest.permission.CAMERA)
                val permissionList = HashSet(permissions)
                val dangerousList: MutableSet<String> = HashSet()
                var hasR = false
                // Background location is split off by OS level: on R and above (both device and
                // target SDK) it moves to the separately requested set, and below Q it leaves the
                // list.
                if (permissionList.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    val sdkVersion = Build.VERSION.SDK_INT
                    val targetSdkVersion = this@AvatarPickAction.fragment.context!!.applicationInfo.targetSdkVersion
                    if (sdkVersion >= Build.VERSION_CODES.R && targetSdkVersion >= Build.VERSION_CODES.R) {
                        permissionList.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        hasR = true
                    } else if (sdkVersion < Build.VERSION_CODES.Q) {
                        permissionList.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        dangerousList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                }
                PermissionBuilder(null, this@AvatarPickAction.fragment, permissionList, if (hasR) hashSetOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else hashSetOf()).request(AvatarPermissionCallback(this@AvatarPickAction.fragment))
            }
            1 -> {
                val pickIntent = Intent(Intent.ACTION_PICK)
                pickIntent.type = "image/*"
                // resolveActivity returns null when no installed app handles ACTION_PICK for
                // images, and the user then gets only a toast.
                if (pickIntent.resolveActivity(this@AvatarPickAction.fragment.requireActivity().packageManager) != null) {
                    this@AvatarPickAction.fragment.startActivityForResult(pickIntent, this@AvatarPickAction.fragment.REQUEST_PICK_IMAGE)
                } else {
                    ToastUtils.show("未找到图片查看器")
                }
            }
        }
    }
}
