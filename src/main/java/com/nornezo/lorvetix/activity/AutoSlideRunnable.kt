package com.nornezo.lorvetix.activity

class AutoSlideRunnable(val activity: IntroductionActivity) : Runnable {

    var lastPosition = -1
    var stillTicks = 0

    override fun run() {
        val act = activity
        if (!act.isAutoPlaying || act.binding.vpPages.currentItem >= act.titles.size - 1) {
            return
        }

        // Move on to the next page once the current one has stayed for five ticks
        if (lastPosition != act.binding.vpPages.currentItem) {
            lastPosition = act.binding.vpPages.currentItem
            stillTicks = 0
        } else {
            stillTicks++

            if (stillTicks == 5) {
                act.binding.vpPages.setCurrentItem(lastPosition + 1, true)
            }
        }

        act.handler.postDelayed(this, 1000)
    }
}
