/*
 * Small menu popup with three entries sized from two dimension resources; each tap reports that
 * entry's index through dispatchResult with a null payload and then closes the popup.
 */
package app.ui.dialog

import android.content.Context
import android.view.View

import com.belveza.box.R

import app.databinding.PopHomeMenuBinding

/**
 * 首页菜单弹框
 *
 */
class HomeMenuPopup(context: Context) : BasePopup<PopHomeMenuBinding>(context), View.OnClickListener {

    override fun bindListeners() {
        binding.viewRichScanContainer.setOnClickListener(this)
        binding.viewServiceOnlineContainer.setOnClickListener(this)
        binding.viewHelpContainer.setOnClickListener(this)
    }

    override fun inflateBinding(): PopHomeMenuBinding = PopHomeMenuBinding.inflate(layoutInflater)

    override fun getWidth(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_113dp)
    override fun getHeight(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_93dp)

    /**
     * Codes follow the entries: view_rich_scan_container 0, view_service_online_container 1,
     * view_help_container 2; any other view reaching here still closes the popup without a result.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.view_rich_scan_container -> {
                dispatchResult(0,null)
            }

            R.id.view_service_online_container -> {
                dispatchResult(1,null)
            }

            R.id.view_help_container -> {
                dispatchResult(2,null)
            }

        }
        dismiss()
    }

}
