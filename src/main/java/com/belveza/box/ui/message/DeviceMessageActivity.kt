/*
 * Lists the device's reminder messages in a RecyclerView and lets the user clear them.
 * DeviceRemindObserver and ClearMessagesObserver watch the view model's deviceMessages and
 * clearResult. Loads and clears start when messageTrigger or clearTrigger is set to true, which
 * happens at startup, on each MQTT remind message and from the clear button.
 */
package com.belveza.box.ui.message

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ble.MqttLiveData
import app.databinding.RecyclerPanelBinding
import app.ui.base.BaseActivity
import app.devicemessage.ClearMessagesObserver
import app.devicemessage.DeviceMessageClickAction
import app.devicemessage.DeviceRemindObserver
import app.devicemessage.DeviceRemindViewModel
import app.message.adapter.DeviceMessageAdapter
import com.belveza.box.R
import com.belveza.box.http.response.GetRemindListResponse

class DeviceMessageActivity : BaseActivity<ViewBinding>() {
    /**
     * The getter gets its own JVM name so it does not clash with the public getViewModel() below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel by lazy {
        DeviceRemindViewModel()
    }

    fun getViewModel() = viewModel

    /**
     * Handed to the adapter's constructor when the adapter is first built.
     */
    @JvmField
    val messages = arrayListOf<GetRemindListResponse.DeviceBody.Body>()

    @get:JvmName("lazyAdapter")
    private val messageAdapterHolder by lazy {
        DeviceMessageAdapter(messages).apply {
            itemClickListener = DeviceMessageClickAction(this@DeviceMessageActivity)
        }
    }

    fun getMessageAdapterHolder() = messageAdapterHolder

    companion object {
        const val NO_ID = -1
    }

    override fun initData(savedInstanceState: Bundle?) {
        (binding as RecyclerPanelBinding).listView.adapter = messageAdapterHolder
        viewModel.deviceMessages.observe(this, DeviceRemindObserver(this))
        viewModel.clearResult.observe(this, ClearMessagesObserver.INSTANCE)
        // MQTT 7: the box pulled its reminders, so the counts are read again.
        MqttLiveData.remindMessage.observe(this) { viewModel.messageTrigger.value = true }
        // Starts the first load once the adapter and all observers are in place.
        viewModel.messageTrigger.value = true
    }

    override fun initView() {
        (binding as RecyclerPanelBinding).headerInclude.titleText.text = getString(R.string.message)
        (binding as RecyclerPanelBinding).headerInclude.button.apply {
            text = getString(R.string.clear)
            // INVISIBLE hides the clear button but keeps its space in the header.
            visibility = View.INVISIBLE
        }
    }

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return RecyclerPanelBinding.inflate(layoutInflater)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_action -> {
                viewModel.clearTrigger.value = true
            }
            R.id.img_back ->
                finish()
        }
    }
}
