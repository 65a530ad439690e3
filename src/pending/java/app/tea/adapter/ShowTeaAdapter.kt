/*
 * Lists teas as single-selection rows: the row whose position equals selectedPosition is drawn
 * selected, and each row gets a PositionClickListener carrying its adapter position.
 */
package app.tea.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Tea
import app.databinding.ItemShowTeaBinding2

//展示班茶adapter
class ShowTeaAdapter(val teas: List<Tea>) : BaseBindingAdapter() {
    /**
     * NO_POSITION is -1, which matches no row, so no row starts out selected.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun bindItem(binding: ViewBinding, position: Int) {
        // The cast holds because inflateBinding always inflates ItemShowTeaBinding2.
        val binding = binding as ItemShowTeaBinding2
        binding.textLabel.text = teas[position].tea
        binding.rootView.isSelected = position == selectedPosition
        binding.rootView.setOnClickListener(
            PositionClickListener(this, position)
        )
    }

    override fun inflateBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding = ItemShowTeaBinding2.inflate(layoutInflater, parent, false)

    override fun getItemCount() = teas.size

}
