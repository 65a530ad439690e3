/*
 * Runs one form for both add and edit: loadData takes a sticky Customize if one was posted, which
 * switches to edit mode and fills both inputs. Save builds a Customize from the trimmed inputs and
 * either fires the update trigger or posts the entry to customizeInput for adding. Delete and back
 * in edit mode go through tip dialogs whose confirm lambdas receive this fragment. The three
 * results go to observers that are also given this fragment, and containsSlash, questionCount and
 * pendingBody are public fields for them.
 */
package com.belveza.box.ui.customize.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.customize.fragment.AddCustomizeErrorLambda
import app.customize.fragment.AddCustomizeFinishLambda
import app.customize.fragment.AddCustomizeObserver
import app.customize.fragment.AddCustomizeSuccessLambda
import app.customize.fragment.AddCustomizeViewModel
import app.customize.fragment.BackKeyListener
import app.customize.fragment.DeleteCustomizeObserver
import app.customize.fragment.UpdateCustomizeObserver
import app.databinding.FormBinding2
import app.ui.base.BaseFragment
import app.ui.dialog.BulkResultPopup
import app.ui.dialog.ShortTipsDialog
import com.belveza.box.R
import com.belveza.box.bean.Customize
import com.belveza.box.http.response.UploadCustomizeResponse

/**
 * Adds device Q&A entries, or edits or deletes the entry the list handed on (a sticky Customize). Several
 * entries go in at once as questions and answers split by "/": the server pairs them and returns the ones it
 * refused with their error codes, which BulkResultPopup counts and CustomizeErrorFragment lists.
 */
class AddCustomizeFragment : BaseFragment<FormBinding2>(), View.OnClickListener {

    val viewModel: AddCustomizeViewModel by lazy { AddCustomizeViewModel() }

    /** The bulk result; its button opens the list of refused entries. */
    @JvmField
    val pickerDialog: Lazy<BulkResultPopup> = lazy {
        // Lazy so that requireActivity runs only at the first read of value, when the fragment is
        // attached.
        BulkResultPopup(requireActivity()).apply { setOnConfirmListener(AddCustomizeErrorLambda(this@AddCustomizeFragment)) }
    }

    /**
     * Confirming delete runs AddCustomizeSuccessLambda; built on first show, so it needs an
     * attached activity only then.
     */
    private val deleteDialog by lazy { tips(R.string.customize_delete_tips).apply { setOnConfirmListener(AddCustomizeSuccessLambda(this@AddCustomizeFragment)) } }

    /**
     * Shown only from back in edit mode; confirming runs AddCustomizeFinishLambda.
     */
    private val giveUpDialog by lazy { tips(R.string.customize_give_up_tips).apply { setOnConfirmListener(AddCustomizeFinishLambda(this@AddCustomizeFragment)) } }

    /** Whether the last input held "/", and how many questions it split into. */
    @JvmField
    var containsSlash = false

    /**
     * The number of parts around "/": "a/b/c" counts 3, a text without "/" counts 1, and an empty
     * text also counts 1.
     */
    @JvmField
    var questionCount = 0

    /** The last bulk reply that refused some entries. */
    @JvmField
    var pendingBody: UploadCustomizeResponse.Body? = null

    /**
     * Set only when loadData finds a sticky Customize and never reset in this class, so it stays
     * true for the fragment's life.
     */
    @JvmField
    var isEditMode = false

    /** What the bulk-error list shows. */
    val errorInfo: UploadCustomizeResponse.Body? get() = pendingBody

    /**
     * Each call builds a new dialog with that text; the lazy fields keep one dialog per use.
     */
    private fun tips(text: Int) = ShortTipsDialog(requireActivity()).apply { setContentText(getString(text)) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FormBinding2 =
        FormBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per fragment, so a result is not handled again when the form comes back from the error list.
        viewModel.customizeResult.observe(this, AddCustomizeObserver(this))
        viewModel.customizeUpdateResult.observe(this, UpdateCustomizeObserver(this))
        viewModel.customizeDeleteResult.observe(this, DeleteCustomizeObserver(this))
    }

    override fun loadData() {
        // removeStickyEvent returns the event it removed, so the entry is taken once; a later
        // loadData, such as on return from the error list, finds none and keeps the mode already
        // set.
        getEventBus().removeStickyEvent(Customize::class.java)?.let {
            isEditMode = true
            // query is kept apart from customize, because save and delete replace customize with a
            // new object.
            viewModel.query = it.query
            viewModel.customize = it
            binding.inputQuestion.setText(it.query)
            binding.inputAnswer.setText(it.answer)
        }
        binding.contentRow.titleText.text = getString(if (isEditMode) R.string.customize_edit else R.string.customize_add)
        binding.contentRow.backImage.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.deleteButton.visibility = if (isEditMode) View.VISIBLE else View.GONE
        binding.inputQuestion.setOnKeyListener(BackKeyListener(this))
        binding.inputAnswer.setOnKeyListener(BackKeyListener(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A new entry leaves without asking; an edit asks first.
            R.id.img_back -> if (isEditMode) giveUpDialog.show() else finishScreen()
            R.id.btn_delete -> {
                // Delete sends only the question kept since loadData, not what is typed in the
                // input now.
                viewModel.customize = Customize(viewModel.query)
                deleteDialog.show()
            }
            R.id.btn_save -> {
                // Both fields are set from the trimmed question on every save: "tea/coffee" gives
                // true and 2, "tea" gives false and 1.
                val query = binding.inputQuestion.text.toString().trim()
                containsSlash = query.contains("/")
                questionCount = query.split("/").size
                viewModel.customize = Customize(query, binding.inputAnswer.text.toString().trim())
                // Edit fires the update trigger, leaving the view model to send its customize; add
                // posts the entry itself to customizeInput.
                if (isEditMode) viewModel.customizeUpdateTrigger.value = true
                else viewModel.customizeInput.value = viewModel.customize
            }
        }
    }

    companion object {
        const val REQUEST_ID = 0
    }
}
