/*
 * Shows an ad page. The fragment takes a URL from its arguments when attached, builds its view
 * binding by hand in onCreateView, and once the view exists hands that URL, a preference key, the
 * class name and the ad container to the ad library's runTask as a ShowAdInFrameTask. The Lottie
 * view and the action text get click listeners built with this fragment. The calls must run in the
 * fragment's order: onAttach, then onCreateView, then onViewCreated.
 */
package com.nornezo.lorvetix.guide

import ads.config.PrefKeyStrings
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.nornezo.lorvetix.R
import com.soltanor.superad.SuperAd
import com.unity3d.ads.core.domain.ShowAdInFrameTask
import app.binding2.AdPageBinding
import handlers.BackClickListener
import listeners.RetryClickListener
import app.util.text.StringDecoder

class AdPageFragment : Fragment(R.layout.et) {

    /**
     * Set only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdPageBinding
    @JvmField
    var url: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when there are no arguments or no string under ARG_KEY, and then
        // onViewCreated starts no ad task.
        url = arguments?.getString(ARG_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.et, null, false)
        // Each required child is looked up by id, and a missing one stops view creation with a
        // NullPointerException whose message ends with the resource name.
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.om)
            ?: throw missingView(view, R.id.om)
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.xy)
            ?: throw missingView(view, R.id.xy)
        val actionText = ViewBindings.findChildViewById<TextView>(view, R.id.ajh)
            ?: throw missingView(view, R.id.ajh)
        binding = AdPageBinding(view as ConstraintLayout, adContainer, animationView, actionText)

        animationView.setOnClickListener(BackClickListener(this))
        binding.actionText.setOnClickListener(RetryClickListener(this, 2))

        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        url?.let {
            // The task gets viewLifecycleOwner rather than the fragment itself as its lifecycle
            // owner.
            SuperAd.runTask(
                ShowAdInFrameTask(
                    viewLifecycleOwner,
                    it,
                    PrefKeyStrings.GUIDE_AD_PAGE,
                    AdPageFragment::class.java.simpleName,
                    binding.adContainer,
                    1
                )
            )
        }
    }

    companion object {
        @JvmField
        val ARG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Builds the exception for a required child view missing from the layout
        private fun missingView(view: View, id: Int): NullPointerException {
            // getResourceName throws Resources.NotFoundException for an id the resources do not
            // know, so building the message needs a valid id.
            val resourceName = view.resources.getResourceName(id)
            return NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }
    }
}
