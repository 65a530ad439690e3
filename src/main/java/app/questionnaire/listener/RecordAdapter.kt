/*
 * Shows past questionnaire records one row each, with a date and a time split out of the record's
 * date string and its type text. Tapping a row hands the adapter, the position and the record to
 * QuestionnaireClickListener.
 */
package app.questionnaire.listener

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.databinding.ItemQuestionnaireRecordBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Questionnaire

class RecordAdapter(
    val questionnaires: List<Questionnaire>,
) : BaseBindingAdapter() {
    override fun bindItem(binding: ViewBinding, position: Int) {
        val questionnaire = questionnaires[position]
        // This is a smart cast: any other binding type fails here with ClassCastException, so
        // inflateBinding must keep returning ItemQuestionnaireRecordBinding.
        binding as ItemQuestionnaireRecordBinding
        if (questionnaire.date.isNotEmpty()) {
            // Only a 19-character string containing a space is split. For "YYYY-MM-DD hh:mm:ss",
            // the date shows "YYYY/MM/DD" and the time shows "hh:mm". Any other string leaves both
            // text views untouched.
            if (questionnaire.date.length == 19 && questionnaire.date.contains(" ")) {
                val dateTime = questionnaire.date.split(" ")
                binding.tvDate.text = dateTime[0].replace("-", "/")
                binding.tvTime.text = dateTime[1].substring(0, 5)
            }
        }

        binding.tvPhysique.text = questionnaire.type
        binding.root.setOnClickListener(QuestionnaireClickListener(this, position, questionnaire))
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // A missing child view throws NullPointerException naming its resource, and the root view
        // must be a ConstraintLayout.
        val itemView = layoutInflater.inflate(R.layout.item_questionnaire_record, parent, false)
        val dateText = itemView.findViewById<TextView>(R.id.tv_date)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_date))
        val physiqueText = itemView.findViewById<TextView>(R.id.tv_physique)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_physique))
        val timeText = itemView.findViewById<TextView>(R.id.tv_time)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_time))
        val viewMore = itemView.findViewById<View>(R.id.view_more)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.view_more))
        return ItemQuestionnaireRecordBinding(
            itemView as ConstraintLayout,
            dateText,
            physiqueText,
            timeText,
            viewMore
        )
    }

    override fun getItemCount(): Int {
        return questionnaires.size
    }
}
