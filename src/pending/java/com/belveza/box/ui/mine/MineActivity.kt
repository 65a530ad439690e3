/*
 * Serves as the user's profile hub. It requires a logged-in session, shows that session's nickname
 * and avatar, and sends each tapped view to another screen or action through one onClick
 * dispatcher. DeviceManager.userSession is read again at click time, so each branch sees the
 * current session. The view model supplies the observed login state and receives the logout
 * request. The water-test entry is gated on the user having an age.
 */
package com.belveza.box.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View

import app.ui.base.BaseActivity
import app.core.common.ui.mine.InfoCompleteCallback
import app.core.common.ui.mine.LoginStateObserver
import app.mine.handlers.MineViewModel
import app.core.common.ui.mine.SwitchCheckedListener
import app.core.common.databinding.ActivityMineBinding
import app.core.common.manager.DeviceManager
import app.core.common.util.AppConfig
import app.core.common.util.loadImage
import app.core.common.dialog.InfoCompleteDialog

import com.belveza.box.R
import com.belveza.box.ui.about.AboutActivity
import com.belveza.box.ui.analysis.AnalysisActivity
import com.belveza.box.ui.customize.CustomizeActivity
import com.belveza.box.ui.device.DeviceActivity
import com.belveza.box.ui.feedback.FeedbackActivity
import com.belveza.box.ui.gift.DrinkGuidActivity
import com.belveza.box.ui.guid.GuidActivity
import com.belveza.box.ui.login.LoginActivity
import com.belveza.box.ui.questionnaire.QuestionnaireActivity
import com.belveza.box.ui.settings.SettingsActivity
import com.sobot.chat.SobotApi
import com.sobot.chat.api.model.Information

class MineActivity : BaseActivity<ActivityMineBinding>() {
    private val viewModel: MineViewModel by lazy { MineViewModel() }

    /**
     * Built on first use and then reused, so repeated taps on the water-test entry show the same
     * dialog instance. Its callback holds a reference to this activity.
     */
    private val completeInfoDialog: InfoCompleteDialog by lazy {
        InfoCompleteDialog(this).apply {
            setMessage("需要补全用户信息")
            setCallback(InfoCompleteCallback(this@MineActivity))
        }
    }

    override fun createBinding(savedInstanceState: Bundle?): ActivityMineBinding {
        return ActivityMineBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.loginState.observe(this, LoginStateObserver(this))
        // The checked state is synced before the listener is attached, so restoring the saved flag
        // does not fire SwitchCheckedListener.
        binding().switchVersion.isChecked = AppConfig.isTestVersion
        binding().switchVersion.setOnCheckedChangeListener(SwitchCheckedListener)
    }

    override fun initData() {
        val user  = DeviceManager.userSession.value
        // Without a session there is nothing to show, so the screen opens login and finishes
        // itself instead of staying behind it on the back stack.
        if (user == null){
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }else{
            binding().tvName.text = user.nickName
            binding().imgAvatar.loadImage(this, user.icon)
        }
    }

    /**
     * Dispatches by view id. Any id not listed here falls through and does nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.imgBtn_back -> {
                finish()//返回上一页
            }

            R.id.img_avatar,
            R.id.btn_edit -> {
                startActivity(Intent(this, UserInfoEditActivity::class.java))
            }

            R.id.view_device_management -> {
                startActivity(Intent(this, DeviceActivity::class.java))
            }

            R.id.view_customize -> {
                startActivity(Intent(this, CustomizeActivity::class.java))
            }

            R.id.view_water_test -> {
                val userInfo = DeviceManager.userSession.value
                // A null session skips the whole block, so the tap is ignored. An age of null or
                // "" counts as missing and opens the completion dialog instead of the analysis
                // screen.
                userInfo?.run {
                    if (age.isNullOrEmpty()) {
                        completeInfoDialog.show()
                    } else {
                        startActivity(Intent(this@MineActivity, AnalysisActivity::class.java))
                    }
                }
            }

            R.id.view_questionnaire -> {
                startActivity(Intent(this, QuestionnaireActivity::class.java))
            }

            R.id.view_gift -> {
                startActivity(Intent(this, DrinkGuidActivity::class.java))
            }

            R.id.view_guid -> {
                startActivity(Intent(this, GuidActivity::class.java))
            }

            R.id.view_help -> {
                startActivity(Intent(this, FeedbackActivity::class.java))
            }

            R.id.view_about -> {
                startActivity(Intent(this, AboutActivity::class.java))
            }

            R.id.view_service_online -> {
                SobotApi.startSobotChat(this, Information().apply {
                    // The uid comes from the session object, while the name and avatar come from
                    // separate userSession fields. Each null falls back to an empty string.
                    uid = DeviceManager.userSession.value?.uid ?: ""
                    appkey = "YOUR_SOBOT_APP_KEY"
                    user_name = DeviceManager.userSession.nickName.value ?: ""
                    face = DeviceManager.userSession.avatar.value ?: ""
                })
            }

            R.id.view_switch -> {
                // Flipping isChecked here fires the same change listener as a direct tap on the
                // switch.
                binding().switchVersion.isChecked = !binding().switchVersion.isChecked
            }

            R.id.btn_logout -> {
                viewModel.logoutEvent.l(true)
            }

            R.id.imgBtn_setting -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
        }
    }

}
