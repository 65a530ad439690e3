/*
 * Runs the home screen. It wires click listeners on its buttons and four recommendation images,
 * then attaches observers for the master device, MQTT status, device list and recommended teas,
 * and finally writes two view model values. Every click goes through one onClick switch keyed on
 * view id, which either opens another activity or shows the menu popup. Recommendation image N
 * opens the detail screen for viewModel.teaList[N-1], so that list must be long enough before the
 * image is tapped.
 */
package com.belveza.box.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentHomeBinding
import app.home.fragment.observer.DeviceBindingObserver
import app.home.fragment.observer.FragmentErrorToastObserver
import app.home.fragment.observer.FragmentStateObserver
import app.home.fragment.observer.HomeClickHandler
import app.home.fragment.observer.HomeViewModel
import app.home.fragment.observer.RecommendListObserver
import app.ui.base.BaseFragment
import app.ui.dialog.HomeMenuPopup
import app.http.repository.UserManager
import app.ble.MqttLiveData
import com.belveza.box.R
import com.belveza.box.ui.bind.BindActivity
import com.belveza.box.ui.device.DeviceActivity
import com.belveza.box.ui.help.HelpActivity
import com.belveza.box.ui.help.QuickHelpActivity
import com.belveza.box.ui.tea.TeaActivity
import com.belveza.box.ui.tea.TeaDetailActivity

class HomeFragment : BaseFragment<FragmentHomeBinding>(), OnClickListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built on first access by direct construction, so it lives as long as this fragment instance.
     */
    val viewModel by lazy { HomeViewModel() }

    /**
     * Built on the first menu tap. requireContext means that first access must happen while the
     * fragment is attached. Menu choices go to a HomeClickHandler holding this fragment.
     */
    private val morePopup by lazy {
        HomeMenuPopup(requireContext()).apply {
            setListener(HomeClickHandler(this@HomeFragment))
        }
    }

    /**
     * Negative offsets move the dropdown left of the anchor's left edge: 90dp here, and 10dp up
     * from its bottom in the next field.
     */
    private val popupXOffset by lazy {
        -resources.getDimensionPixelOffset(R.dimen.dimen_90dp)
    }
    private val popupYOffset by lazy {
        -resources.getDimensionPixelOffset(R.dimen.dimen_10dp)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHomeBinding {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and does not
        // attach the result to container.
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.btnBind.setOnClickListener(this)
        binding.imgMusic.setOnClickListener(this)
        binding.imgMenuMore.setOnClickListener(this)
        binding.tvHelp.setOnClickListener(this)
        binding.tvQuestion.setOnClickListener(this)
        binding.viewMoreRecommend.setOnClickListener(this)
        binding.imgRecommend1.setOnClickListener(this)
        binding.imgRecommend2.setOnClickListener(this)
        binding.imgRecommend3.setOnClickListener(this)
        binding.imgRecommend4.setOnClickListener(this)

        UserManager.masterDeviceLiveData.observe(viewLifecycleOwner, DeviceBindingObserver(this))
        MqttLiveData.mqttStatus.observe(viewLifecycleOwner, FragmentStateObserver(this))
        // Unlike the other observers, this one is tied to the fragment's lifecycle rather than the
        // view's, so it stays registered across view recreation until the fragment is destroyed.
        viewModel.deviceList.observe(this, FragmentErrorToastObserver.INSTANCE)
        viewModel.recommendTeaList.observe(viewLifecycleOwner, RecommendListObserver(this))
        // Both values are written only after every observer above is registered.
        viewModel.bindDevice.value = ""
        viewModel.recommendTrigger.value = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_bind -> {
                // Both activities launch together, with BindActivity on top and DeviceActivity
                // beneath it, so pressing back from binding lands on the device screen.
                activity?.startActivities(
                    arrayOf(
                        Intent(requireContext(), DeviceActivity::class.java),
                        Intent(requireContext(), BindActivity::class.java)
                    )
                )
            }

            // The tap is consumed with no action.
            R.id.img_music -> {
            }

            R.id.img_menu_more -> {
                morePopup.showAsDropDown(binding.imgMenuMore, popupXOffset, popupYOffset)
            }

            R.id.tv_help -> {
                activity?.startActivity(Intent(requireContext(), QuickHelpActivity::class.java))
            }

            R.id.tv_question -> {
                activity?.startActivity(Intent(requireContext(), HelpActivity::class.java).apply {
                    // HelpActivity receives type 2 and the question label's current text as its
                    // name.
                    putExtra("TYPE", 2)
                    putExtra("TYPE_NAME", binding.tvQuestion.text.toString())
                })
            }

            R.id.view_more_recommend -> {
                activity?.startActivity(Intent(requireContext(), TeaActivity::class.java))
            }

            // Image 1 maps to index 0, so teaList needs at least one entry. The id is converted
            // with toInt before being sent as TEA_ID.
            R.id.img_recommend_1 -> {
                activity?.startActivity(Intent(requireContext(), TeaDetailActivity::class.java).apply {
                    putExtra("TEA_ID", viewModel.teaList[0].id.toInt())
                })
            }

            // Needs at least two entries.
            R.id.img_recommend_2 -> {
                activity?.startActivity(Intent(requireContext(), TeaDetailActivity::class.java).apply {
                    putExtra("TEA_ID", viewModel.teaList[1].id.toInt())
                })
            }

            // Needs at least three entries.
            R.id.img_recommend_3 -> {
                activity?.startActivity(Intent(requireContext(), TeaDetailActivity::class.java).apply {
                    putExtra("TEA_ID", viewModel.teaList[2].id.toInt())
                })
            }

            // Needs at least four entries.
            R.id.img_recommend_4 -> {
                activity?.startActivity(Intent(requireContext(), TeaDetailActivity::class.java).apply {
                    putExtra("TEA_ID", viewModel.teaList[3].id.toInt())
                })
            }
        }
    }

}
