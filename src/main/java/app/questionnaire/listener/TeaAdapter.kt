/*
 * Shows recommended teas one row each, with text from the tea and an image loaded from its
 * imageUrl through ImageLoader. Tapping a row passes the adapter and the position to
 * ItemClickListener.
 */
package app.questionnaire.listener

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.util3.ImageLoader
import app.databinding.ItemQuestionnaireRecommendBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Tea

class TeaAdapter(val teas: List<Tea>) : BaseBindingAdapter() {
    /** The teas, as the row click reads them. */
    @JvmField
    val items = teas

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as ItemQuestionnaireRecommendBinding
        val tea = teas[position]
        binding.tvName.text = tea.tea
        binding.tvComposition.text = tea.tea
        // The pixel size of dimen_18dp is resolved from resources on each bind and is passed along
        // with the URL and the two fixed values.
        ImageLoader.load(
            binding.imgRecommend,
            context,
            tea.imageUrl,
            0,
            context.resources.getDimensionPixelOffset(R.dimen.dimen_18dp),
            4
        )
        binding.root.setOnClickListener(ItemClickListener(this, position))
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // A missing img_recommend, tv_composition or tv_name view throws NullPointerException
        // naming its resource.
        val itemView = layoutInflater.inflate(R.layout.item_questionnaire_recommend, parent, false)
        val img = itemView.findViewById<ImageView>(R.id.img_recommend)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.img_recommend))
        val tvComposition = itemView.findViewById<TextView>(R.id.tv_composition)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_composition))
        val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_name))
        return ItemQuestionnaireRecommendBinding(
            itemView as ConstraintLayout,
            img,
            tvComposition,
            tvName
        )
    }

    override fun getItemCount(): Int {
        return teas.size
    }
}
