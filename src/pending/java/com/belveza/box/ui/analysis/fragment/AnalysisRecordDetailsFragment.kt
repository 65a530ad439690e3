/*
 * Shows the detail page for one body-composition measure taken from a Moisture event. A sticky
 * EventBus subscriber receives the Moisture and stores it in the view model. It then branches on
 * the event's mode (0 to 7) to fill the title, value, description, status chip and reference bar
 * from one field of bodyOutputJSON. showStandardState styles the status chip from the matching
 * Standard flag. The reference bar gets the measured value scaled to a fraction, plus a second
 * fraction picked from the profile returned by DeviceManager.userHolder.d(), or 0.5 when that is
 * null. The back button calls f() on the fragment's NavController and finishes the host activity
 * when that returns false.
 */
package com.belveza.box.ui.analysis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.box.main.data.DeviceManager
import app.box.main.databinding.AnalysisRecordDetailsBinding
import app.box.main.ui.analysis.model.AnalysisRecordDetailsViewModel
import app.ui.base.BaseFragment
import com.belveza.box.R
import com.belveza.box.bean.Moisture
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment acts as its own click listener, so one onClick handles every view registered in
 * bindListeners.
 */
class AnalysisRecordDetailsFragment : BaseFragment<AnalysisRecordDetailsBinding>(), View.OnClickListener {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AnalysisRecordDetailsBinding {
        // Inflation goes through the fragment's own layoutInflater with no parent and attachToRoot
        // false, so the returned binding wraps a detached view. The inflater and container
        // parameters are not read.
        return AnalysisRecordDetailsBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_analysis_record_details,
                null,
                false
            )
        )
    }

    override fun bindListeners() {
        // Only the back button is registered, and its id is the single one onClick reacts to.
        binding.includeTitle.imgBtnBack.setOnClickListener(this)
    }

    /**
     * The view model is created on first access, which is the first Moisture delivered, and is
     * then kept for this fragment instance.
     */
    private val viewModel by lazy { AnalysisRecordDetailsViewModel() }

    /**
     * Because delivery is sticky and on the main thread, the last Moisture posted before this
     * fragment subscribes still arrives, and the view writes below run on the UI thread. binding
     * must already exist when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMoistureEvent(moisture: Moisture) {

        viewModel.moisture = moisture

        // Each mode fills the same shared views with one measure and makes its own group visible.
        // Modes outside 0 to 7 still store the event but leave the views untouched.
        when (moisture.mode) {
            0 -> {
                binding.includeTitle.tvTitle.text = getString(R.string.water_rate)
                binding.tvAnalysisValue.text = "${moisture.bodyOutputJSON.waterRate}%"
                binding.tvAnalysisDescription.text = getString(R.string.water_rate_description)
                binding.tvAnalysisComment.text = getString(R.string.water_rate_description)
                binding.tvReferenceTable.text = "${getString(R.string.water_rate)}参照表"
                binding.groupWaterRate.visibility = View.VISIBLE
                showStandardState(binding.tvAnalysisState, moisture.bodyOutputJSON.waterRateStandard)
                // The second bar argument comes from the user's sex and age: four fixed fractions,
                // split by the sex literal and by whether age is above 30. With no user it falls
                // back to 0.5.
                val value = DeviceManager.userHolder.d()?.let {
                    if (it.sex == "男") {
                        if (it.age.toInt() > 30) {
                            0.47375003f
                        } else {
                            0.5075f
                        }
                    } else {
                        if (it.age.toInt() > 30) {
                            0.37375003f
                        } else {
                            0.40500003f
                        }
                    }
                } ?: 0.5f
                // Water rate 35 maps to 0 and 75 maps to 1, so 55 gives (55 - 35) / 40 = 0.5.
                // Values outside that span give fractions below 0 or above 1, and nothing here
                // clamps them.
                binding.referenceBar.setReferenceValue((moisture.bodyOutputJSON.waterRate - 35) / 40f, value)
            }
            1 -> {
                // 脂肪率指数 [0]%
                binding.includeTitle.tvTitle.text = getString(R.string.fat_rate)
                binding.tvAnalysisValue.text = "${moisture.bodyOutputJSON.fatRate}%"
                binding.tvAnalysisDescription.text = getString(R.string.fat_rate_description)
                binding.tvAnalysisComment.text = getString(R.string.fat_rate_description)
                binding.tvReferenceTable.text = "${getString(R.string.fat_rate)}参照表"
                binding.groupFatRate.visibility = View.VISIBLE
                showStandardState(binding.tvAnalysisState, moisture.bodyOutputJSON.fatRateStandard)
                // Age bands are checked in order: under 39, then under 59, then all others, each
                // split by sex. An age of exactly 39 falls into the second band.
                val value = DeviceManager.userHolder.d()?.let { user ->
                    when {
                        user.age.toInt() < 39 -> {
                            if (user.sex == "男") {
                                0.15714286f
                            } else {
                                0.32142857f
                            }
                        }
                        user.age.toInt() < 59 -> {
                            if (user.sex == "男") {
                                0.17142858f
                            } else {
                                0.33571428f
                            }
                        }
                        else -> {
                            if (user.sex == "男") {
                                0.2f
                            } else {
                                0.35f
                            }
                        }
                    }
                } ?: 0.5f
                // Fat rate 5 maps to 0 and 75 maps to 1, so 26 gives (26 - 5) / 70 = 0.3.
                binding.referenceBar.setReferenceValue((moisture.bodyOutputJSON.fatRate - 5) / 70f, value)
            }
            2 -> {
                // 肌肉率 [0]%
                binding.includeTitle.tvTitle.text = getString(R.string.muscle_rate)
                binding.tvAnalysisValue.text = "${moisture.bodyOutputJSON.muscle}%"
                binding.tvAnalysisDescription.text = getString(R.string.muscle_rate_description)
                binding.tvAnalysisComment.text = getString(R.string.muscle_rate_description)
                binding.tvReferenceTable.text = "${getString(R.string.muscle_rate)}参照表"
                binding.groupMuscleRate.visibility = View.VISIBLE
                showStandardState(binding.tvAnalysisState, moisture.bodyOutputJSON.muscleStandard)
                // This fraction depends on sex only; age is not read for muscle rate.
                val value = DeviceManager.userHolder.d()?.let {
                    if (it.sex == "男") {
                        0.20454545f
                    } else {
                        0.14545454f
                    }
                } ?: 0.5f
                // Muscle 10 maps to 0 and 120 maps to 1, so 65 gives (65 - 10) / 110 = 0.5.
                binding.referenceBar.setReferenceValue((moisture.bodyOutputJSON.muscle - 10) / 110f, value)
            }
            3 -> {
                // 骨量 [0]kg
                binding.includeTitle.tvTitle.text = getString(R.string.bone_weight)
                binding.tvAnalysisValue.text = "${moisture.bodyOutputJSON.bone}kg"
                binding.tvAnalysisDescription.text = getString(R.string.bone_weight_description)
                binding.tvAnalysisComment.text = getString(R.string.bone_weight_description)
                binding.tvReferenceTable.text = "${getString(R.string.bone_weight)}参照表"
                binding.groupBoneWeight.visibility = View.VISIBLE
                showStandardState(binding.tvAnalysisState, moisture.bodyOutputJSON.boneStandard)
                // Bone weight is banded by the user's weight rather than age: under 45, under 60,
                // then the rest, each split by sex.
                val value = DeviceManager.userHolder.d()?.let { user ->
                    when {
                        user.weight.toInt() < 45 -> {
                            if (user.sex == "男") {
                                0.26666668f
                            } else {
                                0.17333333f
                            }
                        }
                        user.weight.toInt() < 60 -> {
                            if (user.sex == "男") {
                                0.32000002f
                            } else {
                                0.22666667f
                            }
                        }
                        else -> {
                            if (user.sex == "男") {
                                0.36f
                            } else {
                                0.26666668f
                            }
                        }
                    }
                } ?: 0.5f
                // Bone mass 0.5 kg maps to 0 and 8 kg maps to 1, so 2.75 gives (2.75 - 0.5) / 7.5
                // = 0.3.
                binding.referenceBar.setReferenceValue((moisture.bodyOutputJSON.bone - 0.5f) / 7.5f, value)
            }
            4 -> {
                // 基础代谢
                binding.includeTitle.tvTitle.text = getString(R.string.bmr)
                binding.tvAnalysisValue.text = "${moisture.bodyOutputJSON.bmr}"
                binding.tvAnalysisDescription.text = getString(R.string.bmr_description)
                binding.tvAnalysisComment.text = getString(R.string.bmr_description)
                binding.tvReferenceTable.text = "${getString(R.string.bmr)}参照表"
                binding.groupBmr.visibility = View.VISIBLE
                showStandardState(binding.tvAnalysisState, moisture.bodyOutputJSON.bmrStandard)
                // No profile lookup happens here, so the second argument is always 0.5. BMR 500
                // maps to 0 and 10000 maps to 1, so 1450 gives (1450 - 500) / 9500 = 0.1.
                binding.referenceBar.setReferenceValue((moisture.bodyOutputJSON.bmr - 500f) / 9500f, 0.5f)
            }
            5 -> {
                // 内脏脂肪
                binding.includeTitle.tvTitle.text = getString(R.string.vfal)
                binding.tvAnalysisValue.text = "${moisture.bodyOutputJSON.vfal}"
                binding.tvAnalysisDescription.text = getString(R.string.vfal_description)
                binding.tvAnalysisComment.text = getString(R.string.vfal_description)
                binding.tvReferenceTable.text = "${getString(R.string.vfal)}参照表"
                binding.groupVfal.visibility = View.VISIBLE
                showStandardState(binding.tvAnalysisState, moisture.bodyOutputJSON.vfalStandard)
                // The second argument is a fixed fraction whatever the user. Visceral fat 1 maps
                // to 0 and 50 maps to 1, so 10 gives 9 / 49, about 0.184.
                binding.referenceBar.setReferenceValue((moisture.bodyOutputJSON.vfal - 1f) / 49f, 0.08163265f)
            }
            6 -> {
                // 身体年龄
                binding.includeTitle.tvTitle.text = getString(R.string.body_age)
                binding.tvAnalysisValue.text = "${moisture.bodyOutputJSON.bodyAge}"
                binding.tvAnalysisDescription.text = getString(R.string.body_age_description)
                binding.tvAnalysisComment.text = getString(R.string.body_age_description)
                binding.tvReferenceTable.text = "${getString(R.string.body_age)}参照表"
                // For body age the reference table heading is hidden and no group is made visible,
                // so only the bar and the chip carry the comparison.
                binding.tvReferenceTable.visibility = View.GONE
                showStandardState(binding.tvAnalysisState, moisture.bodyOutputJSON.bodyAgeStandard)
                // The user's age uses the same scale as the measured body age, so both land on one
                // axis. Age 6 sits at 0 and 99 at 1, so 37 gives 31 / 93, about 0.333.
                val value = DeviceManager.userHolder.d()?.let { user ->
                    (user.age.toInt() - 6f) / 93
                } ?: 0.5f
                binding.referenceBar.setReferenceValue((moisture.bodyOutputJSON.bodyAge - 6f) / 93f, value)
            }
            7 -> {
                // BMI [0]
                binding.includeTitle.tvTitle.text = getString(R.string.bmi)
                binding.tvAnalysisValue.text = "${moisture.bodyOutputJSON.bmi}"
                binding.tvAnalysisDescription.text = getString(R.string.bmi_description)
                binding.tvAnalysisComment.text = getString(R.string.bmi_description)
                binding.tvReferenceTable.text = "${getString(R.string.bmi)}参照表"
                binding.groupBmi.visibility = View.VISIBLE
                showStandardState(binding.tvAnalysisState, moisture.bodyOutputJSON.bmiStandard)
                // This fraction depends on sex only.
                val value = DeviceManager.userHolder.d()?.let { user ->
                    if (user.sex == "男") {
                        0.0625f
                    } else {
                        0.16875f
                    }
                } ?: 0.5f
                // BMI 10 maps to 0 and 90 maps to 1, so 22 gives (22 - 10) / 80 = 0.15.
                binding.referenceBar.setReferenceValue((moisture.bodyOutputJSON.bmi - 10f) / 80f, value)
            }
            else -> {}
        }
    }

    /**
     * The Standard flag picks the chip style and label: -1 is lower, 0 is normal and 1 is high.
     * Any other value keeps the normal background but shows the unknown text. If the view has no
     * context, both background and text are set to null.
     */
    fun showStandardState(textView: TextView, def: Int) {
        textView.let {
            when (def) {
                -1 -> {
                    it.background = it.context?.getDrawable(R.drawable.shape_rect_analysis_detail_lower)
                    it.text = it.context?.getString(R.string.lower)
                }
                0 -> {
                    it.background = it.context?.getDrawable(R.drawable.shape_rect_analysis_detail_normal)
                    it.text = it.context?.getString(R.string.normal)
                }
                1 -> {
                    it.background = it.context?.getDrawable(R.drawable.shape_rect_analysis_detail_high)
                    it.text = it.context?.getString(R.string.high)
                }
                else -> {
                    it.background = it.context?.getDrawable(R.drawable.shape_rect_analysis_detail_normal)
                    it.text = it.context?.getString(R.string.unknown)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // v is nullable, so a null view falls to the else branch and does nothing.
        when (v?.id) {
            R.id.imgBtn_back -> {
                // 不可返回则关闭
                if (!NavHostFragment.findNavController(this).f()) {
                    activity?.finish()
                }
            }
            else -> {}
        }
    }
}
