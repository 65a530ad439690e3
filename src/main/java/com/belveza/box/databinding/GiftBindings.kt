/*
 * Hand-written bindings for the gift flow. The activity's root is its FragmentContainerView. Each
 * page extends GiftPageBinding, which binds the shared title bar before the page looks up its own
 * views. Every inflate is @JvmStatic in a companion, so Java calls it as a static method, and
 * every inflate uses no parent.
 */
package com.belveza.box.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import app.databinding.TitleBarBinding
import app.databinding.Views.find
import com.belveza.box.R

/** The gift pages' bindings (ui/gift): DrinkGuidActivity's nav host and its four pages, with the views they read. */
class ActivityDrinkGuidBinding(private val rootView: FragmentContainerView) : ViewBinding {
    /**
     * getRoot returns the container itself, and the cast in inflate needs activity_drink_guid's
     * root to be a FragmentContainerView.
     */
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityDrinkGuidBinding(inflater.inflate(R.layout.activity_drink_guid, null, false) as FragmentContainerView)
    }
}

/** A gift page: its layout with the title bar (include_title). */
abstract class GiftPageBinding(private val rootView: View) : ViewBinding {
    /**
     * This runs in the base constructor, before any page's own fields are set. It reads the
     * rootView parameter, which already holds the inflated layout at that point.
     */
    val includeTitle: TitleBarBinding = TitleBarBinding.bind(find(rootView, R.id.include_title))

    override fun getRoot() = rootView
}

/**
 * The drink gift page adds view_physique and btn_receive to the title bar; each is looked up once,
 * when the page is built.
 */
class FragmentDrinkGiftBinding(rootView: View) : GiftPageBinding(rootView) {
    val viewPhysique: View = find(rootView, R.id.view_physique)
    val btnReceive: Button = find(rootView, R.id.btn_receive)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentDrinkGiftBinding(inflater.inflate(R.layout.fragment_drink_gift, null, false))
    }
}

/**
 * The physique guide page adds only btn_done to the title bar.
 */
class FragmentPhysiqueGuidBinding(rootView: View) : GiftPageBinding(rootView) {
    val btnDone: Button = find(rootView, R.id.btn_done)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentPhysiqueGuidBinding(inflater.inflate(R.layout.fragment_physique_guid, null, false))
    }
}

/**
 * The gift info page adds view_address and btn_start to the title bar.
 */
class FragmentGiftInfoBinding(rootView: View) : GiftPageBinding(rootView) {
    val viewAddress: View = find(rootView, R.id.view_address)
    val btnStart: Button = find(rootView, R.id.btn_start)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentGiftInfoBinding(inflater.inflate(R.layout.fragment_gift_info, null, false))
    }
}

/**
 * The add address page adds only btn_save to the title bar.
 */
class FragmentAddAddressBinding(rootView: View) : GiftPageBinding(rootView) {
    val btnSave: Button = find(rootView, R.id.btn_save)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentAddAddressBinding(inflater.inflate(R.layout.fragment_add_address, null, false))
    }
}
