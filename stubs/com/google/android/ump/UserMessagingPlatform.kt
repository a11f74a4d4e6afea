// Stand-in for Google's User Messaging Platform consent SDK (not served here): the consent update answers on the main
// thread; the form, when required, counts as shown and answered. A test can make the update fail or the answer a refusal.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class FormError(val errorCode: Int, val message: String)

class ConsentDebugSettings private constructor(val geography: Int, val testDeviceIds: List<String>) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        private var geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        private val ids = ArrayList<String>()
        fun setDebugGeography(geography: Int) = apply { this.geography = geography }
        fun addTestDeviceHashedId(id: String) = apply { ids.add(id) }
        fun build() = ConsentDebugSettings(geography, ids)
    }
}

class ConsentRequestParameters private constructor(val debugSettings: ConsentDebugSettings?) {
    class Builder {
        private var debug: ConsentDebugSettings? = null
        fun setConsentDebugSettings(settings: ConsentDebugSettings) = apply { debug = settings }
        fun build() = ConsentRequestParameters(debug)
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class ConsentInformation internal constructor() {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    internal var formRequired = false
    private var answered = false
    private var updated = false

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        success: OnConsentInfoUpdateSuccessListener,
        failure: OnConsentInfoUpdateFailureListener,
    ) {
        UserMessagingPlatform.updates++
        Handler(Looper.getMainLooper()).post {
            if (UserMessagingPlatform.failUpdate) {
                failure.onConsentInfoUpdateFailure(FormError(2, "Consent update failed."))
            } else {
                updated = true
                formRequired = !answered &&
                    params.debugSettings?.geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
                success.onConsentInfoUpdateSuccess()
            }
        }
    }

    internal fun answer() { answered = true; formRequired = false }

    /** Outside a required form, ads may be requested once the update ran; an answered form decides by its answer. */
    fun canRequestAds(): Boolean = (updated || answered) && !formRequired && !(answered && UserMessagingPlatform.refuse)
}

object UserMessagingPlatform {
    /** When set, the consent update fails. */
    @JvmField var failUpdate = false
    /** When set, the user refuses in the consent form. */
    @JvmField var refuse = false
    /** Consent updates asked for. */
    @JvmField var updates = 0
    private var info: ConsentInformation? = null

    @JvmStatic fun reset() { failUpdate = false; refuse = false; updates = 0; info = null }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = info ?: ConsentInformation().also { info = it }

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        val consent = getConsentInformation(activity)
        Handler(Looper.getMainLooper()).post {
            if (consent.formRequired) consent.answer()
            listener.onConsentFormDismissed(null)
        }
    }
}
