package app.scan.ui

import androidx.core.widget.a_2
import androidx.core.widget.c_2
import app.dialog.IntroSheet
import app.util.text.StringDecoder
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.activity.PickerClickListener
import com.nornezo.lorvetix.activity.ResultPickClickListener
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lib.util.MiscUtil

class PromptRunnable(f: MainFragment, t: Long) : Runnable {
    val fragment: MainFragment = f
    val time: Long = t

    override fun run() {
        if (!fragment.isActive) {
            return
        }

        if (fragment.needsReload
            && !KV.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        ) {
            IntroSheet(
                fragment.requireActivity(),
                CloudDialogCallback(fragment)
            ).show()
            return
        }

        if (time - fragment.startTime <= 10000) {
            return
        }

        MainActivity.state

        if (!KV.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            return
        }

        if (!KV.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            return
        }

        if (fragment.isUnavailable()) {
            return
        }

        if (KV.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            return
        }

        if (KV.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            return
        }

        MiscUtil.logShowEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        KV.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        val op = fragment.requireView()

        op.postDelayed(a_2(fragment, 5), 500)
        fragment.binding.promptBar.firstButton.setOnClickListener(PickerClickListener(fragment, 2))
        fragment.binding.promptBar.secondButton.setOnClickListener(ResultPickClickListener(fragment, 1))
        fragment.view?.postDelayed(c_2(fragment, 6), 4000)
    }
}
