/*
 * Picks the first step after launch from the stored welcomeState flag. When the flag is false, it
 * posts WelcomeNavigationRunnable to run after 500 ms. Otherwise it attaches three observers to
 * TokenStatusViewModel, two of which also get enterTime, the moment this setup began. It then
 * seeds tokenOutTrigger with whether the current user holds an access token.
 */
package com.belveza.box.ui.login.fragment.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.http.repository.UserManager
import app.databinding.ImageRootBinding
import app.ui.base.BaseFragment
import app.token.viewmodel.ExpireCheckObserver
import app.token.viewmodel.LaunchTargetObserver
import app.token.viewmodel.SplashInitObserver
import app.token.viewmodel.TokenStatusViewModel
import app.token.viewmodel.WelcomeNavigationRunnable
import app.util3.AnalyticsTracker
/**
 * 启动页
 */
class SplashFragment : BaseFragment<ImageRootBinding>() {

    companion object {
        const val defaultCode = 0
    }

    val viewModel by lazy { TokenStatusViewModel() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ImageRootBinding {
        return ImageRootBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        val welcomeState = AnalyticsTracker.prefs.getBoolean("welcomeState", false)
        if (welcomeState) {
            val enterTime = System.currentTimeMillis()
            viewModel.tokenOutInfo.observe(this, SplashInitObserver(this, enterTime))
            viewModel.tokenOutTrigger.observe(this, ExpireCheckObserver(this, enterTime))
            viewModel.healthyTargetStatus.observe(this, LaunchTargetObserver(this))
            // This is set after the observers are attached, so ExpireCheckObserver receives it. A
            // null user, or a null or empty accessToken, gives false.
            viewModel.tokenOutTrigger.value =
                UserManager.userInfo.value?.run { !accessToken.isNullOrEmpty() } ?: false
        } else {
            binding.rootView.postDelayed(WelcomeNavigationRunnable(this), 500L)
        }
    }

}
