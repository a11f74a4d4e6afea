/*
 * Carries out one click action chosen by the id given at construction, casting the untyped target
 * to the class that branch expects. Id 0 opens the phone search screen from the file chooser with
 * one extra. Id 1 launches the system photo picker limited to images. Any other id starts a
 * DispatchRunnable from the main fragment, either directly or through the notification-permission
 * helper depending on API level, and then hides the fragment's card.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.util.text.StringDecoder
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity
import com.nornezo.lorvetix.imageselector.AddUriFunction
import com.nornezo.lorvetix.imageselector.SelectAllImagesActivity
import com.soltanor.superad.SuperAd
import app.home.PermissionHelper
import app.scan.ui.DispatchRunnable
import app.scan.ui.MainFragment
import app.scan.ui.RetryCallback

class PickerClickListener(
    private val target: Any,
    private val _id: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (_id) {
            0 -> {
                val activity = target as SelectFileActivity
                val intent = Intent(activity, SearchPhoneActivity::class.java)
                val extraKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val extraValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                intent.putExtra(extraKey, extraValue)
                activity.startActivity(intent)
            }
            1 -> {
                val act = target as SelectAllImagesActivity
                val function = AddUriFunction(act)
                // The callback is set before launch so that the picker's result reaches an
                // AddUriFunction bound to this activity.
                act.pickMediaLauncher.callback = function
                SuperAd.resetTimers()
                val request = PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
                act.pickMediaLauncher.launcher.launch(request)
            }
            else -> {
                val fragment = target as MainFragment
                val runnable = DispatchRunnable(fragment, 0)
                // On API 33 or higher the runnable runs at once. On older versions it is wrapped
                // with the fragment in a RetryCallback and passed to the permission helper.
                if (Build.VERSION.SDK_INT >= 33) {
                    runnable.run()
                } else {
                    val act = fragment.requireActivity()
                    PermissionHelper.requestNotificationPermission(
                        act,
                        RetryCallback(runnable, fragment)
                    )
                }
                // The card is hidden straight away in both branches, without waiting for the
                // runnable or the permission result.
                fragment.hideCard()
            }
        }
    }

}
