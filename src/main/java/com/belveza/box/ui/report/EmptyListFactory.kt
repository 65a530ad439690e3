/*
 * Produces a new empty mutable list of name, rate and standard triples.
 */
package com.belveza.box.ui.report

object EmptyListFactory : () -> MutableList<Triple<String, Float, Int>> {

    override fun invoke(): MutableList<Triple<String, Float, Int>> {

        return mutableListOf()
    }
}
