/*
 * Reacts to page selection in MainActivity's ViewPager2 by running a MainPageRunnable for the new
 * position. Depending on a shared flag, it runs either at once or through SuperAd.m.
 */
package com.nornezo.lorvetix.activity

import ads.config.PrefKeyStrings
import ads.config.SettingsStrings
import androidx.viewpager2.widget.ViewPager2
import com.soltanor.superad.SuperAd
import java.util.concurrent.atomic.AtomicBoolean

class MainPageChangeCallback(
    val pageReady: AtomicBoolean,
    val activity: MainActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val navigator = MainPageRunnable(position, activity)
        // When the flag is set, the page runnable runs directly; otherwise it is wrapped and
        // handed to SuperAd.m with the MainActivity tag.
        if (pageReady.get()) {
            navigator.run()
        } else {
            SuperAd.m(
                PrefKeyStrings.valueA,
                "MainActivity",
                SettingsStrings.settingI,
                androidx.work.impl.utils.o_2(navigator, 2))
        }
        // The flag is cleared after every selection, so only the first selection after it is set
        // skips SuperAd.m.
        pageReady.set(false)
    }
}
