package androidx.camera.lifecycle

import com.nornezo.lorvetix.activity.SelectAppLangActivity

/** Callback merged by kind; 0: the language at the given row was chosen on [SelectAppLangActivity]. */
class e_2(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (target as SelectAppLangActivity).onLanguageChosen(value as Int)
        return Unit
    }
}
