/*
 * Shows a fixed-size popup with seven advance-reminder options, a cancel button, a confirm button
 * and a counter label. bindListeners sends every click to onClick. onClick either toggles one
 * option through toggleAheadOption or, on confirm, builds a digit string from the checked boxes,
 * passes it to dispatchResult and dismisses. drawUp preloads the checks from such a string, so a
 * string produced on confirm can be fed back in to restore the same selection. checkedCount is the
 * shared state that caps the selection and drives the "n/3" label.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.databinding.AheadRemindBinding
import com.belveza.box.R

/**
 * Popup for picking up to three advance-reminder options. The result goes through dispatchResult
 * with request code 1.
 */
internal class AheadRemindPopup(activity: Activity) :
    BasePopup<AheadRemindBinding>(activity),
    View.OnClickListener {
    /**
     * Must match the number of checked boxes. Only toggleAheadOption and drawUp change either, and
     * they always change both together.
     */
    private var checkedCount = 0

    override fun inflateBinding(): AheadRemindBinding = AheadRemindBinding.inflate(layoutInflater)

    override fun getWidth(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_336dp)

    override fun getHeight(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_408dp)

    override fun bindListeners() = with(binding) {
        viewDefault.setOnClickListener(this@AheadRemindPopup)
        viewAhead15.setOnClickListener(this@AheadRemindPopup)
        viewAhead30.setOnClickListener(this@AheadRemindPopup)
        viewAheadHour.setOnClickListener(this@AheadRemindPopup)
        viewAheadOneDay.setOnClickListener(this@AheadRemindPopup)
        viewAheadTwoDay.setOnClickListener(this@AheadRemindPopup)
        viewAheadThreeDay.setOnClickListener(this@AheadRemindPopup)
        btnCancel.setOnClickListener(this@AheadRemindPopup)
        btnConfirm.setOnClickListener(this@AheadRemindPopup)
        // Starts the label at zero to match the initial checkedCount; drawUp overwrites it with
        // the real count.
        tvSize.text = "0/3"
    }

    /**
     * Checks the options whose digits (1 to 7, as sent on confirm) appear in [alertTime] and
     * unchecks the rest, e.g. "13" checks the default and 30-minute options and shows "2/3".
     */
    fun drawUp(alertTime: String) = with(binding) {
        val boxes = listOf(checkboxDefault, checkboxAhead15, checkboxAhead30, checkboxAheadHour,
            checkboxAheadOneDay, checkboxAheadTwoDay, checkboxAheadThreeDay)
        // '1' + index gives the Char digits 1 through 7 in list order, so this list must stay in
        // the same order as the digits appended on confirm. Every box is assigned, which clears
        // checks left over from an earlier call.
        boxes.forEachIndexed { index, box -> box.isChecked = alertTime.contains('1' + index) }
        // Counting the boxes rather than the string's characters keeps the count right when a
        // digit repeats, e.g. "11" still counts one. A string with more than three distinct digits
        // checks more than three boxes, and toggleAheadOption then only allows unchecking until
        // the count drops below three.
        checkedCount = boxes.count { it.isChecked }
        tvSize.text = "$checkedCount/3"
    }

    // At most three options can be checked at once
    private fun toggleAheadOption(view: AppCompatCheckedTextView) {
        if (view.isChecked) {
            checkedCount--
            view.isChecked = false
        } else {
            // With three already checked, the click is ignored and the label stays as it is;
            // unchecking is always allowed.
            if (checkedCount > 2) return
            checkedCount++
            view.isChecked = true
        }

        // Reached on every accepted toggle, e.g. checking a third option with two checked moves
        // the label from 2/3 to 3/3.
        binding.tvSize.text = "$checkedCount/3"
    }

    override fun onClick(view: View?) {
        with(binding) {
            when (view?.id) {
                R.id.view_ahead_15 -> toggleAheadOption(checkboxAhead15)
                R.id.view_ahead_30 -> toggleAheadOption(checkboxAhead30)
                R.id.view_ahead_hour -> toggleAheadOption(checkboxAheadHour)
                R.id.view_ahead_one_day -> toggleAheadOption(checkboxAheadOneDay)
                R.id.view_ahead_two_day -> toggleAheadOption(checkboxAheadTwoDay)
                R.id.view_ahead_three_day -> toggleAheadOption(checkboxAheadThreeDay)
                R.id.view_default -> toggleAheadOption(checkboxDefault)

                R.id.btn_confirm -> {
                    // One digit per checked option
                    var data = ""

                    // Digits are appended in list order, not click order, so checking three-day
                    // and then default yields "17"; with nothing checked the result is an empty
                    // string.
                    if (checkboxDefault.isChecked) {
                        data += "1"
                    }

                    if (checkboxAhead15.isChecked) {
                        data += "2"
                    }

                    if (checkboxAhead30.isChecked) {
                        data += "3"
                    }

                    if (checkboxAheadHour.isChecked) {
                        data += "4"
                    }

                    if (checkboxAheadOneDay.isChecked) {
                        data += "5"
                    }

                    if (checkboxAheadTwoDay.isChecked) {
                        data += "6"
                    }

                    if (checkboxAheadThreeDay.isChecked) {
                        data += "7"
                    }

                    // Cancel skips this call, so only confirm reports a result.
                    dispatchResult(1, data)
                    dismiss()
                }

                R.id.btn_cancel -> dismiss()
            }
        }
    }
}
