package com.belveza.box.ui.ringtone

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import com.belveza.box.bean.Bell
import app.databinding.ItemRecyclerBinding
import app.ui.base.BaseActivity
import app.ringtone.observer.RingtoneListObserver
import app.ringtone.observer.RingtoneSelectCallback
import app.ringtone.observer.RingtoneViewModel
import app.ringtone.adapter.RingtoneAdapter
class RingtoneActivity : BaseActivity<ViewBinding>() {

    companion object {
        @JvmField
        val DEFAULT_POSITION: Int = 0
    }

    private val viewModel: RingtoneViewModel by lazy {
        RingtoneViewModel()
    }

    @JvmField val bells = mutableListOf<Bell>()

    // Private: its getter is named apart from getAdapter(), which Java calls.
    @get:JvmName("lazyAdapter")
    private val adapter: RingtoneAdapter by lazy {
        RingtoneAdapter(bells).apply {
            // The callback holds this activity, so taps reach it through selectedBell.
            itemClickListener = RingtoneSelectCallback(this@RingtoneActivity)
        }
    }

    @JvmField
    var selectedBell: Bell? = null
    var eventBusMode: Boolean = false


    fun getAdapter() = adapter

    override fun initData(savedInstanceState: Bundle?) {
        // A missing "RINGTONE_URL" extra becomes an empty string, so the list observer always gets
        // a non-null URL.
        val ringtoneUrl = intent.getStringExtra("RINGTONE_URL").orEmpty()
        eventBusMode = intent.getBooleanExtra("EVENT_BUS", false)
        val recyclerView = (binding as ItemRecyclerBinding).recyclerView
        recyclerView.adapter = adapter

        viewModel.bells.observe(this, RingtoneListObserver(this, ringtoneUrl))
        // Setting the trigger after the observer is attached means the loaded list is delivered to
        // it.
        viewModel.bellsTrigger.value = true
    }

    override fun initView() {
        (binding as ItemRecyclerBinding).includeTitle.tvTitle.text = getString(R.string.ringtone)
        (binding as ItemRecyclerBinding).includeTitle.tvAction.text = getString(R.string.save)
        (binding as ItemRecyclerBinding).includeTitle.tvAction.isSelected = true
    }

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return ItemRecyclerBinding.inflate(layoutInflater)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> finish()

            R.id.btn_action -> {
                // In event bus mode the chosen bell is posted; otherwise it is returned as the activity result
                if (eventBusMode) {
                    // Nothing is posted when no bell was selected, yet the screen still closes. Sticky: the screen
                    // that asked is stopped under this one and takes the bell when it starts again.
                    selectedBell?.let { eventBus.postSticky(it) }
                } else {
                    // When no bell was selected, both extras are empty strings rather than absent,
                    // and RESULT_OK is still set.
                    intent.putExtra("RINGTONE_NAME", selectedBell?.bellName ?: "")
                    intent.putExtra("RINGTONE_URL", selectedBell?.bellUrl ?: "")
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
        }
    }

}
