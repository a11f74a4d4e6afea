/*
 * Shows a full-screen web page for a launch held by the ViewModel, and reports its lifecycle to
 * that launch's callback. onCreate builds the layout in code (web area, loading indicator, close
 * button), starts the close countdown and reports the start once. It then restores saved WebView
 * state or loads the configured URL. The WebViewClient shows and hides the indicator, reports page
 * load and gesture clicks, and turns main-frame errors before the first load into a failure.
 * closeAd and finishWithError share the per-instance closing flag, and the ViewModel's resolved
 * flag keeps each launch to a single completed, dismissed or failed outcome.
 */
package com.soltanor.superad.ui

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.nornezo.lorvetix.R
import fullscreen.CloseListener
import app.fullscreen.DeferredAction
import app.fullscreen.FullscreenWebLaunch
import app.config2.WebLoadingStyle as LoadingStyle
import app.util.text.StringDecoder

internal class FullscreenWebActivity : ComponentActivity() {

    companion object {
        /**
         * Intent extra key whose value names the launch; the factory passes it to the registry
         * when the ViewModel is first created.
         */
        val EXTRA_KEY = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        /**
         * Bundle key for the WebView state, written in onSaveInstanceState and read back in
         * onCreate.
         */
        val WEB_STATE_KEY = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    }

    // The ViewModel holds the launch and the once-per-launch flags, so they survive
    // configuration changes. The factory takes the launch out of the registry only
    // when the ViewModel is first created.
    val viewModel: InterstitialAdViewModel by viewModels {
        // A missing extra gives a null key, so the ViewModel's ad is null and onCreate ends
        // through finishWithError.
        InterstitialAdViewModel.Factory(intent.getStringExtra(EXTRA_KEY))
    }

    var webView: WebView? = null
    /**
     * Per-instance flag set when a terminal path begins; afterwards it blocks a second closeAd,
     * page-load reporting and error reporting. It resets on recreation, unlike the ViewModel's
     * resolved flag.
     */
    var closing = false
    /**
     * Set in onDestroy so WebView error callbacks that arrive during teardown do not report a
     * failure.
     */
    var destroyed = false
    /**
     * Countdown ticks are posted here; onDestroy removes every pending message with a null token.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ad = viewModel.ad
        // With no launch there is nothing to show; fail sees a null ad, so no callback runs, and
        // the activity finishes.
        if (ad == null) {
            finishWithError(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            return
        }
        val config = ad.config

        // Children are added in order (web area, then indicator, then close button), so each later
        // one draws above the earlier ones.
        val root = FrameLayout(this).apply { setBackgroundColor(Color.WHITE) }
        setContentView(root)

        // Web area.
        val webArea = FrameLayout(this)
        root.addView(
            webArea, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            )
        )

        // Loading indicator.
        val loading = when (config.loading.style) {
            LoadingStyle.ThinTopBar -> createLoadingIndicator(Gravity.TOP)
            LoadingStyle.ThinBottomBar -> createLoadingIndicator(Gravity.BOTTOM)
            LoadingStyle.SpinnerTopLeft -> {
                val spinner = ProgressBar(this).apply {
                    // The literal is a Long because it exceeds Int.MAX_VALUE, so toInt() is needed
                    // for the Int colour value.
                    indeterminateTintList = ColorStateList.valueOf(0xFF6248DF.toInt())
                }
                // A 30dp square at top-start, moved 10dp down and 12dp in from the edge.
                val lp = FrameLayout.LayoutParams(dpToPx(30), dpToPx(30), Gravity.TOP or Gravity.START)
                lp.topMargin = dpToPx(10)
                lp.leftMargin = dpToPx(12)
                LoadingIndicator(spinner, lp)
            }
        }

        val webView = WebView(this).apply {
            setBackgroundColor(Color.WHITE)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.setSupportMultipleWindows(false)
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    loading.view.visibility = View.GONE
                    if (!closing) {
                        val vm = viewModel
                        // onPageFinished can run for every navigation; pageLoaded limits
                        // onPageLoaded to the first finish per launch, and resolved blocks it
                        // after an outcome.
                        if (!vm.resolved && !vm.pageLoaded) {
                            vm.pageLoaded = true
                            vm.ad?.callback?.onPageLoaded()
                        }
                    }
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    loading.view.visibility = View.VISIBLE
                }

                // A main-frame navigation started by a user gesture is reported as a
                // click. Only two schemes are left to the WebView; every other URL is
                // intercepted.
                override fun shouldOverrideUrlLoading(
                    view: WebView, request: WebResourceRequest,
                ): Boolean {
                    if (request.isForMainFrame && request.hasGesture()) {
                        // Every qualifying gesture reports a click until the launch is resolved,
                        // so several clicks can be reported.
                        viewModel.takeIf { !it.resolved }?.ad?.callback?.onClicked()
                    }
                    val scheme =
                        request.url.scheme?.lowercase()
                    // Returning true stops the WebView from loading; a URL with no scheme gives
                    // null, which matches neither string, so it is intercepted too.
                    return scheme != StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) &&
                            scheme != StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError,
                ) {
                    // Only main-frame failures before the first page load count; later or
                    // subresource errors, and errors during a configuration change, are ignored.
                    if (!destroyed && !isChangingConfigurations &&
                        request.isForMainFrame && !viewModel.pageLoaded
                    ) {
                        finishWithError("web_load_error:${error.errorCode}")
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse,
                ) {
                    if (!destroyed && !isChangingConfigurations &&
                        request.isForMainFrame && !viewModel.pageLoaded &&
                        errorResponse.statusCode >= 400
                    ) {
                        finishWithError("web_http_error:${errorResponse.statusCode}")
                    }
                }
            }
        }
        // Kept in a field so onPause, onResume, onSaveInstanceState and onDestroy can reach the
        // view.
        this.webView = webView
        webArea.addView(
            webView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            )
        )

        // Loading indicator rendered above the web view.
        root.addView(loading.view, loading.layoutParams)

        // Close button — hidden until the delay elapses, unless countdown or early
        // close is on.
        val closeButton = TextView(this).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 13f
            setBackgroundResource(R.drawable.u8)
            setOnClickListener(CloseListener(this@FullscreenWebActivity, 0))
        }
        val btnSize = dpToPx(40)
        val margin = dpToPx(10)
        root.addView(
            closeButton, FrameLayout.LayoutParams(btnSize, btnSize, Gravity.TOP or Gravity.END).apply {
                topMargin = margin
                rightMargin = margin
            }
        )

        // The countdown measures from launch.startedAtMs, so time already spent before a
        // recreation still counts.
        startCountdown(ad, closeButton)

        val vm = viewModel
        // started lives on the ViewModel, so a recreated activity does not report onStarted again.
        if (!vm.resolved && !vm.started) {
            vm.started = true
            vm.ad?.callback?.onStarted()
        }

        val savedWebState = savedInstanceState?.getBundle(WEB_STATE_KEY)
        // On first creation there is no saved bundle, and a null result from restoreState also
        // falls back to a fresh load.
        if (savedWebState == null || webView.restoreState(savedWebState) == null) {
            webView.loadUrl(config.url)
        }
    }

    // Single terminal-dismiss path for the Activity. `viewModel.resolved` makes
    // `onCompleted()`/`onDismissed()` fire at most once per launch, also across
    // Activity recreations.
    fun closeAd(completed: Boolean) {
        // Makes repeated taps or back presses after the first close do nothing.
        if (closing) return
        closing = true
        if (completed) {
            viewModel.takeIf { !it.resolved }?.let { vm ->
                vm.resolved = true
                vm.ad?.callback?.onCompleted()
            }
        } else {
            viewModel.takeIf { !it.resolved }?.let { vm ->
                vm.resolved = true
                vm.ad?.callback?.onDismissed()
            }
        }
        // finish runs even when the launch was already resolved and no callback fired.
        finish()
    }

    fun finishWithError(reason: String) {
        // If any guard fails, no failure is reported, but finish below still runs.
        if (!destroyed && !isChangingConfigurations && !closing) {
            closing = true
            viewModel.fail(reason)
        }
        finish()
    }

    // Close gate: honor both the host's earlyClose flag and the delay countdown.
    val closeAllowed: Boolean
        get() {
            val launch = viewModel.ad ?: return false
            val config = launch.config
            // For example, with delayMs 5000 and 3200 ms elapsed this is false unless earlyClose
            // is set.
            return config.earlyClose ||
                    System.currentTimeMillis() - launch.startedAtMs >= config.delayMs
        }

    // Back is always consumed; once closing is allowed it completes the ad.
    override fun onBackPressed() {
        // super is never called, so the system back action never runs; until closing is allowed,
        // back does nothing.
        if (closeAllowed) {
            closeAd(true)
        }
    }

    override fun onDestroy() {
        // Mark the activity destroyed, cancel pending callbacks, and stop / destroy
        // the WebView.
        destroyed = true
        mainHandler.removeCallbacksAndMessages(null)
        webView?.let { wv ->
            wv.stopLoading()
            // Swapping in a plain client detaches this activity's handlers before the final load,
            // so teardown events do not reach them.
            wv.webViewClient = WebViewClient()
            wv.loadUrl(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            wv.destroy()
        }
        webView = null
        super.onDestroy()
    }

    // Forward pause / resume to the WebView.
    override fun onPause() {
        // The WebView is paused before super.onPause and resumed after super.onResume.
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    // Preserve the web page state across configuration changes so a rotation
    // doesn't replay the load from scratch.
    override fun onSaveInstanceState(outState: Bundle) {
        val webState = Bundle()
        // If the WebView is null, an empty bundle is still stored under the key.
        webView?.saveState(webState)
        outState.putBundle(WEB_STATE_KEY, webState)
        super.onSaveInstanceState(outState)
    }

    fun startCountdown(launch: FullscreenWebLaunch, closeButton: TextView) {
        val config = launch.config
        val showCountdown = config.countdown
        val earlyClose = config.earlyClose

        val elapsed = System.currentTimeMillis() - launch.startedAtMs
        // With delayMs 5000 and 1200 ms elapsed, 3800 remains; with 7000 ms elapsed the value is
        // clamped to 0.
        val remaining = (config.delayMs - elapsed).coerceAtLeast(0L)

        // Once the delay has passed, the button is shown enabled with large text and no further
        // tick is posted.
        if (remaining == 0L) {
            closeButton.visibility = View.VISIBLE
            closeButton.text = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            closeButton.textSize = 26f
            closeButton.isEnabled = true
            return
        }

        // A countdown shows rounded-up seconds, e.g. 3800 ms shows "4". Early close alone shows a
        // fixed label. With neither setting the button is hidden.
        if (showCountdown || earlyClose) {
            closeButton.visibility = View.VISIBLE
            // Remaining time rounded up to whole seconds.
            closeButton.text = if (showCountdown) ((remaining + 999) / 1000).toString()
            else StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            closeButton.textSize = if (showCountdown) 14f else 26f
            // While time remains, the button can be tapped only if earlyClose is set.
            closeButton.isEnabled = earlyClose
        } else {
            closeButton.visibility = View.GONE
        }

        val deferred = DeferredAction(this, launch, 0, closeButton)
        // The next tick comes after at most 250 ms (3800 remaining gives 250, 120 gives 120); it
        // uses mainHandler, so onDestroy cancels it.
        mainHandler.postDelayed(deferred, minOf(remaining, 250L))
    }

    fun createLoadingIndicator(gravity: Int): LoadingIndicator {
        val bar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply {
            isIndeterminate = true
            indeterminateTintList = ColorStateList.valueOf(0xFF6248DF.toInt())
        }
        // A 3dp bar across the full width, pinned to the top or bottom edge.
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(3), gravity)
        if (gravity == Gravity.TOP) {
            lp.topMargin = 0
        } else {
            lp.bottomMargin = 0
        }
        return LoadingIndicator(bar, lp)
    }

    /**
     * The result is truncated, not rounded: 3dp at density 1.5 gives 4.5, which becomes 4px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * Pairs the view with its layout params, so each loading style builds both and onCreate adds
     * them the same way.
     */
    data class LoadingIndicator(
        val view: ProgressBar,
        val layoutParams: FrameLayout.LayoutParams,
    )
}
