/*
 * Shows one constitution entry chosen by navigation arguments. The title bar takes the argument
 * name, and the argument key is written into a view model trigger whose result LiveData is
 * rendered by PhysiqueDescObserver. The view binding is built by hand in createBinding and then
 * used in loadData. The back icon pops the navigation stack, or closes the activity when nothing
 * can be popped.
 */
package com.belveza.box.ui.help.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.databinding.TextStackBinding
import app.databinding.TitleBarBinding
import app.ui.base.BaseFragment
import app.help.fragment.ConstitutionKnowledgeViewModel
import app.help.fragment.PhysiqueDescFragmentArgs
import app.help.fragment.PhysiqueDescObserver
import com.belveza.box.R

/**
 * 体质指导二级界面
 */
class PhysiqueDescFragment : BaseFragment<TextStackBinding>(), View.OnClickListener {

    /**
     * Built on first access by calling the constructor directly, not obtained from a
     * ViewModelProvider.
     */
    private val viewModel: ConstitutionKnowledgeViewModel by lazy {
        ConstitutionKnowledgeViewModel()
    }

    /**
     * Holds the navigation arguments of this destination: name is used as the title and key
     * selects the content.
     */
    private val argsViewModel: PhysiqueDescFragmentArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TextStackBinding {
        // The layout is inflated without a parent. Each required child is looked up, and a missing
        // one fails at once with a NullPointerException naming the resource id, so the layout and
        // this method must change together.
        val rootView = layoutInflater.inflate(R.layout.fragment_physique_desc, null, false)
        val layout = rootView as ConstraintLayout
        val includeTitle = rootView.findViewById<View>(R.id.include_title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.include_title))
        val titleBar = TitleBarBinding.bind(includeTitle)
        val tvAttention = rootView.findViewById<TextView>(R.id.tv_attention)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_attention))
        val tvAttentionTitle = rootView.findViewById<TextView>(R.id.tv_attention_title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_attention_title))
        val tvDesc = rootView.findViewById<TextView>(R.id.tv_desc)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_desc))
        val tvDescTitle = rootView.findViewById<TextView>(R.id.tv_desc_title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_desc_title))
        // The root ConstraintLayout fills both of the first two constructor slots.
        return TextStackBinding(
            layout, layout, titleBar, tvAttention, tvAttentionTitle, tvDesc, tvDescTitle
        )
    }

    override fun loadData() {
        mBinding.includeTitle.tvTitle.text = argsViewModel.name
        mBinding.includeTitle.imgBack.setOnClickListener(this)
        // The observer is registered before the key is written below, so a result produced for
        // that key already has a receiver when the trigger changes.
        viewModel.constitutionResult.observe(this, PhysiqueDescObserver(this))
        val key = argsViewModel.key
        viewModel.constitutionKeyTrigger.value = key
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                val navController = NavHostFragment.findNavController(this)
                val isPush = navController.popBackStack()
                // nothing left to pop: close the hosting activity
                if (!isPush) {
                    activity?.finish()
                }
            }
        }
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
