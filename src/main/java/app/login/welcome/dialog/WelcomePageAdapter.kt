/*
 * Shows the five welcome images as pages, one per position, and reveals an enter button only on
 * the last page. A click on that button is reported through dispatchItemClick with an empty string
 * as the item.
 */
package app.login.welcome.dialog

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.databinding.ButtonImageRowBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R

class WelcomePageAdapter : BaseBindingAdapter() {
    private val welcomeImages = arrayListOf(R.mipmap.home_welcome1,R.mipmap.home_welcome2,R.mipmap.home_welcome3,R.mipmap.home_welcome4,R.mipmap.home_welcome5)

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding =
        ButtonImageRowBinding.inflate(layoutInflater, parent, false)

    override fun bindItem(binding: ViewBinding, position: Int) {
        val itemBinding = binding as ButtonImageRowBinding
        // position indexes welcomeImages directly and stays in range because getItemCount returns
        // the list size.
        itemBinding.imgWelcome.setImageResource(welcomeImages[position])
        // Only the last page shows the enter button
        if(position == itemCount -1){
            // Set on every bind, so a recycled row shows the button only on the last page.
            itemBinding.btnEnter.isVisible = true
            itemBinding.btnEnter.setOnClickListener { dispatchItemClick(position, "") }
        } else {
            itemBinding.btnEnter.isVisible = false
            // Clearing the listener keeps a recycled row from firing a stale last-page click.
            itemBinding.btnEnter.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return welcomeImages.size
    }
}
