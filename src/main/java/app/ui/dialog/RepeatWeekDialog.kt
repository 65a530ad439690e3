/*
 * Lets the user pick any set of weekdays in a popup and, on confirm, reports them to the caller
 * through dispatchResult as a seven-character string of 0s and 1s. Day rows toggle their own boxes
 * independently, and no selection state is kept beyond the check boxes themselves. Confirm and
 * cancel both dismiss the popup, but only confirm reports anything.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import app.databinding.RepeatWeekBinding
import com.belveza.box.R

class RepeatWeekDialog(activity: Activity) : BasePopup<RepeatWeekBinding>(activity), View.OnClickListener {
    /**
     * Seven day rows and two buttons share this listener; onClick acts on the buttons only if
     * their ids are R.id.btn_cancel or R.id.btn_confirm.
     */
    override fun bindListeners() {
        binding.viewMonday.setOnClickListener(this)
        binding.viewTuesday.setOnClickListener(this)
        binding.viewWednesday.setOnClickListener(this)
        binding.viewThursday.setOnClickListener(this)
        binding.viewFriday.setOnClickListener(this)
        binding.viewSaturday.setOnClickListener(this)
        binding.viewSunday.setOnClickListener(this)
        binding.buttonPrimary.setOnClickListener(this)
        binding.buttonSecondary.setOnClickListener(this)
    }

    override fun inflateBinding(): RepeatWeekBinding {
        return RepeatWeekBinding.inflate(layoutInflater)
    }

    override fun getWidth(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.dimen_336dp)
    }

    override fun getHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.dimen_405dp)
    }

    override fun onClick(v: View?) {
        binding.apply {
            when (v?.id) {
                // Each row flips only its own box and never clears the others, so any combination,
                // including none, can be selected.
                R.id.view_monday -> {
                    checkedMonday.toggle()
                }

                R.id.view_tuesday -> {
                    checkedTuesday.toggle()
                }

                R.id.view_wednesday -> {
                    checkedWednesday.toggle()
                }

                R.id.view_thursday -> {
                    checkedThursday.toggle()
                }

                R.id.view_friday -> {
                    checkedFriday.toggle()
                }

                R.id.view_saturday -> {
                    checkedSaturday.toggle()
                }

                R.id.view_sunday -> {
                    checkedSunday.toggle()
                }

                // Cancel dismisses without calling dispatchResult, so nothing reaches the caller.
                R.id.btn_cancel -> {
                    dismiss()
                }

                R.id.btn_confirm -> {
                    // one digit per weekday, Monday first
                    val result =
                        (if (checkedMonday.isChecked) "1" else "0") +
                            (if (checkedTuesday.isChecked) "1" else "0") +
                            (if (checkedWednesday.isChecked) "1" else "0") +
                            (if (checkedThursday.isChecked) "1" else "0") +
                            (if (checkedFriday.isChecked) "1" else "0") +
                            (if (checkedSaturday.isChecked) "1" else "0") +
                            (if (checkedSunday.isChecked) "1" else "0")
                    // With Monday and Friday checked the result is "1000100"; with nothing checked
                    // "0000000" is still sent with code 1, and the string is always seven
                    // characters.
                    dispatchResult(1, result)
                    dismiss()
                }
            }
        }
    }
}
