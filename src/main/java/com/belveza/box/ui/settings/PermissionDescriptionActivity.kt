/*
 * Explains why one of three permissions is needed and sends the user to this app's system settings
 * page to grant it. The "PERMISSION_TYPE" extra picks the title. A missing extra defaults to -1
 * and, like any value other than 0, 1 or 2, shows an error toast and closes the screen.
 */
package com.belveza.box.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import app.databinding.HeaderBinding
import app.ui.base.BaseActivity
import app.util3.ToastUtils
class PermissionDescriptionActivity : BaseActivity<ViewBinding>() {

    private var permissionType = -1

    override fun initData(savedInstanceState: Bundle?) {
        permissionType = intent.getIntExtra("PERMISSION_TYPE", -1)
        when (permissionType) {
            // binding is cast to HeaderBinding because createBinding inflates that layout.
            0 -> (binding as HeaderBinding).includedLayout.tvTitle.text =
                resources.getString(R.string.allow_voice)
            1 -> (binding as HeaderBinding).includedLayout.tvTitle.text =
                resources.getString(R.string.allow_album)
            2 -> (binding as HeaderBinding).includedLayout.tvTitle.text =
                resources.getString(R.string.allow_camera)
            else -> {
                val tips = getString(R.string.permission_type_error_tips)
                ToastUtils.show(tips)
                finish()
            }
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> this.finish()
            R.id.tv_read_privacy_policy -> {
                val tips = getString(R.string.read_privacy_policy)
                ToastUtils.show(tips)
            }
            R.id.view_request_container -> {
                val intent = Intent()
                // The settings screen is started with NEW_TASK, and the package URI built from
                // packageName points it at this app's own details page.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts(
                    "package"
                    , packageName
                    , null
                )
                startActivity(intent)
            }
        }
    }

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return HeaderBinding.inflate(layoutInflater)
    }

    /**
     * Nothing to set up here, because the title is filled in by initData.
     */
    override fun initView() {
    }

}
