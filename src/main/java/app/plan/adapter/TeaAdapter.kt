/*
 * Lists teas as numbered rows and marks the row at selectedIndex by selecting its image; each row
 * gets a DayClickListener holding the adapter, the position and the binding.
 */
package app.plan.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ImageTitleBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Tea

class TeaAdapter(private val names: List<Tea>) : BaseBindingAdapter() {
    /**
     * -1 matches no position, so no row is marked; a change shows only when rows are bound again.
     */
    @JvmField var selectedIndex = -1
    @JvmField val items: List<Tea> = names

    override fun bindItem(binding: ViewBinding, @SuppressLint("RecyclerView") position: Int) {
        if (binding !is ImageTitleBinding) return
        // Row numbers are 1-based.
        binding.textSecond.text = (position + 1).toString()
        binding.textFirst.text = names[position].tea
        binding.imageView.isSelected = position == selectedIndex
        binding.rootView.setOnClickListener(DayClickListener(this, position, binding))
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ImageTitleBinding.inflate(layoutInflater, parent, false)
    }

    override fun getItemCount(): Int {
        return names.size
    }
}
