/*
 * Shows permission states and opens their descriptions: initData checks the voice and camera
 * permissions and writes allow or disallow into their rows. Each row click starts
 * PermissionDescriptionActivity with a PERMISSION_TYPE of 0, 1 or 2. The binding is declared as a
 * plain ViewBinding, so every use casts it to the PrivacyPermissionBinding that createBinding
 * returns.
 */
package com.belveza.box.ui.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import app.databinding.PrivacyPermissionBinding
import app.ui.base.BaseActivity

/**
 * 设置 (the Setting hub's settings entry): the app's permission states, each row opening its description.
 */
class SettingsActivity : BaseActivity<ViewBinding>() {

    /**
     * checkSelfPermission answers PERMISSION_GRANTED or PERMISSION_DENIED; any answer other than
     * granted shows disallow.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // State is read each time initData runs and not refreshed afterwards, so a change made in
        // settings shows only when the screen is rebuilt.
        val voicePermission = ContextCompat.checkSelfPermission(app, Manifest.permission.RECORD_AUDIO)
        if (voicePermission != PackageManager.PERMISSION_GRANTED) {
            (binding as PrivacyPermissionBinding).tvVoiceState.text = getString(R.string.disallow)
        } else {
            (binding as PrivacyPermissionBinding).tvVoiceState.text = getString(R.string.allow)
        }

        // Only voice and camera are checked here; the album row shows no state.
        val cameraPermission = ContextCompat.checkSelfPermission(app, Manifest.permission.CAMERA)
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            (binding as PrivacyPermissionBinding).tvCameraState.text = getString(R.string.disallow)
        } else {
            (binding as PrivacyPermissionBinding).tvCameraState.text = getString(R.string.allow)
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            // Back only closes this screen and returns nothing.
            R.id.img_back -> this.finish()
            R.id.view_voice -> {
                val intent = Intent(this, PermissionDescriptionActivity::class.java)
                // The values 0, 1 and 2 must match the branches in PermissionDescriptionActivity,
                // which closes on any other value.
                intent.putExtra("PERMISSION_TYPE", 0)
                startActivity(intent)
            }
            R.id.view_album -> {
                val intent = Intent(this, PermissionDescriptionActivity::class.java)
                intent.putExtra("PERMISSION_TYPE", 1)
                startActivity(intent)
            }
            R.id.view_camera -> {
                val intent = Intent(this, PermissionDescriptionActivity::class.java)
                intent.putExtra("PERMISSION_TYPE", 2)
                startActivity(intent)
            }
        }
    }

    /**
     * Returns the concrete binding typed as ViewBinding; the casts in initView and initData depend
     * on this.
     */
    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return PrivacyPermissionBinding.inflate(layoutInflater)
    }

    /**
     * Sets the title to the privacy string, once, when the view is built.
     */
    override fun initView() {
        (binding as PrivacyPermissionBinding).titleBar.tvTitle.text = resources.getString(R.string.privacy)
    }

}
