package app.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter base that keeps view bindings in holders; subclasses inflate and bind items.
 */
abstract class BaseBindingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    lateinit var layoutInflater: LayoutInflater
    var itemClickListener: ((Int, Any) -> Unit)? = null
    var itemChildClickListener: ((Int, Any, Int) -> Unit)? = null

    /** itemChildClickListener under the name the remedy plan's steps set it by. */
    var onItemChildClickListener
        get() = itemChildClickListener
        set(value) {
            itemChildClickListener = value
        }

    class BindingViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        /**
         * context and layoutInflater are set only here, so they must not be read before the first
         * holder is created.
         */
        context = parent.context
        layoutInflater = LayoutInflater.from(context)
        return BindingViewHolder(inflateBinding(parent, viewType))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder above, so the cast holds unless a subclass
        // overrides it.
        bindItem((holder as BindingViewHolder).binding, position)
    }

    abstract fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding

    abstract fun bindItem(binding: ViewBinding, position: Int)

    /**
     * Child listener runs first, then the item listener; childPosition is -1 when the click was
     * not on a child view.
     */
    @JvmOverloads
    fun dispatchItemClick(position: Int, item: Any, childPosition: Int = -1) {
        itemChildClickListener?.invoke(position, item, childPosition)
        itemClickListener?.invoke(position, item)
    }

    companion object {
        /** dispatchItemClick as decompiled Java calls it, with the defaults mask (4: childPosition left out). */
        @JvmStatic
        fun onItemClick(adapter: BaseBindingAdapter, position: Int, item: Any, childPosition: Int, mask: Int, marker: Any?) =
            adapter.dispatchItemClick(position, item, if (mask and 4 != 0) -1 else childPosition)

        /** The selection form the health target adapters call: item null when nothing is selected. */
        @JvmStatic
        @JvmName("onItemSelected\$default")
        @Suppress("UNCHECKED_CAST")
        fun onItemSelected(adapter: BaseBindingAdapter, position: Int, item: Any?, childPosition: Int, mask: Int, marker: Any?) =
            (adapter.itemClickListener as ((Int, Any?) -> Unit)?)?.invoke(position, item)

        /** onItemClick under its defaults form's name, as the health target report's row listeners call it. */
        @JvmStatic
        @JvmName("onItemClick\$default")
        fun onItemClickDefault(adapter: BaseBindingAdapter, position: Int, item: Any, childPosition: Int, mask: Int, marker: Any?) =
            onItemClick(adapter, position, item, childPosition, mask, marker)

        /** onItemClick under the name other adapters' listeners call. */
        @JvmStatic
        fun performItemClick(adapter: BaseBindingAdapter, position: Int, item: Any, childPosition: Int, mask: Int, marker: Any?) =
            onItemClick(adapter, position, item, childPosition, mask, marker)

        /** onItemClick as the welcome pages' and plan stages' click listeners call it (a static dispatchItemClick). */
        @JvmStatic
        fun dispatchItemClick(adapter: BaseBindingAdapter, position: Int, item: Any, childPosition: Int, mask: Int, marker: Any?) =
            onItemClick(adapter, position, item, childPosition, mask, marker)
    }
}
