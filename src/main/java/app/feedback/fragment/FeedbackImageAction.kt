/*
 * Handles callbacks from the feedback image list and picks the action from the third argument: one
 * code removes the image and redraws the list, the other opens the system image picker, and any
 * other code does nothing.
 */
package app.feedback.fragment

import android.app.Activity
import android.content.Intent
import app.feedback.adapter.FeedbackImageAdapter
import app.util3.ToastUtils
import com.belveza.box.ui.feedback.fragment.FeedbackFragment

class FeedbackImageAction(
    val fragment: FeedbackFragment,
    val adapter: FeedbackImageAdapter
) : (Int, Any, Int) -> Unit {

    override fun invoke(position: Int, data: Any, resultCode: Int) {
        when (resultCode) {
            // -1: remove the image at the given position
            Activity.RESULT_OK -> {
                fragment.viewModel.images.removeAt(position)
                // Every later position shifts after the removal, so the whole list is redrawn.
                fragment.adapter.notifyDataSetChanged()
            }
            // 0: open an image picker to add a new image
            Activity.RESULT_CANCELED -> {
                val photoPickerIntent = Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }
                // When no installed app handles the pick intent, a toast is shown instead.
                if (photoPickerIntent.resolveActivity(adapter.context.packageManager) != null) {
                    fragment.startActivityForResult(photoPickerIntent, fragment.REQUEST_PICK_IMAGE)
                } else {
                    ToastUtils.show("未找到图片查看器")
                }
            }
        }
    }
}
