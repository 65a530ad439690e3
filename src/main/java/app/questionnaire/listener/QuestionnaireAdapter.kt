/*
 * Lays out a questionnaire as one list: a title row at position 0, one radio-group row per
 * question, and a submit row after the last question. The answers list is read here, not owned.
 * Each question row restores its check from answers[position - 1] and attaches
 * OptionCheckListener, and the submit row attaches ResetClickListener; both listeners receive this
 * adapter. getItemViewType and inflateBinding agree on the view types 0, 1 and 2, and bindItem
 * picks its branch by the binding class that inflateBinding built.
 */
package app.questionnaire.listener

import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.databinding.ItemQuestionnaireSubmitBinding
import app.databinding.RadioGroupBinding
import app.databinding.TextOnlyBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R

class QuestionnaireAdapter(
    val questionnaires: List<String>,
    val answers: MutableList<Int>
) : BaseBindingAdapter() {
    override fun bindItem(binding: ViewBinding, position: Int) {
        when (binding) {
            is TextOnlyBinding -> {

            }

            is RadioGroupBinding -> {
                // Rows are offset by one for the title row, so position 3 shows "3." and the
                // question at index 2.
                binding.subtitleText.text = "$position."
                val questionnaire = questionnaires[position - 1]
                binding.titleText.text = questionnaire
                // The listener is attached before the stored answer is restored, so setting
                // isChecked or calling clearCheck below also reaches this listener for the row's
                // own position.
                binding.radioGroup.setOnCheckedChangeListener(OptionCheckListener(this, position))
                // If the answers list is shorter than this position, the row is left unchecked.
                // For example, with two answers stored, position 3 would need index 2, so the
                // group is cleared instead.
                if (answers.size >= position) {
                    // Stored values 1 to 5 map, in that order, to the buttons with ids
                    // radioBtn_none, radioBtn_little, radioBtn_sometimes, radioBtn_often and
                    // radioBtn_always; any other value, including 0, clears the group.
                    when (answers[position - 1]) {
                        1 -> {
                            binding.radioButton3.isChecked = true
                        }

                        2 -> {
                            binding.radioButton2.isChecked = true
                        }

                        3 -> {
                            binding.radioButton5.isChecked = true
                        }

                        4 -> {
                            binding.radioButton4.isChecked = true
                        }

                        5 -> {
                            binding.radioButton1.isChecked = true
                        }

                        else -> {
                            binding.radioGroup.clearCheck()
                        }
                    }
                } else {
                    binding.radioGroup.clearCheck()
                }
            }

            is ItemQuestionnaireSubmitBinding -> {
                binding.btnSubmit.setOnClickListener(ResetClickListener(this))
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // View type 0 is the title, whose inflated root must itself be a TextView, and 2 is the
        // submit row. Every other value, including 1, builds a question row.
        return when (viewType) {
            0 -> {
                val titleView = layoutInflater.inflate(R.layout.item_questionnaire_title, parent, false)
                TextOnlyBinding(titleView as TextView)
            }

            2 -> {
                val titleView = layoutInflater.inflate(R.layout.item_questionnaire_submit, parent, false)
                val submitButton = titleView.findViewById<Button>(R.id.btn_submit)
                    ?: throw NullPointerException("Missing required view with ID: " + titleView.resources.getResourceName(R.id.btn_submit))
                ItemQuestionnaireSubmitBinding(
                    titleView as ConstraintLayout,
                    submitButton,
                )
            }

            else -> {
                val itemView = layoutInflater.inflate(R.layout.item_questionnaire, parent, false)
                val radioButton1 = itemView.findViewById<RadioButton>(R.id.radioBtn_always)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.radioBtn_always))
                val radioButton2 = itemView.findViewById<RadioButton>(R.id.radioBtn_little)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.radioBtn_little))
                val radioButton3 = itemView.findViewById<RadioButton>(R.id.radioBtn_none)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.radioBtn_none))
                val radioButton4 = itemView.findViewById<RadioButton>(R.id.radioBtn_often)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.radioBtn_often))
                val radioButton5 = itemView.findViewById<RadioButton>(R.id.radioBtn_sometimes)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.radioBtn_sometimes))
                val radioGroup = itemView.findViewById<RadioGroup>(R.id.radioGroup)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.radioGroup))
                val subtitleText = itemView.findViewById<TextView>(R.id.tv_no)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_no))
                val titleText = itemView.findViewById<TextView>(R.id.tv_question)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_question))
                RadioGroupBinding(
                    itemView as ConstraintLayout,
                    radioButton1,
                    radioButton2,
                    radioButton3,
                    radioButton4,
                    radioButton5,
                    radioGroup,
                    subtitleText,
                    titleText
                )
            }
        }

    }

    override fun getItemCount(): Int {
        // An empty question list yields no rows at all, not even the title or submit row;
        // otherwise, 5 questions give 7 rows.
        return if (questionnaires.isEmpty()) 0 else questionnaires.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 questions, position 0 maps to 0, position 6 maps to 2, and positions 1 to 5 map
        // to 1.
        return when (position) {
            0 -> 0
            questionnaires.size + 1 -> 2
            else -> 1
        }
    }
}
