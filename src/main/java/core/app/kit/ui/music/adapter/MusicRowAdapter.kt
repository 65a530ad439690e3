/*
 * Binds each item into an ItemMusicBinding through the two text lambdas given at construction.
 * setData swaps the contents of items in place and then redraws every row.
 */
package core.app.kit.ui.music.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ItemMusicBinding
import app.ui.base.BaseBindingAdapter

/**
 * The rows of the music lists (songs, sheets, search words): items shown as a name and a second line, each row
 * tapped through itemClickListener with its position and item.
 */
open class MusicRowAdapter<T : Any>(
    val items: MutableList<T>,
    private val name: (T) -> String,
    private val second: (T) -> String
) : BaseBindingAdapter() {

    override fun getItemCount(): Int = items.size

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding =
        ItemMusicBinding.inflate(layoutInflater, parent, false)

    override fun bindItem(binding: ViewBinding, position: Int) {
        val row = binding as ItemMusicBinding
        val item = items[position]
        row.tvName.text = name(item)
        row.tvSinger.text = second(item)
        // An empty second line hides its view, so a song without a singer shows only its name.
        row.tvSinger.visibility = if (row.tvSinger.text.isEmpty()) View.GONE else View.VISIBLE
        // The position is the one bound now; setData rebinds every row, so the position stays in
        // step with the list.
        val click = View.OnClickListener { dispatchItemClick(position, item) }
        row.root.setOnClickListener(click)
        row.tvName.setOnClickListener(click)
    }

    /** Shows list in place of the items. */
    @Suppress("NotifyDataSetChanged")
    fun setData(list: List<T>) {
        // If items itself were passed, it would be cleared before being copied, which would leave
        // the list empty.
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
        notifyDataSetChanged()
    }
}
