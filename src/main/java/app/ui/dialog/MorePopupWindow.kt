/*
 * Wraps a MoistureMenuPopup and translates its item codes before calling the records listener.
 * Only showing the menu and listening to it pass through.
 */
package app.ui.dialog

import android.content.Context
import android.view.View

/**
 * The records page's "more" menu: it picks the body index the records show. It is the body index menu
 * (MoistureMenuPopup) handing on the index as the records page counts them (0 water rate … 5 visceral fat, 6 BMI,
 * 7 body age) with the item's name; "all" picks none.
 */
class MorePopupWindow(context: Context) {
    private val menu = MoistureMenuPopup(context)

    /**
     * A code n above 0 maps to INDEXES[n - 1], so code 1 gives 0, code 7 gives 7 and code 8 gives
     * 6. Codes of 0 and below call nothing, and codes above 8 throw.
     */
    fun setOnItemSelectListener(listener: (Int, Any) -> Unit) = menu.setOnConfirmListener { code, name ->
        if (code > 0) listener(INDEXES[code - 1], name)
    }

    fun showAsDropDown(anchor: View, x: Int, y: Int) = menu.showAsDropDown(anchor, x, y)

    companion object {
        /** The menu's items from water rate on (… body age, BMI) to the records' index numbers. */
        private val INDEXES = intArrayOf(0, 1, 2, 3, 4, 5, 7, 6)
    }
}
