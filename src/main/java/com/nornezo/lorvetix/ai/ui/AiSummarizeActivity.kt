/*
 * Builds a summarize screen in the same way as the scan screen: it inflates a layout, resolves
 * every child view by id into an AiSummarizeBinding, and throws with the resource name of the
 * first view that cannot be found. Once the views are bound, it clears the input, hides two
 * panels, and attaches click listeners to the button and icons, a SummarizeCharCounter to the
 * input and keyboard tracking to the content layout. It also initialises ChatGptService and
 * registers an OCR result contract, but unlike the scan screen it does not launch the OCR screen
 * during setup. A runnable is then posted on the input to run after setup, and onDestroy removes
 * this activity from the keyboard registry.
 */
package com.nornezo.lorvetix.ai.ui

import dramerex.j61
import dramerex.mv1

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.binding2.AiSummarizeBinding
import app.home.KeyboardVisibilityListener
import app.ai.handlers.ClearInputClickListener
import app.ai.handlers.CopyResultClickListener
import app.ai.handlers.SummarizeCharCounter
import app.peldalio.ChatGptService
import app.data.convert.AppDatabase
import app.util.text.StringDecoder

import com.applovin.impl.sdk.d0_2
import com.applovin.impl.wd_2
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.MultiActionClickListener3
import com.nornezo.lorvetix.activity.ClickRouter
import com.nornezo.lorvetix.activity.FinishAwareActivity
import com.nornezo.lorvetix.activity.MultiActionClickListener
import com.nornezo.lorvetix.activity.PagerAndActionClickListener
import com.nornezo.lorvetix.activity.RoutedClickListener
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils

import app.scan.ui.DialogOrFinishClickListener

class AiSummarizeActivity :
    FinishAwareActivity(),
    KeyboardVisibilityListener.KeyboardListener {
    lateinit var binding: AiSummarizeBinding
    lateinit var registry: KeyboardVisibilityListener
    /**
     * Registered in initContent but not launched there.
     */
    lateinit var ocrLauncher: ActivityResultLauncher<OcrTakeTextActivity.OcrTakeTextInput>

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Keyboard changes need no handling on this screen; the empty bodies only satisfy
     * KeyboardListener.
     */
    override fun onKeyboardShown(keyboardHeight: Int) {}

    override fun onKeyboardHidden() {}

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addListener in initContent so the registry no longer references this activity
        // once it is destroyed.
        registry.listeners.remove(this)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.ai, null, false)
        // Each lookup records its id so a missing view can be reported by name.
        var id = R.id.fz
        // A null from any lookup exits run with id naming that view, which skips setContentView
        // and reaches the throw after the block.
        run {
            // The button is looked up before id changes, so its failure is reported with the id
            // set just above.
            val actionButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.fz) ?: return@run
            // The cast happens only after the first lookup succeeds, and the same root object is
            // passed twice to the binding.
            val root = view as ConstraintLayout
            id = R.id.hp
            val panelOne = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.hp) ?: return@run
            id = R.id.hs
            // The results of this lookup and the raw-id, ag6, al2, am9 and am_ lookups are
            // discarded, but those views must still exist or setup fails.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.hs) ?: return@run
            id = R.id.i9
            val panelTwo = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.i9) ?: return@run
            id = 2131362146
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362146) ?: return@run
            id = R.id.ni
            val inputText = ViewBindings.findChildViewById<EditText>(view, R.id.ni) ?: return@run
            id = R.id.tx
            val imageView1 = ViewBindings.findChildViewById<ImageView>(view, R.id.tx) ?: return@run
            id = R.id.u3
            val imageView2 = ViewBindings.findChildViewById<ImageView>(view, R.id.u3) ?: return@run
            id = R.id.ua
            val imageView3 = ViewBindings.findChildViewById<ImageView>(view, R.id.ua) ?: return@run
            id = R.id.uc
            val imageView4 = ViewBindings.findChildViewById<ImageView>(view, R.id.uc) ?: return@run
            id = R.id.ue
            val imageView5 = ViewBindings.findChildViewById<ImageView>(view, R.id.ue) ?: return@run
            id = R.id.v3
            val imageView6 = ViewBindings.findChildViewById<ImageView>(view, R.id.v3) ?: return@run
            id = R.id.wf
            val imageView7 = ViewBindings.findChildViewById<ImageView>(view, R.id.wf) ?: return@run
            id = R.id.wh
            val imageView8 = ViewBindings.findChildViewById<ImageView>(view, R.id.wh) ?: return@run
            id = R.id.wj
            val overlayView1 = ViewBindings.findChildViewById<ImageView>(view, R.id.wj) ?: return@run
            id = R.id.wk
            val imageView10 = ViewBindings.findChildViewById<ImageView>(view, R.id.wk) ?: return@run
            id = R.id.ag6
            ViewBindings.findChildViewById<TextView>(view, R.id.ag6) ?: return@run
            id = R.id.ai8
            val textView1 = ViewBindings.findChildViewById<TextView>(view, R.id.ai8) ?: return@run
            id = R.id.al2
            ViewBindings.findChildViewById<TextView>(view, R.id.al2) ?: return@run
            id = R.id.alv
            val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.alv) ?: return@run
            id = R.id.am9
            ViewBindings.findChildViewById<TextView>(view, R.id.am9) ?: return@run
            id = R.id.am_
            ViewBindings.findChildViewById<TextView>(view, R.id.am_) ?: return@run
            id = R.id.amp
            val textView3 = ViewBindings.findChildViewById<TextView>(view, R.id.amp) ?: return@run
            id = R.id.anh
            val innerView1 = ViewBindings.findChildViewById<View>(view, R.id.anh) ?: return@run
            id = R.id.anr
            val innerView2 = ViewBindings.findChildViewById<View>(view, R.id.anr) ?: return@run

            // The argument order must match the AiSummarizeBinding constructor; the discarded
            // lookups have no slot in it.
            binding = AiSummarizeBinding(
                root,
                actionButton,
                root,
                panelOne,
                panelTwo,
                inputText,
                imageView1,
                imageView2,
                imageView3,
                imageView4,
                imageView5,
                imageView6,
                imageView7,
                imageView8,
                overlayView1,
                imageView10,
                textView1,
                textView2,
                textView3,
                innerView1,
                innerView2,
            )
            setContentView(binding.root)

            StatusBarUtils.setStatusBarTextDarkColor(this, true)
            WindowUtils.setDefaultBackground(window)

            registry = KeyboardVisibilityListener(binding.contentLayout)
            registry.addListener(this)

            // The input is cleared before SummarizeCharCounter is attached, so this reset does not
            // reach the counter.
            binding.inputText.setText("")
            // Both panels start hidden, and nothing in this method shows them again.
            binding.panelOne.visibility = View.GONE
            binding.panelTwo.visibility = View.GONE

            // Each of the eleven views gets its own listener object built with this activity, and
            // most also get an integer argument; what each tap does is decided inside those
            // classes.
            binding.imageView2.setOnClickListener(ClearInputClickListener(this))
            binding.imageView1.setOnClickListener(DialogOrFinishClickListener(this, 1))
            binding.imageView3.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 3))
            binding.imageView10.setOnClickListener(ClickRouter(this, 2))
            binding.imageView6.setOnClickListener(MultiActionClickListener(this, 5))
            binding.imageView7.setOnClickListener(mv1(this, 3))
            binding.actionButton.setOnClickListener(MultiActionClickListener3(this, 2))
            // Attached after the reset above, so it sees only edits made from here on.
            binding.inputText.addTextChangedListener(SummarizeCharCounter(this))
            binding.overlayView1.setOnClickListener(RoutedClickListener(this, 2))
            binding.imageView8.setOnClickListener(
                wd_2(
                    this,
                    3,
                ),
            )
            binding.imageView5.setOnClickListener(PagerAndActionClickListener(this, 4))
            binding.imageView4.setOnClickListener(CopyResultClickListener(this))

            val database: AppDatabase = ScanService.getInstance().database

            ChatGptService.init(this)

            // AndroidX throws IllegalStateException if registration happens after the activity
            // reaches STARTED, so the contract is registered during setup even though it is not
            // launched here.
            ocrLauncher = registerForActivityResult(
                OcrTakeTextResultContract(),
                j61(),
            )

            // post queues the runnable on the input view instead of running it inline, so it runs
            // only after initContent has returned.
            binding.inputText.post(d0_2(this, 6))
            // Returning here keeps a fully bound screen from reaching the failure path below.
            return
        }
        val resourceName = view.resources.getResourceName(id)
        // getResourceName turns the id kept from the failed lookup into its full resource name and
        // appends it to the StringDecoder result; for example, if the wj lookup fails, id was set
        // to R.id.wj just before, so the message ends with the wj entry.
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }
}
