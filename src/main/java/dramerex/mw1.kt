package dramerex

import android.app.Dialog
import android.view.View
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity

/** Merged click lambda: 1 closes a sheet (the main screen's rating sheet); 3 clears the translator's result. */
class mw1(@JvmField val b: Any, @JvmField val a: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (a) {
            1 -> (b as Dialog).dismiss()
            else -> (b as AiTranslatorActivity).binding.resultText.text = ""
        }
    }
}
