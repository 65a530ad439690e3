/*
 * Shows teas as rows with a name and a rounded image, and appends one loading row after the last
 * tea while loading is set. setLoading controls that extra row. getItemViewType and getItemCount
 * both follow from the teas list size and the flag, so the loading row sits at position teas.size.
 */
package app.tea.adapter2

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingAdapter
import app.databinding.ItemLoadingTeaBinding
import app.databinding.ItemTeaBinding
import app.util3.ImageLoader
import com.belveza.box.R
import com.belveza.box.bean.Tea

class TeaAdapter(private val teas: List<Tea>) : BaseBindingAdapter() {

    private var isLoading = false

    override fun getItemViewType(position: Int): Int {
        // With 5 teas and loading on, positions 0 to 4 are teas (type 1) and position 5 is the
        // loading row (type 0).
        return if (position < teas.size) 1 else 0
    }

    override fun getItemCount() = teas.size + if (isLoading) 1 else 0

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            1 -> ItemTeaBinding.inflate(layoutInflater, parent, false)
            else -> ItemLoadingTeaBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        // The loading row has no tea to show, so it is left as inflated.
        if (binding !is ItemTeaBinding) return

        val tea = teas[position]
        binding.tvName.text = tea.tea
        val defaultCorner = context.resources.getDimensionPixelOffset(R.dimen.dimen_18dp)
        ImageLoader.loadImage(binding.imgLogo, context, tea.imageUrl, radius = defaultCorner)
        binding.root.setOnClickListener(TeaItemClickListener(this, position, tea))
    }

    fun setLoading(isLoading: Boolean) {
        // Notification happens only on the true-to-false transition and before the flag changes,
        // removing the row at teas.size, the index the loading row held.
        if (this.isLoading && !isLoading) notifyItemRemoved(teas.size)
        this.isLoading = isLoading
    }
}
