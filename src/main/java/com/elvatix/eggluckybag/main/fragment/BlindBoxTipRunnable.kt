/*
 * Shows the current blind-box tip in txEggTip, advances indexBlindBox with wrap-around to 0, then
 * posts egg.refreshBlindBoxTipMessage after egg.TIME_GO.
 */
package com.elvatix.eggluckybag.main.fragment

class BlindBoxTipRunnable(private val egg: FragmentEgg) : Runnable {
    override fun run() {
        egg.bindingFragment.txEggTip.text = egg.blindBoxTips[egg.indexBlindBox]
        egg.indexBlindBox++
        if (egg.indexBlindBox >= egg.blindBoxTips.size) {
            egg.indexBlindBox = 0
        }
        egg.handler.postDelayed(egg.refreshBlindBoxTipMessage, egg.TIME_GO)
    }
}
