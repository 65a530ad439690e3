/*
 * Shows current and target temperatures plus a row of function tiles. The brew and tea tiles
 * report codes 1 and 4 and close the popup straight away. The boil and warm tiles instead swap the
 * control group for a function group and record the choice in boilMode, and the confirm button
 * then reports 2 for boil or 3 for warm. Taps on the content container are swallowed, while the
 * root and any other view close the popup.
 */
package app.ui.dialog

import android.content.Context
import android.view.View

import com.belveza.box.R

import app.databinding.PopBrewBinding

class BrewTemperaturePopup(context: Context) : BasePopup<PopBrewBinding>(context), View.OnClickListener {

    // 确认时区分煮沸(true)与保温(false)
    var boilMode = true

    override fun bindListeners() {
        binding.root.setOnClickListener(this)
        binding.viewContentContainer.setOnClickListener(this)
        binding.viewBrewContainer.setOnClickListener(this)
        binding.viewBoilContainer.setOnClickListener(this)
        binding.viewWarmContainer.setOnClickListener(this)
        binding.viewTeaContainer.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)

        // Each change from the temperature bar rewrites only the target label; the current label
        // is filled separately through setTemperatureText.
        binding.temperatureBar.setTemperatureListener { temperature ->
            binding.tvTargetTemperature.text = "$temperature℃"
        }
    }

    override fun inflateBinding(): PopBrewBinding = PopBrewBinding.inflate(layoutInflater)

    /**
     * The base dismiss runs first, then the groups are reset to the control view, so a popup
     * closed while on the function screen reopens on the tile choice.
     */
    override fun dismiss() {
        super.dismiss()
        binding.groupControl.visibility = View.VISIBLE
        binding.groupFunction.visibility = View.GONE
    }

    override fun getWidth(): Int = -1
    override fun getHeight(): Int = -1

    /**
     * A reading of 0 is shown as a placeholder instead of a number, e.g. 0 gives "--℃" while 85
     * gives "85℃".
     */
    fun setTemperatureText(temperature: Int) {
        if (temperature == 0) {
            binding.tvCurrentTemperature.text = "--℃"
        } else {
            binding.tvCurrentTemperature.text = "$temperature℃"
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.view_content_container -> {
                // 点击内容区域不关闭弹框
            }
            R.id.view_brew_container -> {
                dispatchResult(1, 1)
                dismiss()
            }
            R.id.view_boil_container -> {
                boilMode = true
                binding.groupControl.visibility = View.GONE
                binding.groupFunction.visibility = View.VISIBLE
                binding.viewFunctionLogo.background = context.getDrawable(R.mipmap.boil_blue)
                binding.tvFunction.text = context.getString(R.string.boil)

            }
            R.id.view_warm_container -> {
                boilMode = false
                binding.groupControl.visibility = View.GONE
                binding.groupFunction.visibility = View.VISIBLE
                binding.viewFunctionLogo.background = context.getDrawable(R.mipmap.warm_blue)
                binding.tvFunction.text = context.getString(R.string.keep_warm)
            }
            R.id.view_tea_container -> {
                dispatchResult(4, 4)
                dismiss()
            }

            R.id.btn_confirm -> {
                if (boilMode) {
                    dispatchResult(2, 2)
                } else {
                    dispatchResult(3, 3)
                }
                dismiss()
            }
            else -> dismiss()
        }
    }

}
