/*
 * Handles the result of a delete operation. A delivered value shows a success toast and drops the
 * matching Remark from the fragment's adapter, and an error is logged and shown as a failure
 * toast.
 */
package app.scan.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer as ValueObserver
import app.ui.IdMatchPredicate
import toast.ToastUtil
import app.data.entity.Remark
import com.nornezo.lorvetix.R

class DeleteObserver(
    private val fragment: ImageListFragment,
    private val item: Remark,
) : ValueObserver<Any> {
    override fun onNext(deleted: Any) {
        // The cast throws if the emitted value is not a Boolean.
        val isDeleted: Boolean = deleted as Boolean
        ToastUtil.success(
            fragment.activity,
            0,
            fragment.getString(R.string.g3)
        ).show()

        // 删除对应 item 数据
        val adapter = fragment.activityRef
        // All entries that IdMatchPredicate matches are removed, not just the first, and the whole
        // list is then redrawn.
        adapter.items.removeAll(IdMatchPredicate(item))
        adapter.notifyDataSetChanged()
    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
        ToastUtil.error(
            fragment.activity,
            0,
            fragment.getString(R.string.g2)
        ).show()
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}
}
