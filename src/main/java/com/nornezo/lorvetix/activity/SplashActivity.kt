package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Bundle
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.layer.data.KV
import androidx.lifecycle.lifecycleScope
import app.home.PermissionHelper
import app.util.text.StringDecoder
import com.soltanor.superad.SuperAd
import databinding.ActivitySplashBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The launcher: shows the start-up progress, runs the start-up work ([SplashInitCallback]) and then routes.
 */
class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding

    /** Set when the start-up work is done and the splash may go on. */
    @JvmField
    val readyFlag = AtomicBoolean(false)

    /** Set once the notification permission request has been answered (or was not needed). */
    @JvmField
    val notifyRequestDone = AtomicBoolean(false)

    fun binding(): ActivitySplashBinding = binding

    override fun initContent(bundle: Bundle?) {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        PermissionHelper.requestPermissionWithDialog(this, false, false, { notifyRequestDone.set(true) }, EventLogFunction(this, 0) as (Int) -> Unit)
        // Consent comes first: its answer starts the start-up work, and with it the ad requests.
        SuperAd.onConsentChanged(this) { SplashInitCallback(this).invoke(Unit) }
        val placement = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        lifecycleScope.launch { waitSceneAdThen(this@SplashActivity, placement, placement) { shown -> onSplashAd(shown) } }
    }

    /** Set once the splash's app-open ad has been shown and closed, or has failed: the splash may go on. */
    @JvmField
    val adDone = AtomicBoolean(false)

    /** After the splash ad: the first start goes to the language choice, later ones through the lock check. */
    private fun onSplashAd(shown: Boolean) {
        adDone.set(true)
        MiscUtil.logEvent("splash_ad", "shown", shown)
        if (KV.getBoolean(FIRST_START_KEY, true)) {
            SplashConsentHandler(this).invoke(true)
        } else {
            ActivityActionFunction(this, 0).invoke(null)
        }
    }

    /** Leaves the splash for the main screen, with the extras it was started with (a reminder's tab). */
    fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java).putExtras(intent))
        finish()
    }

    /** The lock screen opened by [LockRouteCoroutine]: unlocked goes on to the main screen, anything else closes. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) goToMain() else finish()
        }
    }

    /** Runs on the main thread once the start-up work has been launched. */
    private suspend fun finishStartup() {
        readyFlag.set(true)
        binding.progressBar.progress = PROGRESS_CODE
        MiscUtil.logEvent("splash_ready")
    }

    /** Background start-up work; [kind] is logged with it. */
    class InitTask(private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        Function2<CoroutineScope, Continuation<Unit>, Any?> {
        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
            suspend { MiscUtil.logEvent("splash_init", "kind", kind) }.startCoroutineUninterceptedOrReturn(completion)
    }

    /** Finishes the start-up on the splash once it is ready. */
    class FinishTask(private val activity: SplashActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        Function2<CoroutineScope, Continuation<Unit>, Any?> {
        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
            suspend { activity.finishStartup() }.startCoroutineUninterceptedOrReturn(completion)
    }

    companion object {
        /** Request code of the lock screens opened from the splash. */
        const val REQUEST_CODE = 1234

        /** Progress shown once the start-up work is done. */
        const val PROGRESS_CODE = 100

        /** KV key of the first-start flag; the intro clears it when it is done. */
        const val FIRST_START_KEY = "first_start"

        @JvmStatic
        fun showStatus(activity: SplashActivity, status: String) {
            activity.binding.statusText.text = status
        }
    }
}
