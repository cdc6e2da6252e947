package com.elvatix.eggluckybag.main.fragment

import com.elvatix.eggluckybag.util.TextSwitcherController

class FragmentBlindBoxNoticeSwitcher(private val fragment: FragmentBlindBox):
    Function2<List<String>?, Int, Unit> {
    override fun invoke(p1: List<String>?, p2: Int) {
        // p1!! throws on a null list. p2 is unused. Each call builds and starts a new switcher.
        // No events yet: nothing to show (the switcher starts from the list's first line).
        if (p1!!.isEmpty()) return
        TextSwitcherController.init(fragment.requireContext())
            .setTextSwitcher(fragment.binding.txNotice)
            .setList(p1!!)
            .create()
            .start()
    }

}
