/*
 * Base activity that handles being recreated from saved state and manages one shared loading HUD.
 * onCreate is final. When it gets a saved bundle and AndroidApplication.initialized is false, it
 * restarts at SplashActivity. Otherwise it removes matching restored fragments, registers the back
 * callback and only then calls initContent. The HUD lives in progressHud, and each show and hide
 * call launches its work on the main dispatcher in lifecycleScope. The HUD is created on first use
 * and reused until hideLoading or onDestroy clears it.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.lifecycle3.BaseLifecycleActivity
import com.kaopiz.kprogresshud.KProgressHUD
import com.nornezo.lorvetix.AndroidApplication
import com.nornezo.lib.util.MiscUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.text.StringDecoder

/**
 * Base activity with helpers to show and hide a loading HUD.
 **/
abstract class BaseActivity : BaseLifecycleActivity() {
    /**
     * Null means no HUD exists; it is set only by the show methods and runStartupTask, and cleared
     * by hideLoading and onDestroy.
     */
    internal var progressHud: KProgressHUD? = null

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The redirect applies only when restoring from saved state; a fresh start with a null
        // bundle skips it.
        if (bundle != null) {
            if (AndroidApplication.initialized.not()) {
                val tag = javaClass.simpleName
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MiscUtil.logEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    tag
                )
                val intent = Intent(this, SplashActivity::class.java)
                // Clearing the task removes this activity's stack, so the splash screen starts
                // alone in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
                // Returning here skips the back callback and initContent, so subclasses never set
                // up while the application is uninitialized.
                return
            }
        }
        // Any failure while removing fragments is swallowed, so creation still reaches
        // initContent.
        try {
            if (bundle != null) {
                for (fragment in supportFragmentManager.getFragments()) {
                    if (fragment == null) {
                        continue
                    }
                    if (fragment.javaClass.getName().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        // Allowing state loss keeps the commit from throwing if the fragment
                        // manager already counts its state as saved.
                        supportFragmentManager.beginTransaction().remove(fragment)
                            .commitAllowingStateLoss()

                    }
                }
            }
        } catch (exception: Exception) {
            // removing restored fragments is best effort
        }
        this.onBackPressedDispatcher.addCallback(this, ActivityBackCallback(this))
        // Runs last, after the back callback is registered.
        initContent(bundle)
    }

    /**
     * Called at the end of [onCreate].
     */
    abstract fun initContent(bundle: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        progressHud?.b()
        progressHud = null
    }

    fun hideLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (progressHud != null) {
                progressHud?.b()
                progressHud = null
            }
        }
    }

    fun showLoading(message: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Settings are applied only when the HUD is created; later calls just pass the new
            // message to the existing HUD.
            if (progressHud == null) {
                val hud = KProgressHUD.create(this@BaseActivity)
                hud.f()
                hud.e(message)
                hud.setCancellable(false)
                hud.f = 2
                hud.b = 0.5f
                hud.g()
                progressHud = hud
            } else {
                progressHud?.e(message)
                progressHud?.g()
            }
        }
    }

    fun showLoading(message: String, detailsLabel: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (progressHud == null) {
                val hud = KProgressHUD.create(this@BaseActivity)
                hud.f()
                hud.e(message)
                hud.d(detailsLabel)
                hud.setCancellable(false)
                hud.f = 2
                hud.b = 0.5f
                hud.g()
                progressHud = hud
            } else {
                progressHud?.e(message)
                progressHud?.d(detailsLabel)
                progressHud?.g()
            }
        }
    }

    open fun showLoading() = runStartupTask()

    fun showLoadingWithMessage(message: String, detailsLabel: String) = showLoading(message, detailsLabel)

    fun runStartupTask() {
        this.lifecycleScope.launch(Dispatchers.Main) {
            if (progressHud == null) {
                val hud = KProgressHUD.create(this@BaseActivity)
                hud.f()
                hud.setCancellable(false)
                hud.g()
                progressHud = hud
            } else {
                progressHud?.g()
            }
        }
    }
}
