package com.nornezo.lorvetix.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.guide.AdPageFragment
import com.nornezo.lorvetix.guide.GuidePageFragment
import com.nornezo.lorvetix.layer.data.KV
import databinding.ActivityIntroductionBinding

/**
 * The intro pages shown after the first language choice (and from the settings' help row): three guide pages
 * with an ad page before the last; the pager moves on by itself ([AutoSlideRunnable]) until the user swipes.
 */
class IntroductionActivity : BaseActivity() {
    lateinit var binding: ActivityIntroductionBinding

    /** The guide pages' titles, one per guide page. */
    @JvmField
    val titles = listOf(R.string.k_, R.string.k9, R.string.k6)

    /** The pages in order: a guide page index, or [AD_PAGE]. */
    @JvmField
    val pages = listOf(0, 1, AD_PAGE, 2)

    @JvmField
    var isAutoPlaying = true

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    private val autoSlide by lazy { AutoSlideRunnable(this) }

    override fun initContent(bundle: Bundle?) {
        binding = ActivityIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vpPages.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int): Fragment =
                if (pages[position] == AD_PAGE) {
                    AdPageFragment().also { it.arguments = Bundle().apply { putString(AdPageFragment.ARG_KEY, AD_SCENE) } }
                } else {
                    GuidePageFragment.newInstance(pages[position])
                }
        }
        handler.postDelayed(autoSlide, 1000)
    }

    override fun onDestroy() {
        handler.removeCallbacks(autoSlide)
        super.onDestroy()
    }

    /** To the next page, or out of the intro after the last one. */
    fun goNext() {
        isAutoPlaying = false
        val current = binding.vpPages.currentItem
        if (current < pages.size - 1) {
            binding.vpPages.setCurrentItem(current + 1, true)
        } else {
            finishIntroduction()
        }
    }

    /** Ends the intro: on the first start it leads to the main screen, else back to where it was opened. */
    fun finishIntroduction() {
        if (KV.getBoolean(SplashActivity.FIRST_START_KEY, true)) {
            KV.putBoolean(SplashActivity.FIRST_START_KEY, false)
            startActivity(Intent(this, MainActivity::class.java))
        }
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /** Marks the ad page in [pages]. */
        const val AD_PAGE = -1

        /** The ad scene shown on the ad page. */
        @JvmField
        val AD_SCENE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
