/*
 * Builds a confirmation bottom sheet from an inflated layout, with a title, a message, confirm and
 * cancel buttons, a close button and an extra text view. Each child view is looked up by id, and
 * construction fails if any is missing. The caller's ResultCallback is handed, together with this
 * sheet, to the listeners on the confirm and cancel buttons. An empty button label falls back to
 * the platform's yes or no string.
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

import databinding.ConfirmSheetBinding
import app.util.text.StringDecoder

class ConfirmBottomSheet(
    activity: Activity, callback: ResultCallback,
    title: String, message: String,
    titleConfirm: String = "", titleCancel: String = "",
    stretch: Boolean = false
) : BottomSheetDialog(activity) {
    /**
     * Assigned in init before any listener is attached, so reading it after construction never
     * hits an uninitialised lateinit.
     */
    lateinit var binding: ConfirmSheetBinding

    init {
        // Inflated with no parent and not attached, because setContentView below installs it. The
        // cast on the next line throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.dp, null, false)
        val layout = view as ConstraintLayout

        // finds a required child view, failing with the resource name of the missing id
        fun <T : View> requireChild(id: Int): T {
            // Returns the view, or throws NullPointerException whose message ends with the full
            // resource name from getResourceName, so a layout mismatch names the missing id.
            return ViewBindings.findChildViewById<T>(view, id) ?: run {
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + resourceName
                )
            }
        }

        // The results here and for R.id.vk are discarded; these calls only make construction fail
        // when those views are absent.
        requireChild<ConstraintLayout>(R.id.i5)
        val closeButton = requireChild<ImageView>(R.id.u7)
        requireChild<ImageView>(R.id.vk)
        // The views are passed by position, so this order decides which view lands in which
        // binding field.
        binding = ConfirmSheetBinding(
            layout,
            closeButton,
            requireChild<TextView>(R.id.ag6),
            requireChild<TextView>(R.id.aj8),
            requireChild<TextView>(R.id.aji),
            requireChild<TextView>(R.id.am8),
            requireChild<TextView>(R.id.ams)
        )
        setContentView(binding.rootLayout)
        // content
        binding.titleText.text = title
        binding.messageText.text = message
        // The labels default to "", so a caller that omits them gets android.R.string.yes and no.
        if (TextUtils.isEmpty(titleConfirm)) {
            binding.confirmButton.setText(android.R.string.yes)
        } else {
            binding.confirmButton.text = titleConfirm
        }
        if (TextUtils.isEmpty(titleCancel)) {
            binding.cancelButton.setText(android.R.string.no)
        } else {
            binding.cancelButton.text = titleCancel
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout when stretch is false.
        binding.extraText.visibility = if (stretch) View.VISIBLE else View.INVISIBLE
        binding.closeButton.setOnClickListener(IndexedClickListener(this, 0))
        binding.confirmButton.setOnClickListener(ConfirmClickListener(callback, this))
        binding.cancelButton.setOnClickListener(CancelClickListener(callback, this))
    }

    override val lifecycle: Lifecycle
        get() = LifecycleRegistry(this)

    /**
     * A single callback object serves both the confirm and cancel listeners, and each receives it
     * along with this sheet.
     */
    interface ResultCallback {
        fun onResult(result: Boolean)
    }
}
