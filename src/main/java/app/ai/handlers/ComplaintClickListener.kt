/*
 * Handles the send click for a complaint screen. It reads the typed text and the activity's
 * selected index, and stops with a toast when both are missing or the text is too short. Otherwise
 * it builds an intent whose body joins the optional header, a type string picked from the index,
 * and either the typed text or a fixed decoded string. The activity finishes once the intent
 * starts; if no app can handle it, a toast appears and the screen stays open.
 */
package app.ai.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiChatComplaintActivity
import com.soltanor.superad.SuperAd

class ComplaintClickListener(
    private val activity: AiChatComplaintActivity,
    private val header: String?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val text = activity.binding.contentEdit.text.toString()

        val position = activity.selectedIndex
        // Index -1 means no type is selected. The click is rejected only when there is also no
        // text.
        if (text.isEmpty() && position == -1) {
            Toast.makeText(activity, R.string.sw, Toast.LENGTH_LONG).show()
            return
        }

        // Text of 1 to 9 characters is rejected even when a type is selected. Empty text passes
        // this check: for example, index 2 with no text continues.
        if (text.length in 1..9) {
            Toast.makeText(activity, R.string.f8, Toast.LENGTH_LONG).show()
            return
        }
        val intent = Intent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        intent.type = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), arrayOf<String>())
        intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
            activity.getString(R.string.bb) + "-Content Complaint")
        val key = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        // Indices 1 to 4 each have their own string and -1 gives an empty type. Any other index,
        // including 0, falls to the last resource.
        val complainedStr = when (position) {
            1 -> activity.getString(R.string.es)
            2 -> activity.getString(R.string.et)
            3 -> activity.getString(R.string.eu)
            4 -> activity.getString(R.string.ev)
            -1 -> ""
            else -> activity.getString(R.string.ew)
        }
        val sBuilder = StringBuilder()
        if (header != null) {
            sBuilder.append(header)
        }
        sBuilder.append("\n")
        sBuilder.append("Complaint type :\n$complainedStr")
        sBuilder.append("\n")
        if (text.isEmpty()) {
            sBuilder.append(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        } else {
            sBuilder.append("other :\n$text")
        }
        val content = sBuilder.toString()
        intent.putExtra(key, content)

        SuperAd.resetTimers()
        try {
            activity.startActivity(intent)
            // finish runs only if startActivity returned without throwing.
            activity.finish()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.t7, Toast.LENGTH_SHORT).show()
        }
    }
}
