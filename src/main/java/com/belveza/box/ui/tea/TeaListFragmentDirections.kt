/*
 * Creates the NavDirections for the tea info action: the companion factory wraps a tea id in a
 * private data class, whose arguments build a fresh Bundle on each read. The constructor is
 * private, so only the factory creates directions.
 */
package com.belveza.box.ui.tea

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belveza.box.R

/** The tea list's way out (nav_main action_tea_list_to_tea_info): tea info for one tea, by its "tea_id". */
class TeaListFragmentDirections private constructor() {

    private data class ActionTeaListToTeaInfo(val teaId: String = "") : NavDirections {
        override val actionId = R.id.action_tea_list_to_tea_info

        override val arguments get() = Bundle().apply { putString("tea_id", teaId) }
    }

    companion object {
        fun actionTeaListToTeaInfo(teaId: String = ""): NavDirections = ActionTeaListToTeaInfo(teaId)
    }
}
