/*
 * Shows a date wheel picker for the user's birthday, seeded from the session's stored birthday
 * string and bounded by fixed start and end dates. loadData parses the stored value and fills an
 * options object. It then builds timePickerView from those options and attaches it to
 * binding.relativeLayout. BirthdayPickListener and BirthdayDismissListener both receive this
 * fragment. onClick handles only back and next navigation, and this class writes no birthday
 * itself.
 */
package com.belveza.box.ui.guid.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.RelativeFormBinding
import app.http.repository.Repository
import app.ui.base.BaseFragment
import app.ui.guide.user.BirthdayDismissListener
import app.ui.guide.user.BirthdayPickListener
import app.ui.guide.user.NoOpClickListener
import com.belveza.box.R
import e.b.a.d.a
import e.b.a.g.f_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdayFragment : BaseFragment<RelativeFormBinding>(), View.OnClickListener {
    lateinit var timePickerView: f_2
    companion object{
        const val DEFAULT_INDEX = 0

    }
    /**
     * Built once per fragment; the stored birthday string is parsed with this exact pattern.
     */
    val dateFormat by lazy {
        SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RelativeFormBinding = RelativeFormBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.includedLayout.titleText.text = "出生日期"

        binding.includedLayout.backImage.setOnClickListener(this)

        // Defaults to the current moment and keeps that value if there is no stored birthday or
        // parsing fails. For example, a string without the 年/月/日 markers makes parse throw, and
        // the exception is ignored.
        val selectedDate = Calendar.getInstance()
        val birthday = Repository.userSession.value?.birthday
        if (birthday != null) {
            try {
                selectedDate.time = dateFormat.parse(birthday)
            } catch (e: Exception) {
                // ignore
            }
        }

        // currentYear goes to the pick listener, while the current month and day shape the end
        // bound.
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January; set changes only year, month and day,
        // so the time of day keeps the current clock values.
        startDate.set(1922, 0, 1)

        val endDate = Calendar.getInstance()
        // The year is fixed at 2015 but the month and day are today's, so the latest selectable
        // date moves with the calendar date.
        endDate.set(2015, currentMonth, currentDay)

        // Options of the date wheel picker shown inside the time container
        val options = a(2)
        options.H = this.activity
        options.b = BirthdayPickListener(currentYear, this)
        options.c = BirthdayDismissListener(this)
        options.p = selectedDate
        options.O = false
        options.q = startDate
        options.r = endDate
        options.F = R.layout.layout_picker_view_birthday_date
        options.e = NoOpClickListener.INSTANCE
        options.J = resources.getDimensionPixelSize(R.dimen.dimen_6sp)
        options.L = resources.getColor(R.color.color_2C2C2E)
        options.I = resources.getColor(R.color.color_121212)
        options.K = resources.getColor(R.color.color_00E5FE)
        // These six flags line up with the six unit labels below, and only the first three are
        // true.
        options.o = booleanArrayOf(true, true, true, false, false, false)
        options.t = "年"
        options.u = "月"
        options.v = "日"
        options.w = "时"
        options.x = "分"
        options.y = "秒"
        options.z = 0
        options.A = 0
        options.B = 0
        options.C = 0
        options.D = 0
        options.E = 0
        options.Q = false
        options.T = 7
        options.N = 2.5f
        options.P = false
        options.U = true
        options.G = binding.relativeLayout
        timePickerView = f_2(options)

        binding.button.setOnClickListener(this)

        timePickerView.g(false)
        timePickerView.j(binding.relativeLayout, false)

    }

    /**
     * Next navigates to the weight step without reading the picker's current value.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                if(!findNavController().navigateUp()){
                    this.activity?.finish()
                }
            }
            R.id.btn_next -> {
                findNavController().navigate(R.id.action_birthday_to_weight)
            }
        }
    }
}
