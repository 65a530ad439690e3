/*
 * Lists bells as checkable rows, with selectedPosition as the single selection shared with
 * BellClickListener, which updates it. It starts at 0, so the first bell shows as checked before
 * any tap. Each row sends its check box taps to BellClickListener and its whole-row taps to
 * BellItemClickListener.
 */
package app.ringtone.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.CheckItemBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Bell

class RingtoneAdapter(val bells: List<Bell>) : BaseBindingAdapter() {
    /**
     * A plain field so listeners can read and write it directly, where -1 means no bell is
     * selected.
     */
    @JvmField
    var selectedPosition = 0
    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return CheckItemBinding.inflate(layoutInflater)
    }

    override fun getItemCount(): Int {
        return bells.size
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as CheckItemBinding
        // No divider below the last item
        if (position == bells.size - 1) {
            binding.divider.visibility = View.INVISIBLE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
        val bell = bells[position]
        binding.descriptionText.text = bell.bellName
        // Set from selectedPosition on every bind, so a recycled row does not keep another bell's
        // check.
        binding.checkedItem.isChecked = position == selectedPosition
        binding.checkedItem.setOnClickListener(BellClickListener(this, position, bell))
        binding.root.setOnClickListener(BellItemClickListener(binding, this, position, bell))
    }
}
