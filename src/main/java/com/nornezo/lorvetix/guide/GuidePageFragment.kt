/*
 * Shows one page of a guide, chosen by an index from the arguments. onViewCreated looks up every
 * required child view and builds the binding. It then uses that index to pick the image, title,
 * description and highlighted indicator, and shows an ad in the container. newInstance creates a
 * page with its index in the arguments. onResume logs an ad-chance event only for pages 0 and 1,
 * reading the page field that onViewCreated sets before the fragment resumes.
 */
package com.nornezo.lorvetix.guide

import ads.config.PrefKeyStrings
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.MiscUtil
import com.soltanor.superad.SuperAd
import app.binding2.GuidePageBinding
import listeners.PageClickListener
import app.util.text.StringDecoder

class GuidePageFragment : Fragment(R.layout.es) {

    lateinit var binding: GuidePageBinding
    /**
     * This is 0 until onViewCreated reads the argument, and onResume branches on it.
     */
    @JvmField
    var page = 0

    override fun onResume() {
        super.onResume()
        // Pages other than 0 and 1 log nothing.
        when (page) {
            0 -> {
                MiscUtil.logAdChance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            1 -> {
                MiscUtil.logAdChance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ch)
            ?: throw missingView(view, R.id.ch)
        val indicator1 = ViewBindings.findChildViewById<View>(view, R.id.mh)
            ?: throw missingView(view, R.id.mh)
        val indicator2 = ViewBindings.findChildViewById<View>(view, R.id.mi)
            ?: throw missingView(view, R.id.mi)
        val indicator3 = ViewBindings.findChildViewById<View>(view, R.id.mj)
            ?: throw missingView(view, R.id.mj)
        val indicator4 = ViewBindings.findChildViewById<View>(view, R.id.mk)
            ?: throw missingView(view, R.id.mk)
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.v8)
            ?: throw missingView(view, R.id.v8)
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.xy)
            ?: throw missingView(view, R.id.xy)
        // The LinearLayout is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.zr)
            ?: throw missingView(view, R.id.zr)
        val descriptionText = ViewBindings.findChildViewById<TextView>(view, R.id.ah6)
            ?: throw missingView(view, R.id.ah6)
        val actionText = ViewBindings.findChildViewById<TextView>(view, R.id.ajh)
            ?: throw missingView(view, R.id.ajh)
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.am8)
            ?: throw missingView(view, R.id.am8)
        binding = GuidePageBinding(
            view as ConstraintLayout, adContainer, indicator1, indicator2, indicator3, indicator4,
            image, animationView, descriptionText, actionText, titleText
        )
        // Missing arguments give 0, and getInt also returns 0 when the key is absent, so a
        // fragment built without an index shows page 0.
        page = arguments?.getInt(PAGE_KEY) ?: 0
        binding.apply {
            // Every index other than 0 and 1 falls to else. For example, page 5 shows mipmap h,
            // title k6 and description k0.
            image.setImageResource(when (page) {
                0 -> R.mipmap.f
                1 -> R.mipmap.g
                else -> R.mipmap.h
            })
            titleText.setText(when (page) {
                0 -> R.string.k_
                1 -> R.string.k9
                else -> R.string.k6
            })
            descriptionText.setText(when (page) {
                0 -> R.string.k4
                1 -> R.string.k3
                else -> R.string.k0
            })

            // All four indicators are first reset to the h6 tint, so only the one chosen below
            // carries the dm tint.
            indicator1.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.h6))
            indicator2.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.h6))
            indicator3.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.h6))
            indicator4.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.h6))

            // Highlight the indicator of the current page
            when (page) {
                // Index 2 and every other index outside 0 and 1 highlight indicator3, so
                // indicator4 keeps the h6 tint on every page.
                0 -> indicator1
                1 -> indicator2
                else -> indicator3
            }.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.dm))

            actionText.visibility = View.VISIBLE
            animationView.visibility = View.VISIBLE
            // this@GuidePageFragment is needed because plain this inside apply is the binding.
            actionText.setOnClickListener(PageClickListener(this@GuidePageFragment, 1))

        }
        // This runs after the binding is built, so binding.adContainer is set. The view lifecycle
        // owner is passed along with the page's preference key and class name.
        SuperAd.showAdWithDefaults(
            viewLifecycleOwner,
            PrefKeyStrings.GUIDE_PAGE,
            binding.adContainer,
            GuidePageFragment::class.java.simpleName
        )
    }

    companion object {
        // Argument key holding the page index
        @JvmField
        val PAGE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Stores page in a fresh Bundle under a key from a decode call of its own. onViewCreated
         * reads the index with PAGE_KEY.
         */
        fun newInstance(page: Int): GuidePageFragment {
            return GuidePageFragment().also {
                it.arguments = Bundle().also {
                    it.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), page)
                }
            }
        }

        // Builds the exception for a required child view missing from the layout
        private fun missingView(view: View, id: Int): NullPointerException {
            // getResourceName throws Resources.NotFoundException for an unknown id. Otherwise the
            // message ends with the missing view's resource name.
            val resourceName = view.resources.getResourceName(id)
            return NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }
    }
}
