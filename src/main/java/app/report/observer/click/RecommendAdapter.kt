/*
 * Shows either recommended schemes or teas in the same row layout, chosen by showSchemes, and
 * collapses either list to its first entry unless expanded is set. Both flags feed getItemCount,
 * and bindItem reads from whichever list showSchemes selects, so a flag change needs a notify call
 * before the next bind. setExpanded makes that call for expanded, but assigning showSchemes does
 * not. Each row's tap goes to a scheme or tea click listener built from the adapter, the position
 * and the item.
 */
package app.report.observer.click

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.TextImageBinding
import app.ui.base.BaseBindingAdapter
import app.util3.ImageLoader
import com.belveza.box.R
import com.belveza.box.bean.Scheme
import com.belveza.box.bean.Tea

class RecommendAdapter(val schemes: List<Scheme>, val teas: List<Tea>) : BaseBindingAdapter() {
    var showSchemes = true
    /**
     * The setter gets a different JVM name so it does not clash with the setExpanded method below.
     * Assigning the property directly changes the count without refreshing the list.
     */
    @set:JvmName("putExpanded")
    var expanded = false

    /** Opens (all rows) or closes (the first) the list, as the bottom sheet does. */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        notifyDataSetChanged()
    }
    /**
     * Read once on first use and reused as the size passed to every image load.
     */
    private val imageSize by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.dimen_15dp)
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return TextImageBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as TextImageBinding
        if (showSchemes) {
            val scheme = schemes[position]
            // The extra view is hidden for schemes and shown for teas on every bind, because a
            // recycled row may last have shown the other kind.
            binding.view.visibility = View.GONE
            binding.textView2.text = scheme.planName
            // For recommendWeek 4 and recommendDays 3 this gives 共4周 每周3天.
            binding.textView.text = "共" + scheme.recommendWeek + "周 每周" + scheme.recommendDays + '天'
            ImageLoader.loadImage(binding.imageView, context, scheme.listImgUrl, 0, imageSize, 4)
            binding.root.setOnClickListener(
                SchemeClickListener(this, position, scheme)
            )
        } else {
            val tea = teas[position]
            binding.view.visibility = View.VISIBLE
            binding.textView2.text = tea.tea
            binding.textView.text = tea.teaGram + "g"
            ImageLoader.loadImage(binding.imageView, context, tea.imageUrl, 0, imageSize, 4)
            binding.root.setOnClickListener(
                TeaClickListener(this, position, tea)
            )
        }
    }

    // When collapsed, only the first entry of the current list is shown
    override fun getItemCount(): Int {
        // showSchemes is checked first, so expanded only chooses between the full size and at most
        // one row. With expanded false, an empty tea list gives 0 and three teas give 1.
        return when {
            showSchemes -> {
                if (expanded) {
                    schemes.size
                } else {
                    if (schemes.isEmpty()) {
                        0
                    } else {
                        1
                    }
                }
            }
            expanded -> {
                teas.size
            }
            else -> {
                if (teas.isEmpty()) {
                    0
                } else {
                    1
                }
            }
        }
    }

}
