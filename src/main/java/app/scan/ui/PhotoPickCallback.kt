/*
 * Handles the choice made in a list dialog: index 0 opens the in-app photo selector, index 1
 * imports documents, and any other index only closes the dialog. The document import uses the
 * system document picker on Android 13 and later, and requests permission first on older versions.
 * The dialog is dismissed after every choice, including one whose picker fails to start.
 */
package app.scan.ui

import android.os.Build
import app.callbacks.SwitchedRunnable2
import app.home.DocumentImporter
import app.home.PermissionHelper
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity.Options
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity.PickRequest
import com.nornezo.lib.util.DialogUtils.ListCallback
import com.nornezo.lib.util.MiscUtil
import com.afollestad.materialdialogs.MaterialDialog as c_2

class PhotoPickCallback(
    private val fragment: MainFragment,
) : ListCallback {
    override fun onItemSelected(dialog: c_2, index: Int) {
        if (index != 0) {
            if (index == 1) {
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A false return means the picker did not start, which the user learns from a
                    // short toast.
                    val launched = DocumentImporter.launchDocumentPicker(
                        fragment.requireActivity(),
                        DocumentImporter.allowedMimeTypes,
                        1,
                        9999,
                    )
                    if (!launched) {
                        toast.ToastUtil.makeTextRes(
                            R.string.ky,
                            fragment.requireContext(),
                            0,
                        ).show()
                    }
                } else {
                    // Below Android 13, access is requested first, and two callbacks bound to the
                    // fragment are passed instead of opening a picker directly.
                    PermissionHelper.requestWithCallbacks(
                        fragment.requireActivity(),
                        com.appsflyer.h(fragment, 4),
                        SwitchedRunnable2(fragment, 1),
                    )
                }
            }
        } else {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            val options = Options()
            val launcher = fragment.pickPhotoLauncher
            val callback = ResultConsumer(fragment, 0)
            // Default options and a result consumer on the fragment are set on the request before
            // launch, so both go with it to the selector.
            val request = PickRequest(0)
            request.options = options
            request.callback = callback
            launcher.launch(request)
        }
        dialog.dismiss()
    }
}
