/*
 * Runs a bottom-navigation home screen. initData hands the R.id.nav_home controller to
 * BottomNavListener and attaches observers for the device list, the shared master device and the
 * MQTT status. A scan result returning to onActivityResult is shown as a toast. A back press pops
 * one destination when backPressCount is above 10. Otherwise it follows a
 * press-twice-within-2-seconds rule, whose second press clears UserManager state, stops
 * MQTTService and ends the process.
 */
package com.belveza.box.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.ble.MqttLiveData
import app.databinding.BottomNavBinding
import app.home.observer.BottomNavListener
import app.home.observer.ErrorToastObserver
import app.home.observer.HomeDeviceServiceObserver
import app.home.observer.HomeStateObserver
import app.http.repository.UserManager
import app.util3.ToastUtils
import app.ui.base.BaseActivity
import app.home.observer.DeviceListViewModel
import com.belveza.box.R
import com.belveza.box.service.MQTTService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.huawei.hms.ml.scan.HmsScan
import kotlin.system.exitProcess

class HomeActivity : BaseActivity<BottomNavBinding>(){

    /**
     * Public counter that onBackPressed reads and lowers. At the default of 1, back presses go
     * straight to the exit rule.
     */
    var backPressCount = 1
    private var lastBackPressTime: Long = 0


    /**
     * Built on first access by calling the constructor, not through a ViewModelProvider.
     */
    val homeViewModel: DeviceListViewModel by lazy {
        DeviceListViewModel()
    }


    override fun initData(savedInstanceState: Bundle?) {
        // This is an unchecked cast: if R.id.nav_home is missing or is not a NavHostFragment,
        // setup throws here.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_home) as NavHostFragment).navController
        binding.bottomNav.setOnNavigationItemSelectedListener(BottomNavListener(this, navController))
        homeViewModel.deviceList.observe(this, ErrorToastObserver.INSTANCE)
        UserManager.masterDeviceLiveData.observe(this,HomeDeviceServiceObserver(this))
        MqttLiveData.mqttStatus.observe(this, HomeStateObserver(this))
    }

    override fun createBinding(savedInstanceState: Bundle?): BottomNavBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_home, null, false)
        val bottomNav = rootView.findViewById<BottomNavigationView>(R.id.bottom_nav)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bottom_nav))
        val viewDivider = rootView.findViewById<View>(R.id.view_divider)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_divider))
        return BottomNavBinding(
            rootView as ConstraintLayout, bottomNav, viewDivider
        )
    }
    override fun initView() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理扫描结果
        if (resultCode == RESULT_OK && data != null && requestCode == 110) {
            // The HmsScan parcel is read from the "SCAN_RESULT" extra. A missing extra or a null
            // originalValue shows nothing.
            val obj: HmsScan? = data.getParcelableExtra("SCAN_RESULT")
            obj?.originalValue?.let { ToastUtils.show(it) }
        }
    }

    override fun onBackPressed() {
        // Above 10, the count drops by 10 and a single destination is popped. For example, 15
        // becomes 5, so the next press falls through to the exit rule.
        if (backPressCount > 10) {
            backPressCount -= 10
            val navController = Navigation.findNavController(this, R.id.nav_home)
            navController.popBackStack()
        } else {
            // A first press, or one more than 2000 ms after the last hint, only records the time
            // and shows the hint. For example, with the last hint at 10000, a press at 11500 is
            // not later than 12000, so the process exits.
            if (System.currentTimeMillis() > lastBackPressTime + 2000) {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtils.show(getString(R.string.back_again_exit))
            } else {
                UserManager.userInfo.value = null
                UserManager.deviceListLiveData.value = emptyList()
                UserManager.masterDeviceLiveData.value = null
                stopService(Intent(this, MQTTService::class.java))
                finish()
                exitProcess(0)
            }
        }
    }



    companion object {
        const val REQUEST_NONE = 0
    }
}
