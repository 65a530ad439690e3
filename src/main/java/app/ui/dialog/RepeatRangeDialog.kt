/*
 * Shows a popup with five mutually exclusive repeat options, a custom row and two buttons, and
 * reports the choice back through dispatchResult. A caller can preselect an option with drawUp,
 * which uses the same string codes that confirm sends, so a saved code shows up checked again. Row
 * clicks only change check marks. Nothing is reported until confirm or the custom row is pressed,
 * and each of those also dismisses the popup.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import app.databinding.OptionGridBinding
import com.belveza.box.R

class RepeatRangeDialog(activity: Activity) : BasePopup<OptionGridBinding>(activity), View.OnClickListener {
    /**
     * Every row and both buttons route to onClick, which tells them apart by view id; a button
     * only acts if its id is R.id.btn_cancel or R.id.btn_confirm.
     */
    override fun bindListeners() {
        binding.viewWeek.setOnClickListener(this)
        binding.viewCustom.setOnClickListener(this)
        binding.viewNoRepeat.setOnClickListener(this)
        binding.viewYear.setOnClickListener(this)
        binding.viewMonth.setOnClickListener(this)
        binding.viewDay.setOnClickListener(this)
        binding.buttonPrimary.setOnClickListener(this)
        binding.buttonSecondary.setOnClickListener(this)
    }

    override fun inflateBinding(): OptionGridBinding {
        return OptionGridBinding.inflate(layoutInflater)
    }

    override fun getWidth(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.dimen_336dp)
    }

    override fun getHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.dimen_366dp)
    }

    /** Checks the option of [repeatType] (the codes confirm sends) and unchecks the others. */
    fun drawUp(repeatType: String) = with(binding) {
        // Any code outside 1 to 5, such as an empty string, leaves every box unchecked; for
        // example "3" checks only checkedTwo, the box the month row toggles.
        checkedThree.isChecked = repeatType == "1"
        checkedOne.isChecked = repeatType == "2"
        checkedTwo.isChecked = repeatType == "3"
        checkedFour.isChecked = repeatType == "4"
        checkedFive.isChecked = repeatType == "5"
    }

    override fun onClick(v: View?) {
        binding.apply {
            when (v?.id) {
                R.id.view_no_repeat -> {
                    // Toggling rather than setting lets a second tap on the checked row clear it,
                    // so zero boxes can end up checked; clearing the other four keeps at most one
                    // checked.
                    checkedThree.toggle()
                    checkedFive.isChecked = false
                    checkedTwo.isChecked = false
                    checkedFour.isChecked = false
                    checkedOne.isChecked = false

                }

                R.id.view_year -> {
                    checkedFive.toggle()
                    checkedThree.isChecked = false
                    checkedTwo.isChecked = false
                    checkedFour.isChecked = false
                    checkedOne.isChecked = false
                }

                R.id.view_month -> {
                    checkedTwo.toggle()
                    checkedThree.isChecked = false
                    checkedFive.isChecked = false
                    checkedFour.isChecked = false
                    checkedOne.isChecked = false
                }

                R.id.view_week -> {
                    checkedFour.toggle()
                    checkedThree.isChecked = false
                    checkedFive.isChecked = false
                    checkedTwo.isChecked = false
                    checkedOne.isChecked = false
                }

                R.id.view_day -> {
                    checkedOne.toggle()
                    checkedThree.isChecked = false
                    checkedFive.isChecked = false
                    checkedTwo.isChecked = false
                    checkedFour.isChecked = false
                }

                R.id.view_custom -> {
                    // The custom row bypasses confirm: it reports code 0 with an empty string and
                    // closes at once, whatever is checked.
                    dispatchResult(
                        0,""
                    )
                    dismiss()
                }

                // Cancel dismisses without calling dispatchResult, so the caller hears nothing back.
                R.id.btn_cancel -> {
                    dismiss()
                }

                R.id.btn_confirm -> {
                    // later checked options take precedence
                    var result = ""
                    if (checkedThree.isChecked) result = "1"
                    if (checkedFive.isChecked) result = "5"  //年
                    if (checkedTwo.isChecked) result = "3"   //月
                    if (checkedFour.isChecked) result = "4"  //周
                    if (checkedOne.isChecked) result = "2"  // 日


                    dispatchResult(1, result)
                    dismiss()
                }
            }
        }
    }
}
