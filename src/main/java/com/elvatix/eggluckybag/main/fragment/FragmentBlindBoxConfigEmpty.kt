/*
 * Result-and-code callback that ignores both arguments and does nothing.
 */
package com.elvatix.eggluckybag.main.fragment

object FragmentBlindBoxConfigEmpty :
    Function2<Any?, Int, Unit> {
    override fun invoke(result: Any?, code: Int) {
    }
}
