/*
 * An RxJava Observer bound to an EditStickersActivity that closes that screen once a value
 * arrives. onNext hides the loading indicator, puts the PDF view's current X and Y offsets into a
 * result Intent, sets RESULT_OK and finishes. onError prints the stack trace, hides the loading
 * indicator and shows a toast, leaving the activity open. onSubscribe and onComplete do nothing.
 */
package app.listeners

import android.content.Intent

import app.util.text.StringDecoder

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.pdf.edit.EditStickersActivity

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

// Its other faces are dropped, their types not being in the tree: the native ad assets' loader (dramerex v42/ds1/ec0/dc0/
// f52/rp_2, lb.r_2), Facebook's MediaViewListener (p4.c_2) and CreatePdfSignsActivity's page listener.
class MultiListener(val source: Any) : Observer<Any> {

    /**
     * The emitted value is ignored; only its arrival matters.
     */
    override fun onNext(o: Any) {
        (source as EditStickersActivity).dismissLoading()
        val intent = Intent()
        intent.putExtra(
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            , (source as EditStickersActivity).editorView.pdfView.currentXOffset)
        intent.putExtra(
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            , (source as EditStickersActivity).editorView.pdfView.currentYOffset)
        (source as EditStickersActivity).setResult(android.app.Activity.RESULT_OK, intent)
        (source as EditStickersActivity).finish()
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the subscription itself.
     */
    override fun onSubscribe(b: Disposable) {
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        (source as EditStickersActivity).dismissLoading()
        toast.ToastUtil.makeText(
            (source as EditStickersActivity).applicationContext,
            0,
            (source as EditStickersActivity).getString(R.string.x_)
        ).show()
    }
}
