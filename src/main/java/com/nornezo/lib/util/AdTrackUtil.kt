/*
 * Sends ad lifecycle, analytics and revenue events to AdAnalytics, and also offers a standalone
 * buffered file copy. Each instance method builds one payload (AdEventExtras, AdEventParams,
 * AdValueParams or a logAnalyticEvent argument list) from its parameters and logs it under a name
 * produced by StringDecoder, then touches SuperAd. The methods share no state of their own; the
 * only shared state they use is AdAnalytics.recentAdInfos, which reportRevenue consumes, and an
 * MMKV store that markAdShown may write to.
 */
package com.nornezo.lib.util

import app.util.text.StringDecoder
import com.soltanor.superad.SuperAd
import com.tencent.mmkv.MMKV
import ads.events.AdAnalytics
import ads.events.AdEventExtras
import ads.events.AdEventParams
import ads.events.AdValueParams
import admodel.AdFormat
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class AdTrackUtil {

    companion object {

        @JvmStatic
        fun copyFile(source: File, target: File): Boolean {
            var input: BufferedInputStream? = null
            var output: OutputStream? = null
            try {
                input = BufferedInputStream(FileInputStream(source))
                // Opening with append set to false truncates an existing target, so after a failed
                // copy it may hold only part of the data.
                output = BufferedOutputStream(FileOutputStream(target, false))
                // For a 2500-byte source the reads return 1024, 1024 and 452 bytes, and then -1
                // ends the loop.
                val buffer = ByteArray(1024)
                var count = input.read(buffer)
                while (count != -1) {
                    output.write(buffer, 0, count)
                    count = input.read(buffer)
                }
            } catch (e: IOException) {
                try {
                    input?.close()
                    output?.close()
                } catch (closeError: IOException) {
                }
                return false
            } catch (e: Throwable) {
                try {
                    input?.close()
                    output?.close()
                } catch (closeError: IOException) {
                    return false
                }
                throw e
            }
            // Reaching here means both streams were opened, so the non-null assertions hold;
            // closing the output also flushes its buffered bytes, and a failure there still makes
            // the copy count as failed.
            return try {
                input!!.close()
                output!!.close()
                true
            } catch (e: IOException) {
                false
            }
        }
    }

    fun reportAdEvent(
        eventName: String,
        source: String?,
        placeId: String?,
        configId: String?,
        adType: String,
        adSource: AdFormat
    ) {
        // Passes null in the fifth AdEventExtras slot, where reportEventWithExtra passes its extra
        // string.
        AdAnalytics.logEvent2(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            AdEventExtras(source, placeId, configId, adType, null, adSource)
        )

        // references the SuperAd singleton
        SuperAd
    }

    fun markAdShown(
        eventName: String,
        source: String?,
        placeId: String?,
        configId: String?,
        adType: String,
        adSource: AdFormat
    ) {
        // The store name and both keys come from AdAnalytics, so this method and any other users
        // of that store refer to the same entries.
        val storeName = AdAnalytics.storeName
        val key = AdAnalytics.firstRunKey
        val consentKey = AdAnalytics.consentKey
        // takeIf gates the write: m is called with consentKey and true only when c(key) returns
        // true; otherwise the chain stops at null and nothing is written.
        MMKV.p(storeName).takeIf {
            it.c(key)
        }?.m(consentKey, true)

        // references the SuperAd singleton
        SuperAd
    }

    fun trackAdEvent(sourceType: AdFormat, eventName: String, placeId: String, configId: String) {
        AdAnalytics.logAnalyticEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            sourceType,
            eventName,
            placeId,
            configId
        )

        // references the SuperAd singleton
        SuperAd
    }

    fun trackSimpleEvent(sourceType: AdFormat, eventName: String, adType: String) {
        AdAnalytics.logAnalyticEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            sourceType,
            eventName,
            adType
        )

        // references the SuperAd singleton
        SuperAd
    }

    fun trackPlainEvent(sourceType: AdFormat, eventName: String, adType: String) {
        AdAnalytics.logAnalyticEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            sourceType,
            eventName,
            adType
        )

        // references the SuperAd singleton
        SuperAd
    }

    /**
     * eventDuration is passed by name, so the remaining optional parameters of logAnalyticEvent
     * keep their defaults.
     */
    fun trackTimedEvent(sourceType: AdFormat, eventName: String, adType: String, durationMs: Long) {
        AdAnalytics.logAnalyticEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            sourceType,
            eventName,
            adType,
            eventDuration = durationMs
        )

        // references the SuperAd singleton
        SuperAd
    }

    fun trackFlaggedEvent(
        sourceType: AdFormat,
        eventName: String,
        adType: String,
        isSuccess: Boolean,
        errorCode: String?
    ) {
        // errorCode and isSuccess are positional, so their order must match the parameter order of
        // logAnalyticEvent.
        AdAnalytics.logAnalyticEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            sourceType,
            eventName,
            adType,
            errorCode,
            isSuccess
        )

        // references the SuperAd singleton
        SuperAd
    }

    fun reportRevenue(
        eventName: String,
        source: String?,
        placeId: String?,
        configId: String?,
        adSource: AdFormat,
        adType: String,
        revenue: Double?
    ) {
        // The non-null assertion throws a NullPointerException for a null revenue before either
        // event is logged.
        AdAnalytics.logEvent2(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            AdEventParams(source, placeId, configId, adSource, adType, revenue!!)
        )

        // remove takes the entry stored under eventName out of recentAdInfos, so the value event
        // is logged at most once per stored entry, and it is skipped when no entry exists.
        AdAnalytics.recentAdInfos.remove(eventName)?.let {
            AdAnalytics.logEvent2(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                AdValueParams(it, revenue)
            )
        }

        // references the SuperAd singleton
        SuperAd
    }

    fun reportEventWithExtra(
        eventName: String,
        source: String?,
        placeId: String?,
        configId: String?,
        adSource: AdFormat,
        adType: String,
        extra: String
    ) {
        // Unlike reportAdEvent and reportBasicEvent, this fills the fifth AdEventExtras slot with
        // the caller's extra string instead of null.
        AdAnalytics.logEvent2(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            AdEventExtras(source, placeId, configId, adType, extra, adSource)
        )

        // references the SuperAd singleton
        SuperAd
    }

    fun reportBasicEvent(
        eventName: String,
        source: String?,
        placeId: String?,
        configId: String?,
        adType: String,
        adSource: AdFormat
    ) {
        AdAnalytics.logEvent2(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            AdEventExtras(source, placeId, configId, adType, null, adSource)
        )

        // references the SuperAd singleton
        SuperAd
    }
}
