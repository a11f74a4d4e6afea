/*
 * Shows the loading dialog with a title and a progress line for the current page.
 */
package app.scan.ui

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.MainActivity
import java.util.Locale

class PageInfoRunnable(
    private val activity: MainActivity,
    private val fragment: MainFragment,
    private val page: Int,
    private val total: Int,
) : Runnable {
    override fun run() {
        val title = fragment.getString(R.string.a43)
        val pattern = fragment.getString(R.string.ig)
        // page is zero-based, so page 2 with a total of 5 is shown as 3 of 5. The ENGLISH locale
        // keeps the digits the same whatever the device language.
        val message = String.format(Locale.ENGLISH, pattern, page + 1, total)
        activity.showLoadingWithMessage(title, message)
    }
}
