/*
 * Consumer whose behavior is chosen by an integer kind fixed at construction. Kind 0 takes a list:
 * if it is non-empty and the fragment still has an activity, it runs the startup task and then
 * processes the list on a background executor. Any other kind writes a non-empty string into the
 * translator's content text and ignores an empty one.
 */
package app.scan.ui

import android.text.TextUtils
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import com.nornezo.lib.util.MiscUtil
import java.util.function.Consumer

class ResultConsumer : Consumer<Any?> {

    private val kind: Int
    private val target: Any

    constructor(param: Any, kind: Int) {
        this.kind = kind
        target = param
    }

    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val listFragment = target as MainFragment
                // A null or empty list does nothing.
                val list = o as List<*>?
                if (list != null && list.size != 0) {
                    // The activity is null after the fragment detaches, so nothing is started
                    // then.
                    val mainActivity: BaseActivity? = listFragment.activity as MainActivity?
                    if (mainActivity != null) {
                        mainActivity.runStartupTask()
                        MiscUtil.executeAsync(
                            com.applovin.impl.mediation.b0_2(list, listFragment, mainActivity, 1)
                        )
                    }
                }
            }
            else -> {
                val translatorActivity = target as AiTranslatorActivity
                // The cast is to a non-null String, so a null input throws here rather than being
                // skipped.
                val text = o as String

                if (!TextUtils.isEmpty(text)) {
                    translatorActivity.binding.contentText.setText(text)
                    return
                }
            }
        }
    }
}
