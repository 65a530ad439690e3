/*
 * Answers the camera permission request for the avatar by starting the camera on a fresh file, or
 * shows a toast when any permission was refused.
 */
package app.mine.userinfo

import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.util3.ToastUtils
import com.belveza.box.ui.mine.fragment.UserInfoEditFragment
import com.permissionx.guolindev.callback.RequestCallback

/**
 * The camera permission's answer for the avatar: granted, the camera takes a picture into a new file of the screen's
 * (cameraFile), shared with it through the app's file provider; refused, a toast says so.
 */
class AvatarPermissionCallback(private val fragment: UserInfoEditFragment) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (!allGranted) {
            ToastUtils.show("未获得相机权限")
            return
        }
        // The file is stored on the fragment so the handler for the REQUEST_TAKE_PHOTO result can
        // find the photo.
        val file = fragment.createImageFile().also { fragment.cameraFile = it }
        val context = fragment.requireContext()
        // The authority must match the manifest's file provider, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        // The write grant lets the camera app write into the file's uri.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        fragment.startActivityForResult(intent, fragment.REQUEST_TAKE_PHOTO)
    }
}
