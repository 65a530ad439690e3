/*
 * Adapter over a scheme list with an optional trailing footer. View type 0 is the footer and type
 * 1 a scheme row, and only scheme rows get text, an image and a click listener.
 */
package app.ui.scheme

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.EmptyBottomItemBinding
import app.databinding.TextImageBinding
import app.ui.base.BaseBindingAdapter
import app.util3.ImageLoader
import com.belveza.box.R
import com.belveza.box.bean.Scheme

/**
 * The Find tab's recommended schemes (FindFragment.recommendAdapter): image, plan name and weeks/days
 * per row, then a bottom spacer row when showFooter is set. A click reports the row's Scheme through
 * SchemeClickListener.
 */
class SchemeGridAdapter(
    private val schemes: List<Scheme>,
    private val showFooter: Boolean = false
) : BaseBindingAdapter() {

    /**
     * Whether the last page loaded was full, so more may follow; set by LoadMoreObserver. Paging
     * itself is driven by FindFragment's flags, and no loading row is drawn.
     */
    var loadMoreEnabled = true

    override fun getItemViewType(position: Int): Int {
        // With 5 schemes and the footer on, itemCount is 6 and only position 5 is type 0. With the
        // footer off, every position is type 1.
        return if (showFooter && position == itemCount - 1) 0 else 1
    }

    override fun getItemCount() = schemes.size + if (showFooter) 1 else 0

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            0 -> EmptyBottomItemBinding.inflate(layoutInflater, parent, false)
            else -> TextImageBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        // Footer bindings stop here, so schemes[position] is never read at the footer's position,
        // which is one past the last scheme.
        if (binding !is TextImageBinding) return

        val scheme = schemes[position]
        binding.view.visibility = View.GONE
        binding.textView2.text = scheme.planName
        // For example, 4 weeks and 3 days gives "共4周 每周3天".
        binding.textView.text = "共" + scheme.recommendWeek + "周 每周" + scheme.recommendDays + '天'
        // The corner radius is 10dp converted to whole pixels.
        ImageLoader.loadImageWithContext(
            binding.imageView, context, scheme.listImgUrl,
            corner = context.resources.getDimensionPixelOffset(R.dimen.dimen_10dp)
        )
        // The listener gets the position and the scheme from this bind.
        binding.root.setOnClickListener(SchemeClickListener(this, position, scheme))
    }
}
