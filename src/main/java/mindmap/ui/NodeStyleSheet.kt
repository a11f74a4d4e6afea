/*
 * Edits the display style of one mind-map node in a bottom sheet, with a live preview. The
 * constructor inflates the layout by hand, looks up each child view by id and builds
 * NodeStyleBinding from them. It then copies the node's title and style into nodeText and style,
 * draws the preview with applyStyle, and attaches listeners to the text, preview, colour swatches
 * and size seek bar. Each listener is built from this sheet and reads its state through styleOf
 * and nodeTextOf. applyStyle needs binding, nodeText and style all assigned, which the constructor
 * does in that order.
 */
package mindmap.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.viewbinding.ViewBindings
import com.gyso.treeview.model.NodeModel as TreeNode
import app.ai.handlers.MindMapSaveHandler
import app.binding2.CardFrameBinding
import app.binding2.NodeStyleBinding
import app.data.entity.MindMapItem
import app.filter.ActionClickListener
import app.scan.ui.ActionClickListener2
import app.util.text.StringDecoder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.s_2
import com.google.android.material.datepicker.t
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ViewClickHandler
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import com.nornezo.lorvetix.layer.data.db.entity.Values

class NodeStyleSheet(
    val activity: AiMindMapActivity,
    node: TreeNode<MindMapItem>,
    val nodeAction: MindMapSaveHandler,
) : BottomSheetDialog(activity) {
    /**
     * Starts as the node's title and is what the preview label shows. It is kept apart from the
     * node itself.
     */
    lateinit var nodeText: String
    lateinit var style: Values

    lateinit var binding: NodeStyleBinding

    // The colour and text listeners read these under their getter names.
    @JvmName("styleOf") fun getStyle(): Values = style
    @JvmName("nodeTextOf") fun getNodeText(): String = nodeText

    /**
     * Order matters here: binding, nodeText and style must all be set before applyStyle runs, or
     * the lateinit reads throw.
     */
    init {
        val layout = R.layout.dm
        val inflater = LayoutInflater.from(this.context)
        val view = inflater.inflate(layout, null, false)

        val id0 = R.id.y6
        // Each lookup below throws a NullPointerException whose message ends with the resource
        // name of the missing id. A layout that lacks any of these views therefore fails when the
        // sheet is built, not on a later tap.
        val root = ViewBindings.findChildViewById<View>(view, id0) ?: run {
            val name = view.resources.getResourceName(id0)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + name)
        }
        val frameBinding = CardFrameBinding.bind(root)

        val id1 = R.id.a_o
        val seekBar = ViewBindings.findChildViewById<SeekBar>(view, id1) ?: run {
            val name = view.resources.getResourceName(id1)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + name)
        }

        val id2 = R.id.agj
        val text = ViewBindings.findChildViewById<TextView>(view, id2) ?: run {
            val name = view.resources.getResourceName(id2)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + name)
        }

        val id3 = R.id.agq
        val text2 = ViewBindings.findChildViewById<TextView>(view, id3) ?: run {
            val name = view.resources.getResourceName(id3)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + name)
        }

        val id4 = R.id.ai3
        val text3 = ViewBindings.findChildViewById<TextView>(view, id4) ?: run {
            val name = view.resources.getResourceName(id4)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + name)
        }

        val id5 = R.id.al4
        val viewC = ViewBindings.findChildViewById<TextView>(view, id5) ?: run {
            val name = view.resources.getResourceName(id5)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + name)
        }

        val id6 = R.id.all
        val text5 = ViewBindings.findChildViewById<TextView>(view, id6) ?: run {
            val name = view.resources.getResourceName(id6)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + name)
        }

        val id7 = R.id.and
        val view7 = ViewBindings.findChildViewById<View>(view, id7) ?: run {
            val name = view.resources.getResourceName(id7)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + name)
        }

        val id8 = R.id.ang
        val view8 = ViewBindings.findChildViewById<View>(view, id8) ?: run {
            val name = view.resources.getResourceName(id8)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + name)
        }

        val id9 = R.id.ans
        val view9 = ViewBindings.findChildViewById<View>(view, id9) ?: run {
            val name = view.resources.getResourceName(id9)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + name)
        }

        // The inflated root itself must be a CardView, otherwise this cast throws
        // ClassCastException.
        val bindingObj = NodeStyleBinding(view as CardView, frameBinding, seekBar, viewC, view7, view8, view9)
        binding = bindingObj

        this.setContentView(bindingObj.rootView)

        val item = node.value
        nodeText = item.title

        val itemStyle = item.style

        // Work on a copy so the node's own style stays untouched until saved
        style = if (itemStyle == null) {
            Values()
        } else {
            // Writing the style out as a string and parsing it into a fresh Values() makes style a
            // separate object from item.style.
            val stringValue = itemStyle.toStringValue()


            Values().fromStringValue(stringValue)


        }

        // The preview is drawn before any listener is attached, so this first call triggers none
        // of them.
        applyStyle()

        bindingObj.actionText.setOnClickListener(s_2(this, 2))

        bindingObj.textColorView.setOnClickListener(  t(this, 3) )

        bindingObj.preview.rootView.setOnClickListener(
            ActionClickListener2(this, 2)
        )

        val listener0 = ViewClickHandler(this, 3)
        bindingObj.backgroundColorView.setOnClickListener(listener0)

        bindingObj.bubbleColorView.setOnClickListener( ActionClickListener(this , 3) )

        // The seek bar listener gets the sheet, so size changes reach the same style object that
        // applyStyle reads.
        bindingObj.sizeSeekBar.setOnSeekBarChangeListener(  SeekBarListener(this))
    }

    override val lifecycle: Lifecycle
        get() = LifecycleRegistry(this)



    /**
     * Redraws the preview and the controls from the current nodeText and style. Four ints are read
     * from style: the text size with fallback 16, two colours with fallback -16777216 (opaque
     * black as an Android ARGB int), and the card colour with fallback 0 (fully transparent). For
     * a style with none of these set, the label gets 16sp black text on a black tint and the card
     * is transparent.
     */
    fun applyStyle() {
        val text = nodeText
        val style = style

        val itemBinding = binding.preview
        val root = itemBinding.rootView

        val labelText = root.findViewById<TextView>(R.id.am8)
        val cardView = root.findViewById<CardView>(R.id.j2)

        val size = style.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 16).toFloat()
        val color = style.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), -16777216)
        val color2 = style.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), -16777216)
        val color3 = style.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 0)

        // setTextSize with a float uses scaled-pixel units, so 16 means 16sp.
        labelText.setText(text)
        labelText.setTextSize(size)
        labelText.setTextColor(color)
        labelText.setBackgroundTintList(ColorStateList.valueOf(color2))
        cardView.setCardBackgroundColor(color3)


        // The same four values are read again to keep the swatches and seek bar in step with the
        // preview.
        val newSize = style.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 16)
        val newTextColor = style.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), -16777216)
        val newBgColor = style.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), -16777216)
        val newBubbleColor = style.getInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 0)

                binding.textColorView.setBackgroundColor(newTextColor)
                binding.backgroundColorView.setBackgroundColor(newBgColor)
                binding.bubbleColorView.setBackgroundColor(newBubbleColor)
                // Once the listener is attached, setProgress can call back into it when the size
                // differs from the current progress, so calls to applyStyle made after the
                // constructor may notify SeekBarListener.
                binding.sizeSeekBar.setProgress(newSize)

    }


}
