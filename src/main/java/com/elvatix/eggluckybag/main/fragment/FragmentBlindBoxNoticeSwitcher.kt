package com.elvatix.eggluckybag.main.fragment

import com.elvatix.eggluckybag.util.TextSwitcherController

class FragmentBlindBoxNoticeSwitcher(private val fragment: FragmentBlindBox):
    Function2<List<String>?, Int, Unit> {
    override fun invoke(list: List<String>?, code: Int) {
        // list!! throws on a null list. code is unused. Each call builds and starts a new switcher.
        // No events yet: nothing to show (the switcher starts from the list's first line).
        if (list!!.isEmpty()) return
        TextSwitcherController.init(fragment.requireContext())
            .setTextSwitcher(fragment.binding.txNotice)
            .setList(list)
            .create()
            .start()
    }

}
