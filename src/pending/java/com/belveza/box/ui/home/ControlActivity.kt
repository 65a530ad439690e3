/*
 * Lets the user choose a temperature on a seek bar and confirm it by sliding a VerificationSeekBar
 * all the way, then sends device actions through ControlViewModel. `initData` reads the mode and
 * the starting temperature from the intent. It sets the title, tips and thumb text for keep-warm
 * (0) or heating (1), and it registers ControlObserver on `stateLiveData`. The slide listener
 * reads the `mode` field that `initData` stored, so the mode chooses which actions are sent. Any
 * mode other than 0 takes the heating path when actions are sent.
 */
package com.belveza.box.ui.home

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.belveza.box.R
import app.ui.base.BaseActivity
import shared.app.main.ui.control.ControlObserver
import shared.app.main.ui.control.ControlViewModel
import shared.app.main.databinding.ActivityControlBinding
import app.util3.ToastUtils
import com.belveza.box.bean.DeviceControl
import com.belveza.box.view.VerificationSeekBar

/**
 * 设备控制页
 */
class ControlActivity : BaseActivity<ActivityControlBinding>() {
    companion object {
        /** 默认操作模式 */
        const val DEFAULT_MODE = 0
    }

    /** 页面模式 */
    private var mode = -1

    private val viewModelLazy = lazy {
        ControlViewModel()
    }

    override fun inflateBinding(savedInstanceState: Bundle?): ActivityControlBinding {
        return ActivityControlBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // -1 marks a missing extra.
        mode = intent.getIntExtra("CONTROL_MODE", -1)
        val currentTemperature = intent.getIntExtra("CURRENT_TEMPERATURE", 0)

        // Without a mode the page closes, and the return skips the observer registration below.
        if (mode == -1) {
            ToastUtils.show("操作指令异常！！！")
            finish()

            return
        }
        //将控温或保温之前的温度设置为当前进度
        binding.seekBarTemperature.progress = currentTemperature
        // For example, CONTROL_MODE 0 with CURRENT_TEMPERATURE 55 opens the keep-warm page with
        // the bar at 55.
        if (mode == DEFAULT_MODE) { // 保温，在此页手动设置保温温度和保温指令
            binding.includeTitle.title.text = resources.getString(R.string.keep_warm)
            binding.groupWarmDoneTips.visibility = View.GONE
            binding.seekBarSlideStart.thumbText = getString(R.string.slide_to_start_keep_warm)
        } else if (mode == 1) { // 加热，在此页显示设定温度并发送加热指令
            binding.includeTitle.title.text = resources.getString(R.string.warm_up)
            binding.groupWarmDoneTips.visibility = View.VISIBLE
            binding.seekBarSlideStart.thumbText = getString(R.string.slide_to_start_warm)
        }

        // The state observer is registered only when a mode was supplied.
        viewModelLazy.value.stateLiveData.observe(this, ControlObserver(this))
    }

    override fun initView() {
        // SRC_ATOP paints the colour only over the thumb's opaque pixels, so its shape stays.
        binding.seekBarTemperature.thumb.setColorFilter(
            resources.getColor(R.color.white87),
            PorterDuff.Mode.SRC_ATOP
        )

        binding.seekBarSlideStart.setOnSeekBarChangeListener(object :
            VerificationSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(event: MotionEvent, progress: Int) {
                // Only a release at full progress (100) counts as confirmation, and every other
                // move or release is ignored.
                if (event.action == MotionEvent.ACTION_UP && progress == 100) {
                    // A temperature of 0 puts the slider thumb back at its start (half the thumb
                    // width) and redraws it. A toast appears only in heating mode, and keep-warm
                    // resets silently.
                    if (binding.seekBarTemperature.progress < 1) {
                        binding.seekBarSlideStart.progressX =
                            binding.seekBarSlideStart.thumbWidth / 2
                        binding.seekBarSlideStart.invalidate()
                        if (mode != DEFAULT_MODE) {
                            ToastUtils.show("请先设置加热温度!!!")
                        }
                        return
                    }
                    // 获取温度数值，单位：度
                    val targetTemperature = binding.seekBarTemperature.progress
                    // 发送指令
                    if (mode == DEFAULT_MODE) {
                        // Keep-warm sends two actions: enable holding, then set the holding
                        // temperature.
                        viewModelLazy.value.sendActions(
                            DeviceControl.KeepWarmAction(true),
                            DeviceControl.SetHoldingTemperatureAction(targetTemperature)
                        )
                    } else {
                        // With the switch on, one value sets both targets. For example, 60 sends
                        // Heat(true), SetHeating(60), KeepWarm(true), SetHolding(60).
                        if (binding.switchKeepWarm.isChecked) {
                            // 加热+保温
                            viewModelLazy.value.sendActions(
                                DeviceControl.HeatAction(true),
                                DeviceControl.SetHeatingTemperatureAction(targetTemperature),
                                DeviceControl.KeepWarmAction(true),
                                DeviceControl.SetHoldingTemperatureAction(targetTemperature)
                            )
                        } else {
                            // 仅加热
                            viewModelLazy.value.sendActions(
                                DeviceControl.HeatAction(true),
                                DeviceControl.SetHeatingTemperatureAction(targetTemperature)
                            )
                        }
                    }
                    // Every send path reaches this point, so the loading message follows each
                    // dispatch.
                    showLoading("指令发送中...")
                }
            }
        })

        binding.seekBarTemperature.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label mirrors the bar. For example, progress 45 shows "45" followed by the
                // unit string.
                binding.tvTemperature.text =
                    "$progress${getString(R.string.temperature_unit)}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    /** 按钮点击事件 */
    fun onClick(view: View) {
        when (view.id) {
            R.id.imgBtn_back -> { // 返回
                // Back closes this activity directly, with no navigation check.
                finish()
            }
        }
    }
}
