/*
 * Writes device status updates into WaterFragment. It walks the attributes in order. The current
 * temperature updates the text and fragment.ratio, while the heating and holding temperatures are
 * kept locally. workParams is parsed into a tea message, and its workStatus sets the status and
 * target texts, the fragment's warm flags, its timer and the control area. The online flag is then
 * copied to the fragment and to the master device LiveData value, with an offline notice when it
 * is false. A null status only shows "无工作".
 */
package app.home.fragment.observer

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.http.repository.UserManager
import app.util3.GsonProvider
import com.belveza.box.bean.DeviceStatus
import com.belveza.box.bean.MQTTMessage
import com.belveza.box.ui.home.fragment.WaterFragment

class WaterStatusObserver2(private val fragment: WaterFragment) : Observer<DeviceStatus?> {
    override fun onChanged(value: DeviceStatus?) {
        value?.let { status ->
            var target = ""
            var holdingTemperature = ""

            // target and holdingTemperature are read inside the workParams branch. They only take
            // effect when those attributes come before workParams in the list; otherwise the
            // target text stays blank.
            status.attributes?.forEach { data ->
                when (data.code) {
                    "currentTemperature" -> fragment.binding.currentTemperatureText.text = try {
                        // A value of 45 parses to 45.0 and shows "45.0°C". A non-numeric value
                        // throws, sets ratio to 0 and shows "--°C".
                        fragment.ratio = data.value.toString().toFloat()
                        "${fragment.ratio}°C"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fragment.ratio = 0F
                        "--°C"
                    }

                    "heatingTemperature" -> target = data.value.toString()
                    "holdingTemperature" -> holdingTemperature = data.value.toString()
                    "workParams" -> {
                        // The value is turned back into JSON and parsed again using the type from
                        // TeaMessageType, which yields the TeaMessage fields.
                        val data = GsonProvider.getGson().toJson(data.value)
                        val message = GsonProvider.getGson()
                            .fromJson<MQTTMessage.TeaMessage>(data, TeaMessageType().type)

                        var status = "无工作"
                        var preHeatTemperature = ""
                        // Status 1 (heating) and 5 (keeping warm) each set one warm flag and reset
                        // the timer. Statuses 2, 3 and 4 show brewTargetName and pass the message
                        // to handleTeaMessage. Any other value is treated as idle.
                        when (message.workStatus) {
                            1 -> {
                                fragment.isWarmSelected = true
                                fragment.isKeepWarmSelected = false
                                // 如果读取不到目标温度就取消文本提示
                                preHeatTemperature =
                                    if (target.isEmpty()) target else "目标${target}°C"
                                fragment.resetTimer()
                                status = "加热中"
                            }

                            2 -> {
                                preHeatTemperature = if (message.brewTargetName.isEmpty()) {
                                    ""
                                } else {
                                    message.brewTargetName
                                }
                                fragment.handleTeaMessage(message)
                                status = "饮品加热中"
                            }

                            3 -> {
                                preHeatTemperature = if (message.brewTargetName.isEmpty()) {
                                    ""
                                } else {
                                    message.brewTargetName
                                }

                                fragment.handleTeaMessage(message)
                                status = "饮品热泡制中"
                            }

                            4 -> {
                                preHeatTemperature = if (message.brewTargetName.isEmpty()) {
                                    ""
                                } else {
                                    message.brewTargetName
                                }
                                fragment.handleTeaMessage(message)
                                status = "饮品冷泡中"
                            }

                            5 -> {
                                fragment.isWarmSelected = false
                                fragment.isKeepWarmSelected = true
                                preHeatTemperature = if (holdingTemperature.isEmpty()) {
                                    ""
                                } else {
                                    "目标${holdingTemperature}°C"
                                }
                                fragment.resetTimer()
                                status = "保温中"
                            }

                            else -> {
                                fragment.isWarmSelected = false
                                fragment.isKeepWarmSelected = false
                                // 停止按钮显示时恢复控制区
                                fragment.binding.run {
                                    // Only while the stop button is showing: lastCommand becomes
                                    // -1 and the control group replaces the stop button.
                                    if (tvStopWater.visibility == View.VISIBLE) {
                                        fragment.lastCommand = -1
                                        groupControl.visibility = View.VISIBLE
                                        tvStopWater.visibility = View.GONE

                                        fragment.adapter.run {
                                            // 取消列表选中状态
                                            val position = selectedPosition
                                            // Clears the adapter's selection and redraws only the
                                            // item that was selected before.
                                            if (position != RecyclerView.NO_POSITION) {
                                                selectedPosition = RecyclerView.NO_POSITION
                                                notifyItemChanged(position)
                                            }
                                        }
                                    }
                                }

                                fragment.resetTimer()
                                status = "无工作"
                            }
                        }
                        // Both texts are written once, after the branch above has chosen them.
                        fragment.binding.run {
                            statusText.text = status
                            targetText.text = preHeatTemperature
                        }
                    }

                    // 无需处理
                    "heat", "keepWarm" -> {}
                }
            }
            fragment.deviceOnline = status.online
            if (!fragment.deviceOnline) {
                fragment.showDeviceStatus("设备已离线")
            }
            // Does nothing when the LiveData has no value.
            UserManager.masterDeviceLiveData.value?.setOnline(fragment.deviceOnline)
        } ?: run {
            fragment.showDeviceStatus("无工作")
        }
    }
}
