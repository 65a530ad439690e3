/*
 * Builds the "mine" tab: it inflates its layout, sends every clickable row and icon to a single
 * onClick, and opens an activity for each one or flips a switch. loadData wires everything once
 * per view. It attaches observers on device status, user info, the master device and several
 * SettingsViewModel results, each handed this fragment so it can update the UI. Logout and target
 * loading start by writing true into view-model LiveData, and the matching observers then handle
 * the outcome. The isOnline field is seeded from the master device at construction, and the
 * observers can change it later.
 */
package com.belveza.box.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.belveza.box.R
import com.belveza.box.ui.about.AboutActivity
import com.belveza.box.ui.alarm.AlarmActivity
import com.belveza.box.ui.calendar.CalendarActivity
import com.belveza.box.ui.comment.CommentActivity
import com.belveza.box.ui.customize.CustomizeActivity
import com.belveza.box.ui.device.DeviceActivity
import com.belveza.box.ui.feedback.FeedbackActivity
import com.belveza.box.ui.music.MusicActivity
import com.belveza.box.ui.guid.GuidActivity
import com.belveza.box.ui.help.HelpActivity
import com.belveza.box.ui.message.DeviceMessageActivity
import com.belveza.box.ui.mine.UserInfoActivity
import com.belveza.box.ui.settings.SettingsActivity
import app.databinding.FragmentMineBinding
import app.http.repository.UserManager
import app.ble.MqttLiveData
import app.ui.base.BaseFragment
import app.home.fragment.observer.SettingsViewModel
import app.home.fragment.observer.MineDeviceObserver
import app.home.fragment.observer.UserInfoObserver
import app.home.fragment.observer.LogoutObserver
import app.home.fragment.observer.MineStatusObserver
import app.home.fragment.observer.MineErrorObserver
import app.home.fragment.observer.MineSwitchStateObserver
import app.home.fragment.observer.MineToggleObserver
import app.home.fragment.observer.MineCheckedChangeListener
import com.belveza.box.ui.target.HealthyTargetActivity

/**
 * Acts as its own click listener, so every view given setOnClickListener(this) ends up in the when
 * block of onClick, matched by view id.
 */
class MineFragment : BaseFragment<FragmentMineBinding>(), View.OnClickListener {

    // 设备在线状态
    @JvmField
    var isOnline: Boolean = UserManager.masterDeviceLiveData.value?.online ?: false

    var debugEnabled: Boolean = false

    /**
     * The instance is created on first access, which in practice is loadData, and the same
     * instance is kept for as long as this fragment object lives.
     */
    val viewModel: SettingsViewModel by lazy {
        SettingsViewModel()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentMineBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container parameters are not used.
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun loadData() {

        // 点击事件
        binding.imgAvatar.setOnClickListener(this)             // 头像
        binding.tvViewInfo.setOnClickListener(this)            // 查看资料
        binding.imgSetting.setOnClickListener(this)            // 设置

        binding.imgAlarm.setOnClickListener(this)              // 闹钟
        binding.imgCalendar.setOnClickListener(this)           // 日历
        binding.imgComment.setOnClickListener(this)            // 评价
        binding.imgMessage.setOnClickListener(this)            // 消息
        binding.imgMusic.setOnClickListener(this)              // 音乐

        binding.viewRookie.setOnClickListener(this)
        binding.viewTarget.setOnClickListener(this)            // 健康目标
        binding.viewManage.setOnClickListener(this)
        binding.viewCustomize.setOnClickListener(this)
        binding.viewFeedback.setOnClickListener(this)
        binding.viewHelp.setOnClickListener(this)
        binding.viewGuid.setOnClickListener(this)
        binding.viewAbout.setOnClickListener(this)
        binding.viewSwitch.setOnClickListener(this)

        binding.btnLogout.setOnClickListener(this)

        // The debug group starts hidden each time the view is built, and nothing in this class
        // makes it visible again.
        binding.groupDebug.visibility = View.GONE
        // This is the first read of the lazy checkedChangeListener, so the
        // MineCheckedChangeListener is constructed here even though it is declared further down
        // the class.
        binding.noviceSwitch.setOnCheckedChangeListener(checkedChangeListener)

        // 设备状态观察
        MqttLiveData.deviceStatus.observe(viewLifecycleOwner, MineStatusObserver(this))
        // 用户信息观察
        UserManager.userInfo.observe(viewLifecycleOwner, UserInfoObserver(this))
        // 退出登录观察
        viewModel.logoutResult.observe(viewLifecycleOwner, LogoutObserver(this))


        // All of these observers are tied to viewLifecycleOwner, so they are removed when the view
        // is destroyed and added again on the next loadData without piling up.
        viewModel.noviceStatus.observe(viewLifecycleOwner, MineSwitchStateObserver(this))
        viewModel.controlNoviceResult.observe(viewLifecycleOwner, MineToggleObserver(this))
        UserManager.masterDeviceLiveData.observe(viewLifecycleOwner, MineDeviceObserver(this))
        viewModel.targetResult.observe(viewLifecycleOwner, MineErrorObserver(this))
        // Runs after every observer above is attached, so anything that reacts to this value
        // already has a listener waiting when it fires.
        viewModel._target.value = true

    }

    /**
     * A null view gives a null id, which matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // 用户信息
            R.id.img_avatar, R.id.tv_view_info -> {
                // The argument to a safe call is only evaluated when activity is non-null, so
                // requireContext cannot throw here while the fragment is detached.
                activity?.startActivity(Intent(requireContext(), UserInfoActivity::class.java))
            }

            // 设置
            R.id.img_setting -> {
                activity?.startActivity(Intent(requireContext(), SettingsActivity::class.java))
            }

            // 闹钟
            R.id.img_alarm -> activity?.startActivity(Intent(requireContext(), AlarmActivity::class.java))

            // 健康目标
            R.id.view_target -> {
                activity?.startActivity(Intent(requireContext(), HealthyTargetActivity::class.java))
            }

            // 日历
            R.id.img_calendar -> {
                activity?.startActivity(Intent(requireContext(), CalendarActivity::class.java))
            }

            // 评价
            R.id.img_comment -> {
                activity?.startActivity(Intent(requireContext(), CommentActivity::class.java))
            }

            // 消息
            R.id.img_message -> {
                activity?.startActivity(Intent(requireContext(), DeviceMessageActivity::class.java))
            }

            // Tapping the row changes the switch's checked state, and that fires
            // checkedChangeListener just as a direct tap on the switch would.
            R.id.view_rookie -> binding.noviceSwitch.toggle()

            R.id.view_manage -> {
                activity?.startActivity(Intent(requireContext(), DeviceActivity::class.java))
            }

            R.id.view_customize -> {
                activity?.startActivity(Intent(requireContext(), CustomizeActivity::class.java))
            }

            R.id.view_feedback -> {
                activity?.startActivity(Intent(requireContext(), FeedbackActivity::class.java))
            }

            R.id.view_help -> {
                activity?.let {
                    // HelpActivity receives TYPE 0 and a localized TYPE_NAME taken from
                    // R.string.more_help.
                    val intent = Intent(requireContext(), HelpActivity::class.java)
                    intent.putExtra("TYPE", 0)
                    intent.putExtra("TYPE_NAME", getString(R.string.more_help))
                    it.startActivity(intent)
                }
            }

            R.id.view_guid -> {
                activity?.startActivity(Intent(requireContext(), GuidActivity::class.java))
            }

            // 音乐
            R.id.img_music -> activity?.startActivity(Intent(requireContext(), MusicActivity::class.java))

            R.id.view_about -> {
                activity?.startActivity(Intent(requireContext(), AboutActivity::class.java))
            }

            // Only flips switchVersion; no listener for it is set in this class.
            R.id.view_switch -> binding.switchVersion.toggle()

            // ===== 退出 =====
            R.id.btn_logout -> viewModel._isLogout.value = true
        }
    }

    /** 新手开关的选中状态监听 */
    val checkedChangeListener: CompoundButton.OnCheckedChangeListener by lazy {
        // Gets the fragment itself so the listener can reach the binding and the viewModel when
        // the novice switch changes.
        MineCheckedChangeListener(this)
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
