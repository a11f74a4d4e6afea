/*
 * Serves as a single click listener whose action code picks the screen it works for, casting
 * iElement to that screen's activity type. Action 1 starts a phone search. Action 2 checks the
 * selected photo count against the options and returns the selected URIs as the activity result.
 * Any other value sends non-empty rewrite input through AdQuota. If iElement does not match the
 * action's cast, onClick throws ClassCastException.
 */
package com.mbridge.msdk.config.dynamic.baseview

import app.peldalio.AdQuota
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity
import com.unity3d.ads.core.domain.l_2 as AiRewriteDialogTask
import app.ai.handlers.RewriteTask
import toast.ToastUtil
import java.util.Locale

/** Click listener that dispatches to one of several handlers chosen by [action]. */
class ClickHandler(@JvmField val iElement: KeyEvent.Callback, @JvmField val action: Int) :
    View.OnClickListener {
        override fun onClick(v: View) {
        // Only 1 and 2 have their own branches; every other value, including 0, reaches else.
        when (action) {
            1 -> {
                val searchPhone = iElement as SearchPhoneActivity
                searchPhone.startSearch()
            }

            2 -> {
                val activity = iElement as SelectPhotoActivity
                // The adapter must be non-null here, or !! throws.
                val selectedCount = activity.adapter!!.items.size
                val selectOptions = activity.options

                // Too few photos selected
                if (selectOptions?.minCount != null && selectOptions.minCount > 0 && selectedCount < selectOptions.minCount) {
                    // The count is formatted into the resource string with Locale.ENGLISH,
                    // whatever the device locale.
                    val msg = String.format(
                        Locale.ENGLISH,
                        activity.getString(R.string.a5q),
                        selectOptions.minCount
                    )
                    ToastUtil.makeText(activity, Toast.LENGTH_SHORT, msg).show()
                    return
                }

                // Too many photos selected
                if (selectOptions?.maxCount != null && selectOptions.maxCount > 0 && selectedCount > selectOptions.maxCount) {
                    val msg = String.format(
                        Locale.ENGLISH,
                        activity.getString(R.string.a5p),
                        selectOptions.maxCount
                    )
                    ToastUtil.makeText(activity, Toast.LENGTH_SHORT, msg).show()
                    return
                }

                // The result holds each adapter item's URI string in adapter order, under the key
                // SelectPhotoActivity.TAG.
                val paths: ArrayList<String> = ArrayList()
                val resultIntent = Intent()
                for (item in activity.adapter!!.items) {
                    paths.add(item.uri.toString())
                }
                resultIntent.putStringArrayListExtra(SelectPhotoActivity.TAG, paths)

                // The result is set before finish() so that the calling activity receives it.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }

            else -> {
                // This cast shadows the iElement property for the rest of the branch.
                val iElement = iElement as AiRewriteActivity
                val mUserInput = iElement.binding.inputText.text.toString()
                // Empty input does nothing, with no message to the user.
                if (!TextUtils.isEmpty(mUserInput)) {
                    // The text is not rewritten directly here; AdQuota.showAdThenRun receives a
                    // RewriteTask for the input along with a second task built from the activity
                    // and 3.
                    AdQuota.showAdThenRun(iElement, RewriteTask(iElement, mUserInput), AiRewriteDialogTask(iElement, 3))
                }
            }
        }
        }
}
