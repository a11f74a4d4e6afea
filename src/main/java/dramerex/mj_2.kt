package dramerex

import android.view.View
import app.ai.handlers.BitmapSaveTask
import app.ai.handlers.CropResultCallback
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiScanCropActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Merged lambda, [kind] 2: the AI scan crop screen's done button crops the image, saves it over its file and hands it back. */
class mj_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind != 2) {
            return
        }
        val activity = target as AiScanCropActivity
        val cropped = activity.binding.cropView.crop() ?: return
        activity.showLoading(activity.getString(R.string.zg))
        Observable.create(BitmapSaveTask(cropped, activity))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CropResultCallback(activity)) { activity.hideLoading() }
    }
}
