/*
 * Returns the one stored layout id for any model and position.
 */
package com.elvatix.eggluckybag.main.fragment

class FragmentBlindBoxAddTypeLayout(private val layout: Int) :
    Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int = layout
}
