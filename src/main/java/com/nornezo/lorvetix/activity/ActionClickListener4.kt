/*
 * Carries out one click action chosen by the integer id given at construction, casting the untyped
 * target to the class that branch expects. Id 0 finishes the signature activity and id 2 opens the
 * OCR fragment's scanner. Id 1 does nothing. Any other id logs a click event and asks the PDF menu
 * fragment to launch its file selector.
 */
package com.nornezo.lorvetix.activity

import android.view.View
import app.util.text.StringDecoder
import com.nornezo.lib.util.MiscUtil
import app.scan.ui.OcrResultFragment
import app.scan.ui.PdfMenuFragment

class ActionClickListener4(
    private val target: Any,
    private val _id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Passing a target of the wrong class for its id throws ClassCastException at the cast.
        when (_id) {
            0 -> closeSignatures(target as ManageSignatureActivity)
            1 -> Unit // ML Kit document scanner start for TakeDocPhotoActivity (GmsDocumentScanner.getStartScanIntent with its Play services internals inlined): dropped
            2 -> openOcrScanner(target as OcrResultFragment)
            else -> {
                val fragment = target as PdfMenuFragment
                val analytics = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MiscUtil.logClickEvent(analytics)
                fragment.launchFileSelector(20001, 1)
            }
        }
    }

    private fun closeSignatures(signatures: ManageSignatureActivity) {
        signatures.finish()
    }

    private fun openOcrScanner(fragment: OcrResultFragment) {
        fragment.openScanner()
    }

}
