/*
 * Hosts the physique screen: it inflates its layout and exposes the report id from the launching
 * intent, with no further data or view setup.
 */
package com.belveza.box.ui.questionnaire

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.databinding.ActivityPhysiqueBinding
import app.ui.base.BaseActivity

class PhysiqueActivity : BaseActivity<ViewBinding>() {

    /**
     * Read once on first access, then cached; empty when the intent or extra is missing.
     */
    val reportId by lazy {
        intent?.getStringExtra("REPORT_ID") ?: ""
    }

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return ActivityPhysiqueBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }
}
