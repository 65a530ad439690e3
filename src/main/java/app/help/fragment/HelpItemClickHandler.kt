/*
 * Routes a help item to a screen chosen first by the fragment's current selectedType and then, on
 * the top level, by the item's own type. Drill-down stays on the help fragment through
 * action_help_self with a deeper page type, while other items open FeedbackActivity,
 * QuickHelpActivity, the detail screen or the physique description screen. Unmatched values do
 * nothing.
 */
package app.help.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.bean.Help
import com.belveza.box.ui.feedback.FeedbackActivity
import com.belveza.box.ui.help.QuickHelpActivity
import com.belveza.box.ui.help.fragment.HelpFragment

class HelpItemClickHandler(val fragment: HelpFragment) : Function2<Int, Help, Unit> {
    override fun invoke(p1: Int, p2: Help) {
        var INITIAL_INDEX = HelpFragment.INITIAL_INDEX
        // The target depends on the category the help page currently shows
        when (fragment.viewModel.selectedType) {
            // On the top level, item type -1 opens feedback, 0 and 2 reopen this fragment with
            // page type 1 or 2, and 1 opens quick help directly.
            0 -> {
                // On the top level the item's own type picks the target
                when (p2.type) {
                    -1 -> fragment.activity?.startActivity(Intent(fragment.requireContext(), FeedbackActivity::class.java))
                    0 -> {
                        with(fragment) {
                            findNavController().navigate(R.id.action_help_self, bundleOf(
                                    "type" to 1,
                                    "id" to p2.id, "name" to p2.name))
                        }
                    }
                    1 -> {
                        fragment.activity?.let {
                            val intent = Intent(fragment.requireContext(), QuickHelpActivity::class.java)
                            // QuickHelpActivity receives the item's id, not its type, under the
                            // "TYPE" extra.
                            intent.putExtra("TYPE", p2.id)
                            it.startActivity(intent)
                        }
                    }
                    2 -> {
                        with(fragment) {
                            findNavController().navigate(R.id.action_help_self, bundleOf(
                                    "type" to 2,
                                    "id" to p2.id, "name" to p2.name))
                        }
                    }
                }
            }
            1 -> {
                (fragment.activity)?.let {
                    val intent = Intent(fragment.requireContext(), QuickHelpActivity::class.java)
                    intent.putExtra("TYPE", p2.id)
                    it.startActivity(intent)
                }
            }

            // For example, an item with id 7 on a type 2 page navigates with type 3, id 7 and its
            // name, the keys HelpFragmentArgs reads back.
            2 -> {
                with(fragment) {
                    findNavController().navigate(R.id.action_help_self, bundleOf(
                            "type" to 3,
                            "id" to p2.id, "name" to p2.name))
                }
            }
            3 -> {
                with(fragment) {
                    // The item id travels under "type" here, so HelpDetailFragmentArgs.type ends
                    // up holding the id.
                    findNavController().navigate(R.id.action_help_to_detail, bundleOf(
                            "name" to p2.name, "type" to p2.id))
                }
            }

            4 -> {
                with(fragment) {
                    // The item's desc, not its name, is sent as "name" together with its key,
                    // matching the two keys PhysiqueDescFragmentArgs reads.
                    findNavController().navigate(R.id.action_help_to_physique_desc, bundleOf(
                            "name" to p2.desc, "key" to p2.key))
                }
            }


        }


    }
}
