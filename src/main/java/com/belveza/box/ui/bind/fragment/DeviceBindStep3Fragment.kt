/*
 * Third step of the binding flow, which waits for Bluetooth pairing before the user can continue.
 * loadData disables next, tints the loading spinner and starts a looping slide animation.
 * BLEStateEvent messages, delivered on the main thread, then switch the screen between a waiting
 * state and a success state that enables next. Back posts stop-scan and close actions before
 * leaving, and onStop and onStart pause and restore the animation.
 */
package com.belveza.box.ui.bind.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.belveza.box.R
import com.belveza.box.bean.BLEAction
import com.belveza.box.bean.BLEActionEvent
import com.belveza.box.bean.BLEStateEvent
import app.databinding.FragmentDeviceBindStep3Binding
import app.ui.base.BaseFragment
import com.belveza.box.ui.guid.GuidActivity
import com.belveza.box.ui.guid.fragment.GuidStartFragment
import app.util3.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绑定设备
 */
@SuppressLint("WrongConstant")
class DeviceBindStep3Fragment : BaseFragment<FragmentDeviceBindStep3Binding>(), View.OnClickListener {

    /**
     * Simulates a tap on the title bar's back image so this hook runs the onClick handling, then
     * returns true.
     */
    override fun isGuidAnalysis(): Boolean {
        binding.includeTitle.backImage.callOnClick()
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDeviceBindStep3Binding.inflate(layoutInflater)

    override fun loadData() {
        binding.includeTitle.titleText.text = resources.getString(R.string.add_terminal)
        binding.includeTitle.backImage.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        // Next stays disabled until a pairing-success event arrives; isSelected is always set
        // opposite to isEnabled in each state change below.
        binding.btnNext.isEnabled = false
        binding.btnNext.isSelected = true
        binding.proBarLoading.indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.color_1963E7),
            PorterDuff.Mode.SRC_ATOP
        )
        animator.start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                // Scanning is stopped and the connection closed, in that order, before leaving,
                // even when startDestinationId is null and no navigation happens.
                getEventBus().post(BLEActionEvent(BLEAction.STOP_SCAN))
                getEventBus().post(BLEActionEvent(BLEAction.CLOSE))
                when (val host = activity) {
                    is GuidActivity -> {
                        GuidStartFragment.startDestinationId?.also { startDestinationId ->
                            val navigation = NavHostFragment.findNavController(this)
                            navigation.popBackStack(startDestinationId.toInt(), false)
                        }
                    }

                    else -> {
                        host?.finish() // Back
                    }
                }


            }

            R.id.btn_next -> {
                // Refuses to proceed while pairing has not succeeded, in case a click arrives
                // while the button is disabled.
                if (!binding.btnNext.isEnabled) return
                val navigation = NavHostFragment.findNavController(this)
                navigation.navigate(R.id.action_device_bind_step3_to_device_name, null)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLEStateEvent) {
        when (event.state.ordinal) {
            // Bluetooth disconnected
            11 -> {
                // Acts only when the spinner is hidden, i.e. after a success; repeated disconnect
                // events while already waiting neither restart the animator nor repeat the toast.
                if (binding.proBarLoading.visibility != View.VISIBLE) {
                    binding.proBarLoading.visibility = View.VISIBLE
                    binding.imgLoadingDone.visibility = View.GONE
                    binding.tvLoading.text = getString(R.string.please_wait)
                    binding.btnNext.isEnabled = false
                    binding.btnNext.isSelected = true
                    animator.start()
                    ToastUtils.show("蓝牙断开连接,请重新连接.")
                }
            }

            // Pairing succeeded
            9 -> {
                // Success state: the done image replaces the spinner, next is enabled and the
                // slide animation stops.
                binding.proBarLoading.visibility = View.GONE
                binding.imgLoadingDone.visibility = View.VISIBLE
                binding.tvLoading.text = getString(R.string.success)
                binding.btnNext.isEnabled = true
                binding.btnNext.isSelected = false
                animator.cancel()
            }

            else -> {}
        }
    }

    /**
     * Set in onStop so that onStart restarts the animator only if it was running: stopped while
     * waiting it resumes, stopped after success it stays off.
     */
    private var resumeAnimator = false

    override fun onStart() {
        super.onStart()
        if (resumeAnimator) {
            resumeAnimator = false
            animator.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears view animations on stop; a running property animator is cancelled here and
        // started again on start.
        resumeAnimator = animator.isRunning
        animator.cancel()
        binding.imgPairing3Phone.clearAnimation()
    }

    /**
     * s3图片平移动画开始
     */
    private val animator: ObjectAnimator by lazy {
        // Built on first use; the phone image starts at its current translationX, slides to minus
        // 80dp and back to that start value, each 2000 ms cycle restarting forever.
        ObjectAnimator.ofFloat(
            binding.imgPairing3Phone,
            "translationX",
            binding.imgPairing3Phone.translationX,
            -resources.getDimension(R.dimen.dimen_80dp),
            binding.imgPairing3Phone.translationX
        ).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            binding.imgPairing3Phone.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

}
