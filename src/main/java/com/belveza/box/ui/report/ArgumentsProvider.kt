/*
 * Supplies the fragment's argument Bundle to lazy argument readers. It throws
 * IllegalStateException when the fragment has no arguments.
 */
package com.belveza.box.ui.report

import android.os.Bundle

import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return this.fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
