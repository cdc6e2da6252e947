/*
 * Shows the current tip in txTip, advances index with wrap-around to 0, then posts
 * egg.refreshTipMessage on egg.handler after egg.TIME_GO.
 */
package com.elvatix.eggluckybag.main.fragment

class TipMessageRunnable(private val egg: FragmentEgg) : Runnable {
    override fun run() {
        egg.bindingFragment.txTip.text = egg.tipMessages[egg.index]
        egg.index++
        if (egg.index >= egg.tipMessages.size) {
            egg.index = 0
        }
        egg.handler.postDelayed(egg.refreshTipMessage, egg.TIME_GO)
    }
}
