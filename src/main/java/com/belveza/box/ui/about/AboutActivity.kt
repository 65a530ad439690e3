/*
 * Shows the about screen with the app version and icon, opens the service and privacy agreements,
 * and hides an MQTT test mode behind rapid taps. onClick handles every view on the screen. Taps on
 * the icon and on the version text share one counter and one timestamp, so taps mixed across both
 * views count together. Triggering from the icon posts a fixed JSON message to MqttLiveData.
 * Triggering from the version text sets the view model's trigger, whose result goes to the
 * observer registered in initData.
 */
package com.belveza.box.ui.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ble.MqttLiveData
import app.databinding.ActivityAboutBinding
import app.ui.base.BaseActivity
import app.mqtt.test.ErrorToastObserver
import app.mqtt.test.MqttTestViewModel
import app.util3.AppInfo
import app.util3.ImageLoader
import app.util3.ToastUtils
import com.belveza.box.R
import com.belveza.box.ui.settings.AgreementActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    /**
     * Start of the current tap window in milliseconds; after a successful trigger it is set 25 s
     * ahead to hold off further taps.
     */
    private var lastClickTime: Long = 0
    private var clickCount: Int = DEFAULT_VALUE

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: MqttTestViewModel by lazy {
        MqttTestViewModel()
    }

    override fun initView() {
        binding.includeTitle.titleText.text = resources.getString(R.string.about_app)
    }

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityAboutBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        binding.tvVersion.text = "${getString(R.string.version)} ${AppInfo.getVersionName()}"
        binding.run {
            ImageLoader.loadImageWithActivity(
                imgMusic,
                this@AboutActivity,
                getDrawable(R.drawable.ic_launcher_playstore)!!,
                corner = 30
            )
        }

        viewModel.testResult.observe(this, ErrorToastObserver.INSTANCE)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.img_music -> {
                // 2秒内连续点击7次开启测试模式
                if (lastClickTime > System.currentTimeMillis() + 10000) {
                    return
                }
                // A tap more than 2 s after the window start opens a new window with count 0.
                // Later taps only increment, because lastClickTime stays put. The first tap plus
                // six more within 2 s brings clickCount to 6, so the seventh tap passes the > 5
                // test.
                if (System.currentTimeMillis() > lastClickTime + 2000) {
                    lastClickTime = System.currentTimeMillis()
                    clickCount = 0
                } else {
                    clickCount++
                    if (clickCount > 5) {
                        clickCount = 0
                        lastClickTime = System.currentTimeMillis() + 25000
                        // 测试模式：模拟接收MQTT事件
                        MqttLiveData.text.value = "{\"id\":123,\"version\":\"1.0\",\"time\":1234567890123}"
                        ToastUtils.show("MQTT测试开启成功")
                    }
                }
            }

            R.id.tv_version -> {
                // 2秒内连续点击7次开启测试模式
                if (lastClickTime > System.currentTimeMillis() + 10000) {
                    return
                }
                // Same window and counter as the icon branch, using the same two fields.
                if (System.currentTimeMillis() > lastClickTime + 2000) {
                    lastClickTime = System.currentTimeMillis()
                    clickCount = 0
                } else {
                    clickCount++
                    if (clickCount > 5) {
                        clickCount = 0
                        lastClickTime = System.currentTimeMillis() + 25000
                        // 测试模式：触发MQTT测试
                        viewModel.testTrigger.value = true
                        ToastUtils.show("MQTT测试开启成功")
                    }
                }
            }

            // 服务协议
            R.id.view_service_protocol -> {
                val intent = Intent(this, AgreementActivity::class.java)
                // The two agreement entries differ only in this "Type" extra: 1 here and 2 for
                // privacy.
                intent.putExtra("Type", 1)
                startActivity(intent)
            }
            // 隐私协议
            R.id.view_privacy_protocol -> {
                val intent = Intent(this, AgreementActivity::class.java)
                intent.putExtra("Type", 2)
                startActivity(intent)
            }
        }
    }
}
