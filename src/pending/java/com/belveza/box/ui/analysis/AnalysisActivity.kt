/*
 * Screen that only inflates its layout binding and hands it back; data and listener setup hooks
 * are left empty.
 */
package com.belveza.box.ui.analysis

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import com.belveza.box.databinding.ActivityAnalysisBinding

class AnalysisActivity : BaseActivity() {

    override fun initBinding(savedInstanceState: Bundle?): ViewBinding {
        // Inflated with no parent view, so nothing is attached here.
        val binding = ActivityAnalysisBinding.inflate(layoutInflater)
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
    }
}
