/*
 * Assembles an immutable swipeable-interstitial signal request. The nested Builder inherits the
 * common request fields (signal type, request id, keywords, targeting, extras, test devices, ad
 * unit) from BaseSignalRequestBuilder and keeps the interstitial-specific options in its own
 * private vars. build() passes both groups to the private constructor. The constructor forwards
 * the common fields to SignalRequest and exposes the interstitial options as
 * SwipeableInterstitialRequest overrides. Setters return self(), so calls can be chained in any
 * order, and each build() reads the builder's values at that moment.
 */
package com.google.android.libraries.ads.mobile.sdk.swipeableinterstitial

import android.os.Bundle
import com.google.android.gms.common.annotation.KeepForSdk
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.common.BaseSignalRequestBuilder
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest

/**
 * The constructor is private, so Builder.build() is the only way to create an instance here.
 */
class SwipeableInterstitialSignalRequest private constructor(
    signalType: String,
    requestId: String,
    keywords: LinkedHashSet<String>,
    contentUrl: String,
    customTargeting: LinkedHashMap<String, String>,
    networkExtras: Bundle?,
    testDeviceIds: HashSet<String>,
    excludedMaxAdContentRating: HashSet<String>,
    extras: LinkedHashMap<String, String>,
    publisherProvidedId: String,
    adUnitId: String?,
    override val maxScreenHoldDurationSeconds: Int,
    override val adSize: AdSize?,
    @get:KeepForSdk override val customClickGestureEnabled: Boolean,
    override val customClickSwipeGestureDirection: NativeAd.SwipeGestureDirection?,
    override val customClickSwipeGestureTapsAllowed: Boolean,
) : SignalRequest(
    signalType = signalType,
    requestId = requestId,
    keywords = keywords,
    contentUrl = contentUrl,
    customTargeting = customTargeting,
    extras = extras,
    networkExtras = networkExtras,
    testDeviceIds = testDeviceIds,
    excludedMaxAdContentRating = excludedMaxAdContentRating,
    publisherProvidedId = publisherProvidedId,
    adUnitId = adUnitId,
),
    SwipeableInterstitialRequest {

  /** Builds the [SwipeableInterstitialSignalRequest] object. */
  class Builder(signalType: String) :
      BaseSignalRequestBuilder<Builder>(signalType),
      SwipeableInterstitialRequest.Builder<Builder> {
    /**
     * Defaults used when a setter is never called: gesture not requested, no swipe direction, taps
     * allowed, no ad size and a duration of 0.
     */
    private var customClickGestureRequested = false
    private var customClickSwipeGestureDirection: NativeAd.SwipeGestureDirection? = null
    private var customClickSwipeGestureTapsAllowed = true
    private var adSize: AdSize? = null
    private var maxScreenHoldDurationSeconds = 0

    /**
     * Enables requesting of interstitial ads with custom click gesture handling behavior.
     */
    @KeepForSdk
    override fun requestCustomClickGesture(): Builder {
      // This only sets the flag that becomes customClickGestureEnabled.
      // enableCustomClickSwipeGesture does not set it, so the two calls are independent.
      customClickGestureRequested = true
      return self()
    }

    /**
     * Enables swipe gestures for opening ad click URLs.
     */
    override fun enableCustomClickSwipeGesture(
      customClickSwipeGestureDirection: NativeAd.SwipeGestureDirection,
      customClickSwipeGestureTapsAllowed: Boolean,
    ): Builder {
      // A later call overwrites both values. No setter here resets the direction back to null.
      this.customClickSwipeGestureDirection = customClickSwipeGestureDirection
      this.customClickSwipeGestureTapsAllowed = customClickSwipeGestureTapsAllowed
      return self()
    }

    override fun setAdSize(width: Int, height: Int): Builder {
      // Width and height go straight into AdSize with no range check in this builder.
      adSize = AdSize(width, height)
      return self()
    }

    /**
     * The last positive value wins. For example, setting 30 and then -5 leaves 30, and setting 0
     * on a fresh builder leaves the default 0.
     */
    override fun setMaxScreenHoldDurationSeconds(maxScreenHoldDurationSeconds: Int): Builder {
      // Non-positive durations are ignored.
      if (maxScreenHoldDurationSeconds > 0) {
        this.maxScreenHoldDurationSeconds = maxScreenHoldDurationSeconds
      }
      return self()
    }

    fun build(): SwipeableInterstitialSignalRequest {
      // Named arguments let the order differ from the constructor's. The builder's
      // customClickGestureRequested becomes the request's customClickGestureEnabled.
      return SwipeableInterstitialSignalRequest(
          signalType = signalType,
          requestId = requestId,
          keywords = keywords,
          contentUrl = contentUrl,
          customTargeting = customTargeting,
          networkExtras = networkExtras,
          customClickGestureEnabled = customClickGestureRequested,
          customClickSwipeGestureDirection = customClickSwipeGestureDirection,
          customClickSwipeGestureTapsAllowed = customClickSwipeGestureTapsAllowed,
          maxScreenHoldDurationSeconds = maxScreenHoldDurationSeconds,
          adSize = adSize,
          extras = extras,
          testDeviceIds = testDeviceIds,
          excludedMaxAdContentRating = excludedMaxAdContentRating,
          publisherProvidedId = publisherProvidedId,
          adUnitId = adUnitId,
      )
    }

    /**
     * Returning this typed as Builder lets the setters inherited from BaseSignalRequestBuilder
     * chain with the interstitial setters.
     */
    override fun self(): Builder {
      return this
    }
  }
}
