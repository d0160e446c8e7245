/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump), a consent service that
 * can't be had here. With debug geography EEA consent is REQUIRED and a form is available, and
 * showing the form records consent (OBTAINED); elsewhere consent is NOT_REQUIRED and no form is
 * available. The state is kept in the app's SharedPreferences; callbacks come on the main thread.
 */
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

private const val STATUS = "consent_status"
private const val FORM_AVAILABLE = "consent_form_available"

private fun prefs(context: Context) = context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE)

private fun onMainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

class FormError(val errorCode: Int, val message: String)

class ConsentDebugSettings private constructor(val debugGeography: Int) {
    class Builder(context: Context) {
        private var debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        fun setDebugGeography(debugGeography: Int) = apply { this.debugGeography = debugGeography }
        /**
         * Ignored here. In the real UMP, debug geography takes effect only on devices added this
         * way.
         */
        fun addTestDeviceHashedId(hashedDeviceId: String) = this
        fun build() = ConsentDebugSettings(debugGeography)
    }

    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
        const val DEBUG_GEOGRAPHY_NOT_EEA = 2
    }
}

class ConsentRequestParameters private constructor(val consentDebugSettings: ConsentDebugSettings?) {
    class Builder {
        private var consentDebugSettings: ConsentDebugSettings? = null
        fun setConsentDebugSettings(settings: ConsentDebugSettings) = apply { consentDebugSettings = settings }
        fun build() = ConsentRequestParameters(consentDebugSettings)
    }
}

class ConsentInformation internal constructor(private val prefs: SharedPreferences) {
    val consentStatus: Int get() = prefs.getInt(STATUS, ConsentStatus.UNKNOWN)
    val isConsentFormAvailable: Boolean get() = prefs.getBoolean(FORM_AVAILABLE, false)

    /**
     * The failure listener is never called here, unlike the real update, which reports network or
     * configuration errors.
     */
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) = onMainThread {
        // Only debug geography decides here, so DISABLED counts as outside the EEA. The real
        // service finds the region over the network.
        val eea = params.consentDebugSettings?.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
        val status = when {
            !eea -> ConsentStatus.NOT_REQUIRED
            consentStatus == ConsentStatus.OBTAINED -> ConsentStatus.OBTAINED
            else -> ConsentStatus.REQUIRED
        }
        prefs.edit().putInt(STATUS, status).putBoolean(FORM_AVAILABLE, eea).apply()
        onSuccess.onConsentInfoUpdateSuccess()
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}

class ConsentForm internal constructor(private val prefs: SharedPreferences) {
    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener) {
        // Records consent without showing anything. The real form waits for the user's choices.
        prefs.edit().putInt(STATUS, ConsentInformation.ConsentStatus.OBTAINED).apply()
        onMainThread { onDismissed.onConsentFormDismissed(null) }
    }

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context) = ConsentInformation(prefs(context))

    @JvmStatic
    fun loadConsentForm(
        context: Context, onSuccess: OnConsentFormLoadSuccessListener, onFailure: OnConsentFormLoadFailureListener
    ) = onMainThread {
        val prefs = prefs(context)
        if (prefs.getBoolean(FORM_AVAILABLE, false)) onSuccess.onConsentFormLoadSuccess(ConsentForm(prefs))
        else onFailure.onConsentFormLoadFailure(FormError(1, "No available form"))
    }

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(consentForm: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(formError: FormError)
    }
}
