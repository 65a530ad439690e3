/*
 * Runs the main screen, where the R.id.nav_main graph sits inside a hand-built bottom bar of tab
 * containers, underline views and a separate wuyou button. initData attaches observers for the
 * device list, the shared master device and the MQTT status, asks the view model to refresh
 * devices, and registers BottomBarVisibilityListener for destination changes. onClick turns a tab
 * tap into a fresh root destination and moves the underline with hideLineIndicators, while
 * setWuyouBackground swaps the wuyou button image. Back presses pop the stack once isFirstLaunch
 * is false; otherwise they follow a press-twice-within-2-seconds exit.
 */
package com.belveza.box.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.ble.MqttLiveData
import app.databinding.StatusPanelBinding
import app.home.observer.BottomBarVisibilityListener
import app.home.observer.MainDeviceServiceObserver
import app.home.observer.MainErrorToastObserver
import app.home.observer.MainStateObserver
import app.http.repository.UserManager
import app.util3.ToastUtils
import app.ui.base.BaseActivity
import app.home.observer.DeviceListViewModel
import com.belveza.box.R
import com.belveza.box.service.MQTTService
import kotlin.system.exitProcess

class MainActivity : BaseActivity<StatusPanelBinding>(){

    /**
     * Resolved only on first use, by onBackPressed or onClick, not when the activity is
     * constructed.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.nav_main)
    }

    /**
     * Time in ms of the last press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint, because the current time exceeds 0 + 2000.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Public and exposed as a plain Java field. It starts true and this class only reads it, in
     * onBackPressed, where true prevents any back-stack pop.
     */
    @JvmField
    var isFirstLaunch: Boolean = true




    /**
     * Activity-scoped through viewModels(), so the instance is held by the activity's
     * ViewModelStore.
     */
    val homeViewModel: DeviceListViewModel by viewModels()


    override fun initData(savedInstanceState: Bundle?) {
        homeViewModel.deviceList.observe(this, MainErrorToastObserver.INSTANCE)
        UserManager.masterDeviceLiveData.observe(this, MainDeviceServiceObserver(this))
        MqttLiveData.mqttStatus.observe(this, MainStateObserver(this))
        // The observers are attached first, so the device list produced by this refresh reaches
        // MainErrorToastObserver.
        homeViewModel.refreshDevices()

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_main) as NavHostFragment
        // This local controller shadows the lazy navController property. Both come from the
        // nav_main container, this one through the NavHostFragment.
        val navController = navHostFragment.navController
        val listener = BottomBarVisibilityListener(this)
        // BottomBarVisibilityListener receives every later destination change, including those
        // caused by onClick.
        navController.addOnDestinationChangedListener(listener)
    }

    override fun createBinding(savedInstanceState: Bundle?): StatusPanelBinding {
        // The layout is inflated without a parent. Every listed child is required, and a missing
        // one throws a NullPointerException naming its resource id.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        val groupBottom = rootView.findViewById<Group>(R.id.group_bottom)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.group_bottom))

        val navMain = rootView.findViewById<FragmentContainerView>(R.id.nav_main)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.nav_main))
        val tvFind = rootView.findViewById<TextView>(R.id.tv_find)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_find))
        val tvMine = rootView.findViewById<TextView>(R.id.tv_mine)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_mine))
        val tvPlan = rootView.findViewById<TextView>(R.id.tv_plan)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_plan))
        val tvSetting = rootView.findViewById<TextView>(R.id.tv_setting)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_setting))
        val viewBottomContainer = rootView.findViewById<View>(R.id.view_bottom_container)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_bottom_container))
        val viewFind = rootView.findViewById<View>(R.id.view_find)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_find))
        val viewFindContainer = rootView.findViewById<View>(R.id.view_find_container)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_find_container))
        val viewLineFind = rootView.findViewById<View>(R.id.view_line_find)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_line_find))
        val viewLineMine = rootView.findViewById<View>(R.id.view_line_mine)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_line_mine))
        val viewLinePlan = rootView.findViewById<View>(R.id.view_line_plan)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_line_plan))
        val viewLineSetting = rootView.findViewById<View>(R.id.view_line_setting)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_line_setting))
        val viewMine = rootView.findViewById<View>(R.id.view_mine)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_mine))
        val viewMineContainer = rootView.findViewById<View>(R.id.view_mine_container)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_mine_container))
        val viewPlan = rootView.findViewById<View>(R.id.view_plan)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_plan))
        val viewPlanContainer = rootView.findViewById<View>(R.id.view_plan_container)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_plan_container))
        val viewSetting = rootView.findViewById<View>(R.id.view_setting)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_setting))
        val viewSettingContainer = rootView.findViewById<View>(R.id.view_setting_container)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_setting_container))
        val viewWuyou = rootView.findViewById<View>(R.id.view_wuyou)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_wuyou))


        // The arguments are positional and must follow the StatusPanelBinding constructor order.
        // The root is cast to ConstraintLayout, which fails if the layout root changes type.
        return StatusPanelBinding(
           rootView as ConstraintLayout,
            groupBottom,
            navMain,
            tvFind,
            tvMine,
            tvPlan,
            tvSetting,
            viewBottomContainer,
            viewFind,
            viewFindContainer,
            viewLineFind,
            viewLineMine,
            viewLinePlan,
            viewLineSetting,
            viewMine,
            viewMineContainer,
            viewPlan,
            viewPlanContainer,
            viewSetting,
            viewSettingContainer,
            viewWuyou
        )
    }


    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        // Short-circuit: while isFirstLaunch is true, popBackStack is not called at all. When it
        // is false and a destination was popped, the press is used up here.
        if (!isFirstLaunch && navController.popBackStack()) {
            return
        } else {
            // For example, with the hint shown at 10000 ms, a press at 11500 is not later than
            // 12000, so the process exits. A press at 12500 shows the hint again and restarts the
            // window.
            if (System.currentTimeMillis() > lastBackPressTime + 2000) {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtils.show(getString(R.string.back_again_exit))
            } else {
                // Before the process is ended, the shared user, device list and master device
                // LiveData are reset and MQTTService is stopped.
                UserManager.userInfo.value = null
                UserManager.deviceListLiveData.value = emptyList()
                UserManager.masterDeviceLiveData.value = null
                stopService(Intent(this, MQTTService::class.java))
                // finish is followed by exitProcess(0), which ends the whole process, not just
                // this activity.
                finish()
                exitProcess(0)
            }
        }
    }

    /**
     * Each tab ignores a tap on the destination it already shows, resets the underline
     * indicators, marks its own, clears the back stack (popping the graph itself) and navigates.
     * The result is that the chosen tab becomes the root.
     */
    @SuppressLint("RestrictedApi")
    fun onClick(view: View?) {
        // A null view or an id not listed here falls through and does nothing.
        when (view?.id) {
            R.id.view_mine_container -> {
                if (navController.currentDestination?.id == R.id.fragment_my) {
                    return
                }
                hideLineIndicators()
                // Shown after hideLineIndicators, so exactly one underline is visible.
                binding.viewLineMine.visibility = View.VISIBLE
                // Popping the graph id inclusively empties the back stack, so the destination
                // navigated to next has nothing beneath it.
                navController.popBackStack(navController.graph.id, true)
                navController.navigate(R.id.fragment_my, null)
            }
            R.id.view_find_container -> {
                if (navController.currentDestination?.id == R.id.fragment_find) {
                    return
                }
                hideLineIndicators()
                binding.viewLineFind.visibility = View.VISIBLE
                navController.popBackStack(navController.graph.id, true)
                navController.navigate(R.id.fragment_find, null)
            }
            R.id.view_plan_container -> {
                if (navController.currentDestination?.id == R.id.fragment_plan) {
                    return
                }
                hideLineIndicators()
                binding.viewLinePlan.visibility = View.VISIBLE
                navController.popBackStack(navController.graph.id, true)
                navController.navigate(R.id.fragment_plan, null)
            }
            R.id.view_setting_container -> {
                if (navController.currentDestination?.id == R.id.fragment_setting) {
                    return
                }
                hideLineIndicators()
                binding.viewLineSetting.visibility = View.VISIBLE
                navController.popBackStack(navController.graph.id, true)
                navController.navigate(R.id.fragment_setting, null)
            }
            // The wuyou button has no underline of its own, so after this tap all four underlines
            // stay hidden.
            R.id.view_wuyou -> {
                if (navController.currentDestination?.id == R.id.fragment_wu_you) {
                    return
                }
                hideLineIndicators()
                navController.popBackStack(navController.graph.id, true)
                navController.navigate(R.id.fragment_wu_you, null)
            }
        }
    }


    /**
     * Hides all four tab underlines; callers then show the one for the chosen tab.
     */
    fun hideLineIndicators() {
        binding.viewLineMine.visibility = View.GONE
        binding.viewLineFind.visibility = View.GONE
        binding.viewLinePlan.visibility = View.GONE
        binding.viewLineSetting.visibility = View.GONE
    }

    /**
     * true selects R.mipmap.wuyou_working and false selects R.mipmap.wuyou_normal. The drawable
     * replaces the button's whole background.
     */
    fun setWuyouBackground(isWorking: Boolean) {
        val backgroundResId =
            if (isWorking) R.mipmap.wuyou_working
            else R.mipmap.wuyou_normal
        // getDrawable(int) resolves the resource against this activity's current theme.
        binding.viewWuyou.background = getDrawable(backgroundResId)
    }

    override fun initView() {

    }

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Named only by MainRedirectHandler, which compares its simple name with an activity's TAG.
     */
    class MainActivityState
}
