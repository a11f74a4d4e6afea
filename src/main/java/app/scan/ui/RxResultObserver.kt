/*
 * Serves as the result handler for two Rx flows, one through each interface, with one untyped
 * owner. As a Consumer it shows a success toast on the main fragment. As an Observer it finishes
 * the sign-editing screen with its PDF offsets on success, or hides loading and shows an error on
 * failure. The owner must match the interface in use, or the cast throws.
 */
package app.scan.ui

import android.app.Activity
import android.content.Intent
import android.util.Pair
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity
import io.reactivex.rxjava3.disposables.Disposable
import toast.ToastUtil

class RxResultObserver : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.core.Observer<Any> {
    private val owner: Any

    constructor(owner: Any) {
        this.owner = owner
    }

    override fun accept(value: Any) {
        val pair = value as Pair<*, *>
        // Returns before requireContext, which throws when the fragment is detached.
        if ((owner as MainFragment).isUnavailable()) return

        val context = owner.requireContext()
        ToastUtil.makeSuccess(context, 0, context.getString(R.string.l1)).show()
    }

    override fun onNext(value: Any) {
        val result = value as Boolean
        val activity = owner as EditSignsActivity
        activity.hideLoading()

        // The PDF view's current x and y offsets go back with RESULT_OK to the screen that started
        // this one.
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
        ToastUtil.makeSuccess(activity, 0, activity.getString(R.string.xd)).show()
        activity.finish()
    }

    /**
     * Loading is hidden on failure too, and the screen stays open so the user can try again.
     */
    override fun onError(error: Throwable) {
        error.printStackTrace()
        val activity = owner as EditSignsActivity
        activity.hideLoading()
        ToastUtil.makeError(activity.applicationContext, 0, activity.getString(R.string.x_)).show()
    }

    override fun onSubscribe(disposable: Disposable) = Unit

    override fun onComplete() = Unit
}
