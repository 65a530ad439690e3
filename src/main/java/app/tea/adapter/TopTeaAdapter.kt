/*
 * Shows one title row per tea. When showFlags is set, each row gets a TextClickListener on its
 * secondDivider and a flag that stays hidden if the list holds a single tea; otherwise the flag is
 * hidden.
 */
package app.tea.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Tea
import app.databinding.ItemTopTeaBinding

//班茶列表适配器
class TopTeaAdapter(val teas: List<Tea>) : BaseBindingAdapter() {
    //是否显示标记
    @JvmField
    var showFlags = false

    override fun bindItem(binding: ViewBinding, position: Int) {
        // The cast holds because inflateBinding returns ItemTopTeaBinding for every view type.
        val binding = binding as ItemTopTeaBinding
        binding.titleText.text = teas[position].tea
        if (showFlags) {
            //多于一条班茶时显示标记
            binding.viewFlag.visibility =
                if (teas.size == 1) View.GONE else View.VISIBLE
            binding.secondDivider.setOnClickListener(
                TextClickListener(
                    this,
                    position,
                    binding
                )
            )
        } else
            binding.viewFlag.visibility = View.GONE
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding =
        ItemTopTeaBinding.inflate(layoutInflater, parent, false)

    override fun getItemCount() = teas.size

}
