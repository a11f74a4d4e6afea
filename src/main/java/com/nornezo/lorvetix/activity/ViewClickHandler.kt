/*
 * Handles four kinds of click, chosen by type, and each branch casts target to its own class. A
 * type of 0 imports the photo taken on a TakeDocPhotoActivity, 1 reopens the scanner from an
 * OcrResultFragment, and 2 opens the AI text notebook from a ToolsFragment. Any other value opens
 * a color dialog for a NodeStyleSheet.
 */
package com.nornezo.lorvetix.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.util.text.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.card.CardBinder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiTextNotebookActivity
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import app.scan.ui.OcrResultFragment
import app.scan.ui.ToolsFragment
import scan.result.ScanCallbackAdapter
import scan.result.ScanResultHandler
import style.NodeStyleListener
import mindmap.ui.NodeStyleSheet

class ViewClickHandler(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(button: View) {
        when (type) {
            0 -> {
                val target = target as TakeDocPhotoActivity
                // Loading is shown before the import starts, and TakeDocLoadRunnable runs in
                // doFinally, which fires after success and error alike.
                target.showLoading()
                val pipeline = DocumentRepository.getInstance()
                    .importDocument(target.importPath, null, target.importOptions, DocumentRepository.ImportMode.CAMERA)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                val preProcessor = TakeDocLoadRunnable(target)
                val single = pipeline.doFinally(preProcessor)
                val resultHandler = ScanResultHandler(target)
                val callBackAdapter = ScanCallbackAdapter(target)
                // A successful result goes to ScanResultHandler, and an error goes to
                // ScanCallbackAdapter.
                single.subscribe({ resultHandler.accept(it) }, { callBackAdapter.accept(it) })
            }

            1 -> (target as OcrResultFragment).openScanner()

            2 -> {
                val target = target as ToolsFragment
                val context = target.activity
                target.startActivity(Intent(context, AiTextNotebookActivity::class.java))
            }

            else -> {
                val target = target as NodeStyleSheet
                // The current color is read from the sheet's style with a default value, so a node
                // with no stored color still opens the dialog with a value.
                val color = target.getStyle().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -16777216)
                val context: Context = target.context
                val colorDialog = d4.c_2.a_2(context)
                val title: String = target.context.getString(R.string.yo)
                colorDialog.b = title
                colorDialog.h = g4.a_2.SQAURE
                colorDialog.f = h4.a_2.a(color)
                colorDialog.i = CardBinder.emptyTags
                colorDialog.e = d4.b_2(NodeStyleListener(target))
                // Every field is set on the dialog object before a() is called, and the
                // NodeStyleListener passed in works on the same sheet.
                colorDialog.a()
            }
        }
    }
}
