/*
 * Shows a page indicator on the photo screen: the text holds the one-based page number and the
 * page count, so index 2 of 5 reads as 3 and 5.
 */
package com.nornezo.lorvetix.activity

import com.nornezo.lorvetix.R
import java.util.Locale

class PageIndicatorRunnable(
    private val activity: TakeDocPhotoActivity,
    private val pageIndex: Int,
    private val pageCount: Int
) : Runnable {
    override fun run() {
        val formatString = String.format(Locale.ENGLISH, activity.getString(R.string.ig), pageIndex + 1, pageCount)
        activity.showPageIndicator(activity.getString(R.string.a43), formatString)
    }
}
