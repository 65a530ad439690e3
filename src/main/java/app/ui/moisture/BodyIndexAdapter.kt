/*
 * Binds a fixed list of seven body-composition detail cards from a single Moisture record: water
 * rate, fat rate, muscle rate, bone weight, BMR, VFAL and BMI. For each position, bindItem fills
 * the value, unit and text fields and passes the matching standard code to applyStateStyle, which
 * sets the badge. It then feeds a reference bar and a row of colored legend tags, taken from the
 * record's outputV3 entry whose name matches the index, or from built-in ranges when no entry
 * matches. inflateBinding creates the card view, and bindItem first resets every section it may
 * hide, so a card can be bound again for another position.
 */
package app.ui.moisture

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.databinding.DetailScrollBinding
import app.databinding.FlagBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Moisture
import com.google.android.flexbox.FlexboxLayout

/**
 * The Moisture passed in is the only data source; every position reads bodyOutputJSON for the
 * value and standard code, and outputV3 for optional per-index reference data.
 */
class BodyIndexAdapter(val moisture: Moisture) : BaseBindingAdapter() {
    /**
     * One LayoutParams instance is created on first use and handed to every legend tag in every
     * card, so any change made to it affects all tags at once.
     */
    val rangeLayoutParams by lazy {
        FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Fixed at seven cards, positions 0 through 6, regardless of what the Moisture record
     * contains.
     */
    override fun getItemCount(): Int = 7

    /**
     * The same DetailScrollBinding can be filled for different positions, so the method first
     * returns every toggled view to a known state and then lets the position branch hide or fill
     * only what differs.
     */
    override fun bindItem(binding: ViewBinding, position: Int) {
        // A smart cast: any binding not produced by inflateBinding fails here with a
        // ClassCastException.
        binding as DetailScrollBinding
        // The reference-table title and the comment text are set in every branch, but they stay
        // hidden by this reset.
        binding.tvReferenceTable.visibility = View.GONE
        binding.tvAnalysisComment.visibility = View.GONE
        // Each branch hides only the group for its own index, so all seven are made visible first;
        // otherwise a group hidden for an earlier position would stay hidden.
        binding.groupWaterRate.visibility = View.VISIBLE
        binding.groupFatRate.visibility = View.VISIBLE
        binding.groupMuscleRate.visibility = View.VISIBLE
        binding.groupBoneWeight.visibility = View.VISIBLE
        binding.groupBmr.visibility = View.VISIBLE
        binding.groupVfal.visibility = View.VISIBLE
        binding.groupBmi.visibility = View.VISIBLE
        // Legend tags are appended on every bind, so the container is emptied first; without this,
        // binding twice would show the tags twice.
        binding.flexboxLayout.removeAllViews()

        // The position selects the index; every numbered branch follows the same steps: value and
        // unit, texts, own group hidden, badge, then reference bar and tags.
        when (position) {
            0 -> {
                // The value is shown through toString with no rounding or formatting, so it
                // appears exactly as the stored number prints.
                binding.tvAnalysisValue.setText(moisture.bodyOutputJSON.waterRate.toString())
                binding.tvAnalysisUnit.setText("%")
                binding.tvAnalysisDescription.setText(context.getString(R.string.water_rate_description))
                binding.tvAnalysisComment.setText(context.getString(R.string.water_rate_description))
                // The table title is the localized index name with the fixed suffix "参照表"
                // appended.
                binding.tvReferenceTable.setText(context.getString(R.string.water_rate) + "参照表")
                // Hides this card's own entry among the index groups, so only the other six stay
                // visible.
                binding.groupWaterRate.visibility = View.GONE

                // The standard code drives the badge color and label; see applyStateStyle for the
                // -1, 0 and 1 cases and the fallback.
                applyStateStyle(binding.tvAnalysisState, moisture.bodyOutputJSON.waterRateStandard)

                // firstOrNull means that only the first outputV3 entry whose name equals the exact
                // string is used; a differing spelling or a missing entry falls through to the
                // built-in ranges below.
                val desc = moisture.outputV3.firstOrNull { it.name == "水分率" }
                if (desc != null) {
                    // When an entry is found, the bar takes the entry's own number and range list,
                    // not bodyOutputJSON.waterRate, so the bar and the large value text can come
                    // from different fields.
                    binding.referenceBar.setReference(desc.number, "%", desc.list)
                    // One tag is inflated per color range of the entry; an empty colors list
                    // leaves the tag row empty.
                    desc.colors.forEach { range ->
                        val tagBinding = FlagBinding.inflate(layoutInflater)
                        // A range with an empty color keeps the separator's layout default
                        // background instead of being parsed.
                        if (range.color.isNotEmpty()) {
                            // Color.parseColor throws IllegalArgumentException for a non-empty
                            // string it cannot parse, which would abort the whole bind.
                            tagBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        tagBinding.textView.setText(range.text)
                        // Tags reuse the shared rangeLayoutParams, so each one wraps its content
                        // and the flexbox wraps the row as needed.
                        binding.flexboxLayout.addView(
                            tagBinding.root,
                            rangeLayoutParams
                        )
                    }
                } else {
                    // Built-in reference ranges when the report has no entry for this index
                    binding.referenceBar.setReference(
                        moisture.bodyOutputJSON.waterRate,
                        "%",
                        listOf(
                            Moisture.Range(35f, 53f, "#F2A952", "偏低"),
                            Moisture.Range(53f, 67f, "#26C58A", "正常"),
                            Moisture.Range(67f, 75f, "#00E5FE", "偏高"),
                        )
                    )
                    // The built-in bar spans share endpoints, giving 35–53, 53–67 and 67–75 with
                    // no gaps; a value of 60 lies in the second span. These tags use only color
                    // and text, leaving the other Range fields at their defaults, and list the
                    // three colors in the same order as the spans.
                    listOf(
                        Moisture.Range(color = "#F2A952", text = "不足"),
                        Moisture.Range(color = "#26C58A", text = "正常"),
                        Moisture.Range(color = "#00E5FE", text = "优秀"),
                    ).forEach { range ->
                        val tagBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            tagBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        tagBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            tagBinding.root,
                            rangeLayoutParams
                        )
                    }
                }
            }

            // Fat-rate card: the same flow, keyed on the outputV3 name "脂肪率" and on fatRate and
            // fatRateStandard.
            1 -> {
                binding.tvAnalysisValue.setText(moisture.bodyOutputJSON.fatRate.toString())
                binding.tvAnalysisUnit.setText("%")
                binding.tvAnalysisDescription.setText(context.getString(R.string.fat_rate_description))
                binding.tvAnalysisComment.setText(context.getString(R.string.fat_rate_description))
                binding.tvReferenceTable.setText(context.getString(R.string.fat_rate) + "参照表")
                binding.groupFatRate.visibility = View.GONE

                applyStateStyle(binding.tvAnalysisState, moisture.bodyOutputJSON.fatRateStandard)

                val desc = moisture.outputV3.firstOrNull { it.name == "脂肪率" }
                if (desc != null) {
                    binding.referenceBar.setReference(desc.number, "%", desc.list)
                    desc.colors.forEach { range ->
                        val tagBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            tagBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        tagBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            tagBinding.root,
                            rangeLayoutParams
                        )
                    }
                } else {
                    // The built-in spans run 5–23, 23–30 and 30–75; a value of 27 lies in the
                    // middle span, and the first and last spans share one color.
                    binding.referenceBar.setReference(
                        moisture.bodyOutputJSON.fatRate,
                        "%",
                        listOf(
                            Moisture.Range(5f, 23f, "#F2A952", "偏低"),
                            Moisture.Range(23f, 30f, "#26C58A", "正常"),
                            Moisture.Range(30f, 75f, "#F2A952", "偏高"),
                        )
                    )
                    // Only two legend tags are built here, one for each distinct span color used
                    // above.
                    listOf(
                        Moisture.Range(color = "#F2A952", text = "不足"),
                        Moisture.Range(color = "#26C58A", text = "正常"),
                    ).forEach { range ->
                        val tagBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            tagBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        tagBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            tagBinding.root,
                            rangeLayoutParams
                        )
                    }
                }
            }

            // Muscle card: reads bodyOutputJSON.muscle and muscleStandard, keyed on the outputV3
            // name "肌肉率".
            2 -> {
                binding.tvAnalysisValue.setText(moisture.bodyOutputJSON.muscle.toString())
                binding.tvAnalysisUnit.setText("%")
                binding.tvAnalysisDescription.setText(context.getString(R.string.muscle_rate_description))
                binding.tvAnalysisComment.setText(context.getString(R.string.muscle_rate_description))
                binding.tvReferenceTable.setText(context.getString(R.string.muscle_rate) + "参照表")
                binding.groupMuscleRate.visibility = View.GONE
                applyStateStyle(binding.tvAnalysisState, moisture.bodyOutputJSON.muscleStandard)

                val desc = moisture.outputV3.firstOrNull { it.name == "肌肉率" }
                if (desc != null) {
                    binding.referenceBar.setReference(
                        desc.number,
                        "%",
                        desc.list
                    )
                    desc.colors.forEach { range ->
                        val colorBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            colorBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        colorBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            colorBinding.root,
                            rangeLayoutParams
                        )
                    }
                } else {
                    // The built-in spans run 10–44, 44–52 and 52–120, so, for example, 48 falls in
                    // the middle span.
                    binding.referenceBar.setReference(
                        moisture.bodyOutputJSON.muscle,
                        "%",
                        listOf(
                            Moisture.Range(10f, 44f, "#F2A952", "偏低"),
                            Moisture.Range(44f, 52f, "#26C58A", "正常"),
                            Moisture.Range(52f, 120f, "#00E5FE", "偏高"),
                        )
                    )
                    // Three tags, one per span color, in the same order as the bar spans.
                    listOf(
                        Moisture.Range(color = "#F2A952", text = "不足"),
                        Moisture.Range(color = "#26C58A", text = "正常"),
                        Moisture.Range(color = "#00E5FE", text = "优秀"),
                    ).forEach { range ->
                        val colorBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            colorBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        colorBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            colorBinding.root,
                            rangeLayoutParams
                        )
                    }
                }
            }

            // Bone-weight card: the only branch whose unit is kilograms rather than percent or
            // none.
            3 -> {
                binding.tvAnalysisValue.setText(moisture.bodyOutputJSON.bone.toString())
                binding.tvAnalysisUnit.setText("kg")
                binding.tvAnalysisDescription.setText(context.getString(R.string.bone_weight_description))
                binding.tvAnalysisComment.setText(context.getString(R.string.bone_weight_description))
                binding.tvReferenceTable.setText(context.getString(R.string.bone_weight) + "参照表")
                binding.groupBoneWeight.visibility = View.GONE
                applyStateStyle(binding.tvAnalysisState, moisture.bodyOutputJSON.boneStandard)

                val desc = moisture.outputV3.firstOrNull { it.name == "骨量" }
                if (desc != null) {
                    // The unit string passed to the bar matches the unit text set above, so both
                    // show kg.
                    binding.referenceBar.setReference(
                        desc.number,
                        "kg",
                        desc.list
                    )
                    desc.colors.forEach { range ->
                        val colorBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            colorBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        colorBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            colorBinding.root,
                            rangeLayoutParams
                        )
                    }
                } else {
                    // Built-in spans 0.5–2.4, 2.4–2.6 and 2.6–8; the middle span is only 0.2 kg
                    // wide, so 2.5 falls in it while 2.7 already lands in the third span.
                    binding.referenceBar.setReference(
                        moisture.bodyOutputJSON.bone,
                        "kg",
                        listOf(
                            Moisture.Range(0.5f, 2.4f, "#F2A952", "偏低"),
                            Moisture.Range(2.4f, 2.6f, "#26C58A", "正常"),
                            Moisture.Range(2.6f, 8f, "#00E5FE", "偏高"),
                        )
                    )
                    listOf(
                        Moisture.Range(color = "#F2A952", text = "不足"),
                        Moisture.Range(color = "#26C58A", text = "正常"),
                        Moisture.Range(color = "#00E5FE", text = "优秀"),
                    ).forEach { range ->
                        val colorBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            colorBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        colorBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            colorBinding.root,
                            rangeLayoutParams
                        )
                    }
                }
            }

            // BMR card: reads BMR and BMRStandard, keyed on the outputV3 name "基础代谢".
            4 -> {
                binding.tvAnalysisValue.setText(moisture.bodyOutputJSON.BMR.toString())
                // An empty string clears any unit left in this view by an earlier bind; the same
                // applies to the VFAL and BMI cards.
                binding.tvAnalysisUnit.setText("")
                binding.tvAnalysisDescription.setText(context.getString(R.string.bmr_description))
                binding.tvAnalysisComment.setText(context.getString(R.string.bmr_description))
                binding.tvReferenceTable.setText(context.getString(R.string.bmr) + "参照表")
                binding.groupBmr.visibility = View.GONE
                applyStateStyle(binding.tvAnalysisState, moisture.bodyOutputJSON.BMRStandard)

                val desc = moisture.outputV3.firstOrNull { it.name == "基础代谢" }
                if (desc != null) {
                    binding.referenceBar.setReference(
                        desc.number,
                        "",
                        desc.list
                    )
                    desc.colors.forEach { range ->
                        val colorBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            colorBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        colorBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            colorBinding.root,
                            rangeLayoutParams
                        )
                    }
                } else {
                    // Only two built-in spans, 500–2000 and 2000–5000; a value of 1500 lands in
                    // the first.
                    binding.referenceBar.setReference(
                        moisture.bodyOutputJSON.BMR,
                        "",
                        listOf(
                            Moisture.Range(500f, 2000f, "#F2A952", "偏低"),
                            Moisture.Range(2000f, 5000f, "#26C58A", "正常"),
                        )
                    )
                    // The two tags match the two span colors, in the same order.
                    listOf(
                        Moisture.Range(color = "#F2A952", text = "不足"),
                        Moisture.Range(color = "#26C58A", text = "正常"),
                    ).forEach { range ->
                        val colorBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            colorBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        colorBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            colorBinding.root,
                            rangeLayoutParams
                        )
                    }
                }
            }

            // VFAL card: reads VFAL and VFALStandard, keyed on the outputV3 name "内脏脂肪".
            5 -> {
                binding.tvAnalysisValue.setText(moisture.bodyOutputJSON.VFAL.toString())
                binding.tvAnalysisUnit.setText("")
                binding.tvAnalysisDescription.setText(context.getString(R.string.vfal_description))
                binding.tvAnalysisComment.setText(context.getString(R.string.vfal_description))
                binding.tvReferenceTable.setText(context.getString(R.string.vfal) + "参照表")
                binding.groupVfal.visibility = View.GONE
                applyStateStyle(binding.tvAnalysisState, moisture.bodyOutputJSON.VFALStandard)

                val desc = moisture.outputV3.firstOrNull { it.name == "内脏脂肪" }
                if (desc != null) {
                    binding.referenceBar.setReference(
                        desc.number,
                        "",
                        desc.list
                    )
                    desc.colors.forEach { range ->
                        val colorBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            colorBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        colorBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            colorBinding.root,
                            rangeLayoutParams
                        )
                    }
                } else {
                    // Unlike the other built-in lists, this one starts with the span labeled 正常
                    // (1–10) and follows it with 10–50, so a value of 12 lands in the second span.
                    binding.referenceBar.setReference(
                        moisture.bodyOutputJSON.VFAL,
                        "",
                        listOf(
                            Moisture.Range(1f, 10f, "#26C58A", "正常"),
                            Moisture.Range(10f, 50f, "#F2A952", "偏高"),
                        )
                    )
                    // The tag order follows the span order above, which puts the 正常 color first in
                    // this card only.
                    listOf(
                        Moisture.Range(color = "#26C58A", text = "正常"),
                        Moisture.Range(color = "#F2A952", text = "偏高"),
                    ).forEach { range ->
                        val colorBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            colorBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        colorBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            colorBinding.root,
                            rangeLayoutParams
                        )
                    }
                }
            }

            // BMI card: reads BMI and BMIStandard, keyed on the outputV3 name "BMI".
            6 -> {
                binding.tvAnalysisValue.setText(moisture.bodyOutputJSON.BMI.toString())
                binding.tvAnalysisUnit.setText("")
                binding.tvAnalysisDescription.setText(context.getString(R.string.bmi_description))
                binding.tvAnalysisComment.setText(context.getString(R.string.bmi_description))
                binding.tvReferenceTable.setText(context.getString(R.string.bmi) + "参照表")
                binding.groupBmi.visibility = View.GONE
                applyStateStyle(binding.tvAnalysisState, moisture.bodyOutputJSON.BMIStandard)

                val desc = moisture.outputV3.firstOrNull { it.name == "BMI" }
                if (desc != null) {
                    binding.referenceBar.setReference(
                        desc.number,
                        "",
                        desc.list
                    )
                    desc.colors.forEach { range ->
                        val colorBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            colorBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        colorBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            colorBinding.root,
                            rangeLayoutParams
                        )
                    }
                } else {
                    // Built-in spans 10–18.5, 18.5–25 and 25–90; a BMI of 22 falls in the middle
                    // span, and the outer two spans share one color.
                    binding.referenceBar.setReference(
                        moisture.bodyOutputJSON.BMI,
                        "",
                        listOf(
                            Moisture.Range(10f, 18.5f, "#F2A952", "偏低"),
                            Moisture.Range(18.5f, 25f, "#26C58A", "正常"),
                            Moisture.Range(25f, 90f, "#F2A952", "偏高"),
                        )
                    )
                    // Two tags, one per distinct color used by the three spans.
                    listOf(
                        Moisture.Range(color = "#F2A952", text = "不足"),
                        Moisture.Range(color = "#26C58A", text = "正常"),
                    ).forEach { range ->
                        val colorBinding = FlagBinding.inflate(layoutInflater)
                        if (range.color.isNotEmpty()) {
                            colorBinding.separator.setBackgroundColor(Color.parseColor(range.color))
                        }
                        colorBinding.textView.setText(range.text)
                        binding.flexboxLayout.addView(
                            colorBinding.root,
                            rangeLayoutParams
                        )
                    }
                }
            }

            // Body-age branch: it reads bodyAge and bodyAgeStandard, does no outputV3 lookup and
            // adds no legend tags, so the tag row stays empty after the reset.
            7 -> {
                binding.tvAnalysisValue.setText(moisture.bodyOutputJSON.bodyAge.toString())
                binding.tvAnalysisUnit.setText("")
                binding.tvAnalysisDescription.setText(context.getString(R.string.body_age_description))
                binding.tvAnalysisComment.setText(context.getString(R.string.body_age_description))
                binding.tvReferenceTable.setText(context.getString(R.string.body_age) + "参照表")
                // Hidden again here, although the reset above already hid it and the title was
                // just set.
                binding.tvReferenceTable.visibility = View.GONE
                applyStateStyle(binding.tvAnalysisState, moisture.bodyOutputJSON.bodyAgeStandard)

                // The bar always uses these two fixed spans, 6–18 and 18–100, with bodyAge as the
                // value.
                binding.referenceBar.setReference(
                    moisture.bodyOutputJSON.bodyAge,
                    "",
                    listOf(
                        Moisture.Range(6f, 18f, "#26C58A", "正常"),
                        Moisture.Range(18f, 100f, "#F2A952", "正常"),
                    )
                )
            }
        }
    }

    /**
     * Maps a standard code to a badge background and label: -1 and 1 share one drawable and differ
     * only in text, and 0 uses the other drawable.
     */
    fun applyStateStyle(view: TextView, state: Int) {
        when (state) {
            -1 -> { // Low
                // The safe call on context, together with getDrawable, can yield null, which
                // clears the background rather than failing.
                view.background = view.context?.getDrawable(R.drawable.shape_rect_f2a952_full)
                view.text = view.context?.getString(R.string.lower)
            }

            0 -> { // Normal
                view.background = view.context?.getDrawable(R.drawable.shape_rect_26c58a_full)
                view.text = view.context?.getString(R.string.normal)
            }

            1 -> { // High
                view.background = view.context?.getDrawable(R.drawable.shape_rect_f2a952_full)
                view.text = view.context?.getString(R.string.high)
            }

            else -> {
                // Any code other than -1, 0 or 1, for example 2, shows the same drawable as 0 but
                // with the unknown label, so color alone does not separate normal from unknown.
                view.background = view.context?.getDrawable(R.drawable.shape_rect_26c58a_full)
                view.text = view.context?.getString(R.string.unknown)
            }
        }
    }

    /**
     * viewType is ignored: every position uses the same layout and binding type, which bindItem
     * relies on when it casts.
     */
    override fun inflateBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // The layout is inflated with attachToRoot false, so the parent only supplies layout
        // parameters. DetailScrollBinding.bind then looks up its views by id in that root and
        // fails if any required view is missing from item_water_test_detail.
        return DetailScrollBinding.bind(
            layoutInflater.inflate(
                R.layout.item_water_test_detail,
                parent,
                false
            )
        )
    }
}
