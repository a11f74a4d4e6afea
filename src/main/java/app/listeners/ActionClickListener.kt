/*
 * A click listener whose action depends on kind and on the concrete activity it was given. Kind 0
 * opens an input dialog on a PdfSettingActivity, with FooterTextInputCallback taking the entry.
 * Kind 1 marks an EditWatermarkActivity as modified and rebuilds its watermark bitmap and preview.
 * Any other kind builds and shows a four-item pop-up menu on an OcrTakeTextActivity. If the
 * activity does not match the kind, the cast throws.
 */
package app.listeners

import android.view.View

import androidx.core.content.ContextCompat

import app.ai.handlers.OcrMenuClickListener
import app.util.text.StringDecoder

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.pdf.create.PdfSettingActivity
import com.nornezo.lorvetix.activity.pdf.edit.EditWatermarkActivity
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.nornezo.lib.util.DialogUtil

class ActionClickListener(
    val activity: BaseActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
    0 -> {
        val settingActivity = activity as PdfSettingActivity
        DialogUtil.showInputDialog(
            settingActivity,
            settingActivity.getString(R.string.ue),
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
            settingActivity.getString(android.R.string.ok),
            settingActivity.getString(android.R.string.cancel),
            FooterTextInputCallback(settingActivity),
        )
    }
    // The old bitmap is recycled before it is replaced, which frees its pixel memory; the preview
    // is then invalidated so it redraws with the new one.
    1 -> {
        (activity as EditWatermarkActivity).modified = true
        (activity as EditWatermarkActivity).watermarkBitmap?.recycle()
        (activity as EditWatermarkActivity).watermarkBitmap =
            (activity as EditWatermarkActivity).createWatermarkBitmap()
        (activity as EditWatermarkActivity).previewView.invalidate()
    }
    else -> {
        val ocrActivity = activity as OcrTakeTextActivity
        // Pop-up menu anchored to the menu view of the screen.
        val builder = eo.l_2.a_2(ocrActivity.applicationContext)
        // There are four items, added in this order, and each pairs a string resource with a
        // drawable.
        builder.a(eo.m_2(ocrActivity.getString(R.string.nz), R.drawable.km))
        builder.a(eo.m_2(ocrActivity.getString(R.string.e), R.drawable.ko))
        builder.a(eo.m_2(ocrActivity.getString(R.string.d), R.drawable.kn))
        builder.a(eo.m_2(ocrActivity.getString(R.string.c), R.drawable.ou))
        builder.b = eo.f.SHOWUP_TOP_LEFT
        builder.e = 24
        builder.c = 10.0f
        builder.d = 10.0f
        builder.h = ContextCompat.getColor(ocrActivity.applicationContext, android.R.color.white)
        builder.m = 17
        builder.l = 16
        builder.j = -1
        // -16777216 equals 0xFF000000, and the -1 above equals 0xFFFFFFFF.
        builder.i = -16777216
        builder.k = ContextCompat.getColor(ocrActivity.applicationContext, R.color.dm)
        // Item clicks go to an OcrMenuClickListener bound to this activity.
        builder.g = OcrMenuClickListener(ocrActivity)
        val menu = builder.b()
        menu.j = false
        menu.f(ocrActivity.binding.menuAnchor)
    }
        }
    }
}
