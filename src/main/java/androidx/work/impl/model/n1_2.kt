package androidx.work.impl.model

import ai.AbortedResult
import ai.AiBaseTask
import ai.FailedResult
import androidx.sqlite.SQLiteConnection
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import com.unity3d.ads.core.domain.events.LifecycleEventObserver
import app.dialog.SimpleMessageSheet
import errors.UnknownTypeException

class n1_2(@JvmField val b: Any, @JvmField val a: Int) : Function1<Any, Any?> {

    override fun invoke(any: Any): Any? {
        return when (a) {
            0 -> WorkSpecDao_Impl.u(b as String, any as SQLiteConnection)
            1 -> {
                return LifecycleEventObserver.a(
                    b as LifecycleEventObserver,
                    any as Throwable
                )
            }
            else -> {
                val activity = b as AiTranslatorActivity
                val task = any as AiBaseTask
                activity.hideLoading()
                if (task is FailedResult) {
                    val title = activity.getString(R.string.a27)
                    val msg = activity.getString(R.string.`as`)
                    SimpleMessageSheet(activity, title, msg).show()
                } else if (task is AbortedResult) {
                    val title = activity.getString(R.string.a27)
                    val msg = activity.getString(R.string.at)
                    SimpleMessageSheet(activity, title, msg).show()
                } else {
                    throw UnknownTypeException(0)
                }
                Unit
            }
        }
    }
}
