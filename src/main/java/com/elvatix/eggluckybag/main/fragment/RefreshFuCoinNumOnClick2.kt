package com.elvatix.eggluckybag.main.fragment

/**
 * Same delegation as refreshFuCoinNumOnClick1; both clicks trigger the same refresh.
 */
internal fun refreshFuCoinNumOnClick2(egg: FragmentEgg) {
    egg.refreshFuCoinNum()
}
