/*
 * Fills one list of refused entries: loadData removes the sticky reply and hands its errors to the
 * adapter, so a reply is shown once. With no sticky reply the list stays empty and only the title
 * and back button work.
 */
package com.belveza.box.ui.customize.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.customize.adapter.CustomizeErrorAdapter
import app.databinding.TitleRecyclerBinding
import app.ui.base.BaseFragment
import com.belveza.box.R
import com.belveza.box.http.response.UploadCustomizeResponse

/**
 * The entries a bulk add refused, each with why (CustomizeErrorAdapter), from the reply AddCustomizeFragment
 * posted sticky.
 */
class CustomizeErrorFragment : BaseFragment<TitleRecyclerBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): TitleRecyclerBinding =
        TitleRecyclerBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.title.titleText.text = getString(R.string.customize_bulk_errors)
        binding.title.backImage.setOnClickListener { finishScreen() }
        getEventBus().removeStickyEvent(UploadCustomizeResponse.Body::class.java)?.let {
            binding.recyclerView.adapter = CustomizeErrorAdapter(it.errors)
        }
    }
}
