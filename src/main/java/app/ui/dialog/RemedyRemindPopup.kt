/*
 * Lets the user pick a reminder mode (none, passive, or active with voice and/or bell) and reports
 * it as a code string. Clicking one of the three mode containers selects that mode, hides the
 * other two, and shows or hides the voice and bell toggles. The two toggles combine into one code,
 * which is stored in both selectedCode and savedCode. savedCode survives a switch to another mode,
 * so re-entering active mode restores the earlier voice/bell choice. Confirm sends selectedCode
 * through dispatchResult, while cancel only dismisses, so changes made before cancelling are not
 * reported.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import app.databinding.PickerRemedyBinding
import com.belveza.box.R

/**
 * Selection popup for the reminder mode. The result is a code string returned through
 * dispatchResult with request code 0.
 */
class RemedyRemindPopup(activity: Activity) :
    BasePopup<PickerRemedyBinding>(activity),
    View.OnClickListener {
    // "0" no reminder, "11" bell, "12" voice, "13" voice and bell, "23" passive
    var selectedCode = "0"
    /**
     * Only the voice and bell handlers write this, and the active-mode container copies it back
     * into selectedCode. It starts at "0", so entering active mode without touching either toggle
     * gives "0", the same code as no reminder.
     */
    var savedCode = "0"

    override fun inflateBinding(): PickerRemedyBinding = PickerRemedyBinding.inflate(layoutInflater)

    override fun getWidth(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_336dp)

    override fun getHeight(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_243dp)

    override fun bindListeners() = with(binding) {
        btnCancel.setOnClickListener(this@RemedyRemindPopup)
        btnConfirm.setOnClickListener(this@RemedyRemindPopup)
        viewNoRemindContainer.setOnClickListener(this@RemedyRemindPopup)
        viewNoRemindContainer.setOnClickListener(this@RemedyRemindPopup)
        viewInitiativeContainer.setOnClickListener(this@RemedyRemindPopup)
        viewPassivityContainer.setOnClickListener(this@RemedyRemindPopup)
        tvVoiceRemind.setOnClickListener(this@RemedyRemindPopup)
        tvBellRemind.setOnClickListener(this@RemedyRemindPopup)
    }

    /**
     * Switches the view to active mode without changing selectedCode or the toggles' selection, so
     * a caller presetting the popup must set selectedCode itself. Unlike the other two modes, this
     * one hides the description label.
     */
    fun setInitiativeMode() = with(binding) {
        tvContentRemind.visibility = View.GONE
        tvInitiative.isSelected = true
        viewInitiative.visibility = View.VISIBLE
        viewInitiative.isSelected = true
        tvNoRemind.isSelected = false
        viewNoRemind.visibility = View.GONE
        viewNoRemind.isSelected = false
        tvPassivity.isSelected = false
        viewPassivity.visibility = View.GONE
        viewPassivity.isSelected = false
        tvVoiceRemind.visibility = View.VISIBLE
        tvBellRemind.visibility = View.VISIBLE
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.view_passivity_container -> with(binding) {
                // The passive and no-reminder branches mirror each other: each shows the
                // description label with its own text, selects only its own row and hides both
                // toggles, leaving savedCode untouched.
                tvContentRemind.text = "无忧被动提醒"
                tvContentRemind.visibility = View.VISIBLE
                tvPassivity.isSelected = true
                viewPassivity.isSelected = true
                viewPassivity.visibility = View.VISIBLE
                tvNoRemind.isSelected = false
                viewNoRemind.visibility = View.GONE
                viewNoRemind.isSelected = false
                tvInitiative.isSelected = false
                viewInitiative.visibility = View.GONE
                viewInitiative.isSelected = false
                tvVoiceRemind.visibility = View.GONE
                tvBellRemind.visibility = View.GONE
                selectedCode = "23"
            }

            R.id.view_no_remind_container -> with(binding) {
                tvContentRemind.text = "无忧不主动提醒"
                tvContentRemind.visibility = View.VISIBLE
                tvNoRemind.isSelected = true
                viewNoRemind.visibility = View.VISIBLE
                viewNoRemind.isSelected = true
                tvInitiative.isSelected = false
                viewInitiative.visibility = View.GONE
                viewInitiative.isSelected = false
                tvPassivity.isSelected = false
                viewPassivity.visibility = View.GONE
                viewPassivity.isSelected = false
                tvVoiceRemind.visibility = View.GONE
                tvBellRemind.visibility = View.GONE
                selectedCode = "0"
            }

            R.id.view_initiative_container -> {
                with(binding) {
                    // Both toggles are cleared first so the when below can set them from savedCode
                    // alone; a code it does not list, e.g. "23", leaves both cleared.
                    tvVoiceRemind.isSelected = false
                    tvBellRemind.isSelected = false
                }
                setInitiativeMode()

                selectedCode = savedCode
                when (selectedCode) {
                    "0" -> {
                        binding.tvVoiceRemind.isSelected = false
                        binding.tvBellRemind.isSelected = false
                    }

                    "11" -> {
                        binding.tvVoiceRemind.isSelected = false
                        binding.tvBellRemind.isSelected = true
                    }

                    "12" -> {
                        binding.tvVoiceRemind.isSelected = true
                        binding.tvBellRemind.isSelected = false
                    }

                    "13" -> {
                        binding.tvVoiceRemind.isSelected = true
                        binding.tvBellRemind.isSelected = true
                    }
                }
            }

            R.id.tv_bell_remind -> with(binding) {
                if (tvBellRemind.isSelected) {
                    tvBellRemind.isSelected = false
                    // Turning bell off keeps voice only when both were on: "13" becomes "12", and
                    // any other code becomes "0".
                    selectedCode = if (selectedCode == "13") "12" else "0"
                } else {
                    tvBellRemind.isSelected = true
                    // Turning bell on adds it to voice: "12" becomes "13", and from any other
                    // code, e.g. "0", the result is "11".
                    selectedCode = if (selectedCode == "12") "13" else "11"
                }
                // Stored so that clicking the active container again restores this choice, even
                // after switching to passive or no reminder in between.
                savedCode = selectedCode
            }

            R.id.tv_voice_remind -> with(binding) {
                // Mirrors the bell rules: turning voice off maps "13" to "11" and anything else to
                // "0"; turning it on maps "11" to "13" and anything else to "12".
                if (tvVoiceRemind.isSelected) {
                    tvVoiceRemind.isSelected = false
                    selectedCode = if (selectedCode == "13") "11" else "0"
                } else {
                    tvVoiceRemind.isSelected = true
                    selectedCode = if (selectedCode == "11") "13" else "12"
                }
                savedCode = selectedCode
            }

            R.id.btn_confirm -> {
                // Sends the code of the mode chosen last, e.g. "23" after picking passive, even if
                // savedCode still holds an active voice/bell choice.
                dispatchResult(0, selectedCode)
                dismiss()
            }

            R.id.btn_cancel -> dismiss()

            else -> {}
        }
    }
}
