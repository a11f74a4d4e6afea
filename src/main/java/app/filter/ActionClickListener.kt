/*
 * Sends a view click to one of four actions chosen by type, casting obj to the host that action
 * needs. The actions are: finish SelectFiltersActivity, run an OcrResultFragment task
 * asynchronously, open the AI ask screen from ToolsFragment, or open a colour dialog for a
 * NodeStyleSheet. Any type other than 0, 1 or 2 falls to the colour branch, so obj must match type
 * or the cast throws.
 */
package app.filter

import android.content.Intent
import android.view.View

import androidx.activity.m_2

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.image.filter.SelectFiltersActivity
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import com.nornezo.lib.util.MiscUtil

import ui.card.CardBinder
import app.color.ColorFormatter
import app.scan.ui.OcrResultFragment
import app.scan.ui.ToolsFragment
import app.util.text.StringDecoder

import mindmap.ui.NodeStyleSheet
import mindmap.ui.ColorPickedListener

public class ActionClickListener(val obj: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (type) {
            0 -> {
                (obj as SelectFiltersActivity).finish()
            }
            1 -> {
                MiscUtil.executeAsync(m_2(obj as OcrResultFragment, 6))
            }
            2 -> {
                val fragment = obj as ToolsFragment
                fragment.startActivity(Intent(fragment.getActivity(), AiAskAiActivity::class.java))
            }
            else -> {
                val sheet = obj as NodeStyleSheet
                // The stored colour defaults to 0 when the key is absent.
                val color = sheet.getStyle().getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 0)

                val builder = d4.c_2.a_2(sheet.context)
                val title = sheet.context.getString(R.string.yo)
                builder.b = title
                builder.h = g4.a_2.SQAURE
                // The current colour is shown as text with alpha removed.
                builder.f = ColorFormatter.formatColor(color)
                builder.i = CardBinder.emptyTags
                builder.e = d4.b_2(ColorPickedListener(sheet))
                // All builder fields are set before this call.
                builder.a()
            }

        }
    }

}
