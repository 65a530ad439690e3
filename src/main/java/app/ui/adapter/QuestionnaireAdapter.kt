/*
 * Lists questionnaire test records, one three-text row per record with its type and, when present,
 * its date and time parts.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ThreeTextBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Questionnaire

/**
 * 问卷测试记录列表适配器
 */
class QuestionnaireAdapter(private val questionnaires: List<Questionnaire>) : BaseBindingAdapter() {

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ThreeTextBinding.bind(
            layoutInflater.inflate(
                R.layout.item_test_record, parent, false
            )
        )
    }

    override fun getItemCount() = questionnaires.size

    override fun bindItem(binding: ViewBinding, position: Int) {
        if (binding !is ThreeTextBinding) return

        val item = questionnaires[position]

        // The date is split on spaces, so a value like "day time" puts "day" in t2tv and "time" in
        // t3tv; parts past the second are ignored, and an empty date or one with no space leaves
        // both texts unset here.
        if (item.date.isNotEmpty()) {
            val times = item.date.split(" ")
            if (times.size > 1) {
                binding.t3tv.text = times[1]
                binding.t2tv.text = times[0]
            }
        }
        binding.t1tv.text = item.type
    }
}
