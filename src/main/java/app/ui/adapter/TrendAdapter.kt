/*
 * Lists trend records and, while loading is true, one loading row after them. Entry positions get
 * view type 1 and the trend layout; the extra position gets type 0 and the loading layout, which
 * bindItem leaves unfilled.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util3.ImageLoader
import app.databinding.ItemLoadingBinding
import app.databinding.TextTripleDividerBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Trend

/**
 * 我的趋势列表适配器
 */
class TrendAdapter(private val trends: List<Trend>) : BaseBindingAdapter() {

    var loading: Boolean = false // 是否加载更多，true即底部显示加载中
        set(value) {
            // Only turning loading off notifies, removing the row at index trends.size; with 8
            // trends that is row 8, right after the last trend.
            if (field && !value) {
                notifyItemRemoved(trends.size)
            }
            field = value
        }

    /** Shows (true) or drops the loading row under the list, as the list's observer calls it. */
    fun setLoadMoreEnabled(enabled: Boolean) {
        loading = enabled
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < trends.size) 1 else 0
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return if (viewType == 1) {
            TextTripleDividerBinding.bind(

                layoutInflater.inflate(R.layout.item_my_trend, parent, false)
            )
        } else {
            ItemLoadingBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * The count includes the loading row, so getItemViewType sees position trends.size only while
     * loading is true.
     */
    override fun getItemCount() = trends.size + (if (loading) 1 else 0)

    override fun bindItem(binding: ViewBinding, position: Int) {
        if (binding !is TextTripleDividerBinding) return

        val item = trends[position]

        binding.t3tv.text = item.createTime

        binding.t2tv.text = item.pointHint

        binding.t1tv.text = item.title

        // ImageLoader loads the trend's imgUrl into dvShape with this adapter's context.
        ImageLoader.loadImage(binding.dvShape, context, item.imgUrl)
    }
}
