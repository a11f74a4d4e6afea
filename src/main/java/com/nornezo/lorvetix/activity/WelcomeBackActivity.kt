/*
 * Shows a welcome-back ad and then hands timing off to WaitAndShowOpenAdJob. The layout is
 * inflated into binding, the bars are made transparent, and the root is padded by
 * WindowInsetsListener. If SuperAd.isAdAvailable() returns true, the activity finishes without
 * requesting an ad itself. Otherwise it shows the ad in adContainer and starts the job with the
 * time the ad was requested.
 */
package com.nornezo.lorvetix.activity

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.soltanor.superad.SuperAd
import ads.config.PrefKeyStrings
import databinding.ActivityWelcomeBackBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.text.StringDecoder

/**
 * Hosts an ad in its container and then finishes.
 * Closes right away when [SuperAd.isAdAvailable] is set.
 **/
class WelcomeBackActivity : AppCompatActivity() {

    /**
     * Set at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWelcomeBackBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWelcomeBackBinding.inflate(this.layoutInflater)

        this.setContentView(binding.root)

        // 하단 네비게이션 바 투명 처리
        this.window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        // Light styles draw dark bar icons over the transparent bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        // 하단 네비게이션 바 영역과 겹치지 않도록 하단 뷰 영역에 패딩 설정
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsListener())

        if (SuperAd.isAdAvailable()) {
            SuperAd.runOnMainThread(androidx.room.y_2(2))
            this.finish()
        } else {
            SuperAd.showAd(
                this,
                PrefKeyStrings.welcomeBackAdKey,
                binding.adContainer,
                WelcomeBackActivity::class.java.simpleName,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            // elapsedRealtime is monotonic and counts deep sleep, so clock changes do not skew the
            // job's elapsed time.
            val startAt: Long = SystemClock.elapsedRealtime()
            // lifecycleScope cancels the job when the activity is destroyed.
            this.lifecycleScope.launch(Dispatchers.Main) {
                WaitAndShowOpenAdJob(this@WelcomeBackActivity, startAt).run()
            }
        }
    }
}
