/*
 * Handles two kinds of click, chosen by type. A type of 0 opens the system photo picker for a
 * TakeDocPhotoActivity, and any other value copies an OcrResultFragment's recognized text to the
 * clipboard and confirms with a long toast. target is typed Any, so a target that does not match
 * its type fails the cast.
 */
package com.nornezo.lorvetix.activity

import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.MiscUtil
import com.soltanor.superad.SuperAd
import app.image.upload.OcrConverter
import app.scan.ui.OcrResultFragment
import toast.ToastUtil

class ImagePickClickHandler(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = target as TakeDocPhotoActivity
                MiscUtil.logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The callback is set before launch so that the picked image is delivered to a
                // PhotoPickCallback for this activity; getPhotoPicker() must not return null, or
                // the !! throws.
                activity.getPhotoPicker()!!.callback = PhotoPickCallback(activity)
                // ImageOnly limits the picker to images, so videos cannot be chosen.
                val action = ActivityResultContracts.PickVisualMedia.ImageOnly
                val builder = PickVisualMediaRequest.Builder()
                builder.setMediaType(action)
                val request = builder.build()
                SuperAd.o()
                activity.getPhotoPicker()!!.launcher.launch(request)
            }

            else -> {
                val fragment = target as OcrResultFragment
                // The clipboard receives the string that OcrConverter.dataToString builds from
                // ocrInfo, not the raw OCR data.
                val item = OcrConverter.dataToString(fragment.ocrInfo)
                MiscUtil.copyToClipboard(fragment.requireContext(), item)
                val toast = ToastUtil.makeText(
                    fragment.requireContext(),
                    Toast.LENGTH_LONG, fragment.getString(R.string.f5)
                )
                toast.show()
            }
        }
    }
}
