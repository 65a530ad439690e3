/*
 * Shows one of two web-hosted agreement pages, picked by the integer "Type" extra, with a spinner
 * until the page has loaded. initView picks the URL and title, and initData installs a
 * WebViewClient and loads that URL. Because they share the url field, initView must run before
 * initData. The WebView's pause, resume and teardown follow the activity's own lifecycle
 * callbacks.
 */
package com.belveza.box.ui.settings

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belveza.box.R
import app.databinding.AgreementBinding
import app.ui.base.BaseActivity

class AgreementActivity : BaseActivity<AgreementBinding>() {

    private var url: String = ""

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is taken out of its parent before destroy() so that it is no longer attached
        // to the view tree while it is torn down.
        binding.rootView.removeView(binding.webView)
        binding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val webView = binding.webView
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The spinner is hidden and the WebView shown only once the page has finished
                // loading.
                binding.progressBar.visibility = View.INVISIBLE
                binding.webView.visibility = View.VISIBLE
            }
        }
        webView.loadUrl(url)
    }

    override fun initView() {
        val type = intent.getIntExtra("Type", 0)
        binding.titleBar.titleText.text = when (type) {
            1 -> {
                url = "http://www.vendor.example/personal_protocal.html"
                getString(R.string.service_protocol)
            }
            2 -> {
                url = "http://www.vendor.example/privacy.html"
                getString(R.string.privacy_protocol)
            }
            else -> {
                // Any other Type closes the screen, and url keeps its initial value.
                finish()
                "非法请求"
            }
        }
        binding.progressBar.indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.color_DCCA9E),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun createBinding(savedInstanceState: Bundle?): AgreementBinding {
        return AgreementBinding.inflate(layoutInflater)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> this.finish()
        }
    }
}
