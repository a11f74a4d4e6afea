/*
 * Builds a bottom sheet that shows a title and a message, with an OK button and a close button.
 * The layout is inflated and every child view is looked up by id, and construction throws if any
 * is missing. The title, message and button label are filled in. Each button then gets a listener
 * that receives this sheet and kind 0.
 */
package app.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornezo.lorvetix.R

import databinding.SimpleMessageSheetBinding
import app.util.text.StringDecoder

class SimpleMessageSheet(activity: Activity, title: String, message: String) :
    BottomSheetDialog(activity) {
    /**
     * Set in init before the listeners are attached, so it is always initialised once the
     * constructor returns.
     */
    lateinit var binding: SimpleMessageSheetBinding

    init {
        // A local constant; being empty, it makes the OK label below fall back to the platform
        // string.
        val btnOkString = ""
        // The cast on the next line throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.e_, null, false)
        val layout = view as ConstraintLayout

        // finds a required child view, failing with the resource name of the missing id
        fun <T : View> requireChild(id: Int): T {
            // Returns the view, or throws NullPointerException whose message ends with the missing
            // id's full resource name.
            return ViewBindings.findChildViewById<T>(view, id) ?: run {
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + resourceName
                )
            }
        }

        // The results here and for R.id.vk are discarded; the lookups only force construction to
        // fail when those views are missing.
        requireChild<ConstraintLayout>(R.id.i5)
        val closeButton = requireChild<ImageView>(R.id.u7)
        requireChild<ImageView>(R.id.vk)
        // The views are passed by position, so this order decides which view becomes the close
        // button, the title or the OK button.
        binding = SimpleMessageSheetBinding(
            layout,
            closeButton,
            requireChild<TextView>(R.id.aj8),
            requireChild<TextView>(R.id.ajn),
            requireChild<TextView>(R.id.am8)
        )
        setContentView(binding.rootLayout)
        // content
        binding.titleText.text = title
        binding.messageText.text = message
        // Uses android.R.string.ok, since btnOkString is empty as declared above.
        binding.okButton.text =
            if (TextUtils.isEmpty(btnOkString)) activity.getString(android.R.string.ok) else btnOkString
        // Not built: app/dialog/ActionClickListener and MindMapClickListener2 (kind 0 dismisses this sheet); their other
        binding.closeButton.setOnClickListener(ActionClickListener(this, 0))
        binding.okButton.setOnClickListener(MindMapClickListener2(this, 0))
    }
}
