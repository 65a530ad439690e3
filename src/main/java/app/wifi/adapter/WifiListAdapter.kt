/*
 * Adapts a list of Wifi entries to item_wifi_list rows, each row an image and a text wrapped in
 * ImageTextBinding3. bindItem shows the SSID, picks a signal icon from the absolute value of sign,
 * and sets a WifiClickListener carrying the adapter, the position and the entry.
 */
package app.wifi.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.databinding.ImageTextBinding3
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Wifi
import kotlin.math.abs

class WifiListAdapter(private val wifiList: ArrayList<Wifi>) :
    BaseBindingAdapter() {


    /**
     * missingId is set before each lookup, so the exception names the first view that is absent.
     */
    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_wifi_list, parent, false)
        var missingId = R.id.img_level
        val levelImage = view.findViewById<ImageView>(R.id.img_level)
        if (levelImage != null) {
            missingId = R.id.tv_name
            val nameText = view.findViewById<TextView>(R.id.tv_name)
            if (nameText != null) {
                return ImageTextBinding3(
                    view as ConstraintLayout,
                    levelImage,
                    nameText
                )
            }
        }
        // a required child view is missing from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        val bind = binding as ImageTextBinding3
        val wifi = wifiList[position]
        bind.textView.text = wifi.SSID

        // Smaller absolute values pick fuller icons: a sign of -60 gives 60, which fails the < 55
        // test and passes < 70, so wifi3 is shown. A value of 85 or more falls to the last branch.
        if (abs(wifi.sign) < 55) {
            bind.imageView.setImageResource(R.mipmap.wifi4)
        } else if (abs(wifi.sign) < 70) {
            bind.imageView.setImageResource(R.mipmap.wifi3)
        } else if (abs(wifi.sign) < 85) {
            bind.imageView.setImageResource(R.mipmap.wifi2)
        } else {
            bind.imageView.setImageResource(R.mipmap.wifi2)
        }

        bind.rootView.setOnClickListener(WifiClickListener(this, position, wifi))

    }

    override fun getItemCount(): Int {
        return wifiList.size
    }


}
