/*
 * Sets up a grammar input screen. It inflates the grammar layout, builds a two-tab pager with a
 * TextResultFragment tab and a DocumentPreviewFragment tab, attaches listeners to each button and
 * the input field, and registers this activity for keyboard visibility callbacks. Launcher.start
 * opens the screen with an optional int extra, which initContent reads back using the same key
 * call. Setup work runs through GrammarInitCoroutine on the IO dispatcher. updateTabTitle can
 * later rewrite the second tab's label with a count. The keyboard listener added in initContent is
 * removed again in onDestroy.
 */
package com.nornezo.lorvetix.ai.ui

import dramerex.j61
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.profileinstaller.f
import app.binding2.GrammarBinding
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ActionClickListener
import com.nornezo.lorvetix.activity.FinishAwareActivity
import com.nornezo.lorvetix.activity.IndexedClickListener
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils
import app.data.convert.AppDatabase
import ai.ui.DocumentPreviewFragment
import ai.ui.TextResultFragment
import app.ai.handlers.AiGrammarOcrClickListener
import app.ai.handlers.GrammarCharCounter
import app.ai.handlers.GrammarClearClickListener
import app.ai.handlers.GrammarInitCoroutine
import app.ai.handlers.GrammarWriteClickListener
import app.home.KeyboardVisibilityListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pager2.PagerItem
import app.pager2.PagerItemAdapter
import app.pager2.PagerItems
import app.scan.ui.ActivityLaunchClickListener
import app.scan.ui.NavClickListener
import app.scan.ui.ToolbarClickListener
import span.SpanBuilder
import app.peldalio.ChatGptService as ServiceHelper

class AiGrammarActivity : FinishAwareActivity(), KeyboardVisibilityListener.KeyboardListener {

    lateinit var binding: GrammarBinding

    lateinit var pagerAdapter: PagerItemAdapter

    lateinit var callbackManager: KeyboardVisibilityListener

    lateinit var scanSession: AppDatabase

    /**
     * Registered in initContent with OcrTakeTextResultContract; its input type is a CropRequest.
     */
    lateinit var resultLauncher: ActivityResultLauncher<OcrTakeTextActivity.CropRequest>

    companion object {
        const val PLACEHOLDER_ID = 0
    }

    object Launcher {
        @JvmStatic
        fun start(
            placeholderId: Int?,
            context: Context
        ) {
            val intent: Intent = Intent(context, AiGrammarActivity::class.java)
            // With NEW_TASK, start can be called from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This key has to match the one initContent builds, because initContent compares the
            // value it reads back against the default -1.
            val key = be.c_2.a(byteArrayOf(), byteArrayOf())
            intent.putExtra(key, placeholderId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(placeholderId: Int?, context: Context) = start(placeholderId, context)
    }

    /**
     * Relabels the tab at index 1, which was created with the same a16 string. When count is 0 it
     * shows only that title. When count is 3 it shows the title followed by a bold red " (3)".
     */
    fun updateTabTitle(count: Int) {
        val baseTitle = getString(R.string.a16)
        val tabView = binding.tabLayout.getTabAt(1) as TextView

        if (count == 0) {
            tabView.setText(baseTitle)
        } else {
            // Title followed by the count in bold red
            val builder = SpanBuilder()
            val span = SpanBuilder.Span()
            builder.result = span
            builder.text = ""
            builder.spanType = -1
            builder.reset()
            // The text and style fields for each segment are set after one appendSpan call and
            // before the next. A final appendSpan follows the count segment, and only then is span
            // set on the tab.
            builder.appendSpan()
            builder.spanType = 0
            builder.text = baseTitle

            val s = " (${count})"
            builder.appendSpan()
            builder.spanType = 0
            builder.text = s
            builder.bold = true
            builder.color = -0x10000 // Color.RED

            builder.appendSpan()
            tabView.setText(span)
            builder.built = true
        }
    }

    override fun onKeyboardShown(h: Int) {
    }

    override fun onKeyboardHidden() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reverses the addListener call in initContent, so the listener list stops holding this
        // destroyed activity.
        callbackManager.listeners.remove(this)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding = GrammarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.applyTransparentStatusBar(this, true)
        WindowUtils.setDefaultBackground(window)

        // Keyboard visibility is tracked from the keyboard view, but onKeyboardShown and
        // onKeyboardHidden do nothing here.
        val callbackManager2 =
            KeyboardVisibilityListener(binding.keyboardView)
        callbackManager = callbackManager2
        callbackManager.addListener(this)

        binding.inputText.setText("")

        val builder = PagerItems(this)
        val context = builder.context
        builder.add(
            PagerItem.create(
                TextResultFragment::class.java,
                context.getString(R.string.a15)
            )
        )
        builder.add(
            PagerItem.create(
                DocumentPreviewFragment::class.java,
                context.getString(R.string.a16)
            )
        )

        val adapter = PagerItemAdapter(
            supportFragmentManager,
            builder
        )
        pagerAdapter = adapter
        binding.viewPager.setAdapter(pagerAdapter)
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.setCurrentItem(0)
        // The tabs and pager start hidden. The offscreen limit equals the page count, 2, so both
        // fragments stay created while the user switches tabs.
        binding.tabLayout.setVisibility(View.INVISIBLE)
        binding.viewPager.setVisibility(View.INVISIBLE)
        binding.viewPager.setOffscreenPageLimit(builder.size)
        binding.clearButton.setOnClickListener(GrammarClearClickListener(this))
        binding.navButton.setOnClickListener(NavClickListener(this, 1))
        binding.toolbarButton.setOnClickListener(ToolbarClickListener(this, 1))
        binding.ocrButton.setOnClickListener(AiGrammarOcrClickListener(this))
        binding.launchButton.setOnClickListener(ActivityLaunchClickListener(this, 1))
        binding.writeButton.setOnClickListener(GrammarWriteClickListener(this))
        binding.closeButton.setOnClickListener(IndexedClickListener(this, 1))
        binding.actionButton.setOnClickListener(ActionClickListener(this, 2))
        binding.inputText.addTextChangedListener(GrammarCharCounter(this))
        scanSession = ScanService.getInstance().database
        ServiceHelper.getService(this)

        // Runs setup work off the main thread. lifecycleScope cancels it when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) { GrammarInitCoroutine(this@AiGrammarActivity)() }
        // androidx requires result callers to be registered before the activity is started, so
        // registration happens here during setup.
        resultLauncher =
            registerForActivityResult(
                OcrTakeTextResultContract(),
                j61()
            )

        val intent = intent
        val key = be.c_2.a(byteArrayOf(), byteArrayOf())
        // If the extra is missing, the default -1 is returned, and a negative id gives the same
        // result. Only in that case is f(this, 7) posted to the input field's queue, so it runs
        // later on the main thread.
        if (intent.getIntExtra(key, -1) < 0) {
            binding.inputText.post(f(this, 7))
        }
    }
}
