package com.elvatix.eggluckybag.main.fragment

/**
 * Refreshes the fu coin number after a click.
 */
internal fun refreshFuCoinNumOnClick1(egg: FragmentEgg) {
    // Only delegates; the refresh itself happens in FragmentEgg.refreshFuCoinNum.
    egg.refreshFuCoinNum()
}
