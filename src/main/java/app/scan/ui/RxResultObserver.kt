package app.scan.ui

import android.app.Activity
import android.content.Intent
import android.util.Pair
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity

class RxResultObserver : io.reactivex.rxjava3.functions.Consumer, er.f {
    private val owner: Any

    constructor(owner: Any) {
        this.owner = owner
    }

    override fun accept(value: Any?) {
        val pair = value as Pair<*, *>
        if ((owner as MainFragment).isUnavailable) return

        val context = owner.requireContext()
        uq.a_2.j(context, 0, context.getString(R.string.l1)).show()
    }

    override fun c(value: Any?) {
        val result = value as Boolean
        val activity = owner as EditSignsActivity
        activity.hideLoading()

        val intent = Intent().apply {
            putExtra(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                activity.binding.pdfView.currentXOffset,
            )
            putExtra(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                activity.binding.pdfView.currentYOffset,
            )
        }
        activity.setResult(Activity.RESULT_OK, intent)
        uq.a_2.j(activity, 0, activity.getString(R.string.xd)).show()
        activity.finish()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        val activity = owner as EditSignsActivity
        activity.hideLoading()
        uq.a_2.m(activity.applicationContext, 0, activity.getString(R.string.x_)).show()
    }

    override fun e(disposable: fr.b_2) = Unit

    override fun onComplete() = Unit
}
