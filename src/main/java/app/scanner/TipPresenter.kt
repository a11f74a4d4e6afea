/*
 * Wires the click handler once at construction and starts with the tip hidden; show() then
 * controls visibility per key.
 */
package app.scanner

import android.view.View
import android.widget.TextView

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.KV

// 提示条：按 key 统计显示次数，次数超过阈值后不再显示。
class TipPresenter(val root: View) {

    init {
        root.findViewById<View>(R.id.il).setOnClickListener(TipClickListener(this, 0))
        root.visibility = View.GONE
    }

    /**
     * Stays null until the first show() that is not skipped.
     */
    var currentKey: String? = null

    // 显示提示并累计次数；超过 3 次后标记为已知，之后不再显示
    fun show(key: String, text: String) {
        if (KV.getBoolean(key + "_known", false)) return
        val times = KV.getInt(key + "_times", 0)
        KV.putInt(key + "_times", times + 1)
        // times is read before the increment. Calls with stored counts 0 to 4 all display, the
        // fifth call also sets the known flag, and the sixth returns early, so five displays in
        // total.
        if (times > 3) {
            KV.putBoolean(key + "_known", true)
        }
        root.visibility = View.VISIBLE
        root.findViewById<TextView>(R.id.am4).text = text
        currentKey = key
    }

    /**
     * Delegates directly with identical behaviour.
     */
    fun apply(key: String, text: String) = show(key, text)
}
