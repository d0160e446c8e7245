/*
 * Stand-in for the StartApp SDK (com.startapp.sdk), an ad service that can't be had here. No
 * network: loads succeed once StartAppSDK.init has run with an app id in this process, and fail
 * before; showAd displays then hides at once. Callbacks come on the main thread.
 */
package com.startapp.sdk.adsbase

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import java.util.WeakHashMap

object StartAppSDK {
    private val appIds = WeakHashMap<Context, String>()

    @JvmStatic
    fun init(context: Context, appId: String, returnAdsEnabled: Boolean) {
        appIds[context.applicationContext] = appId
    }

    internal fun isInitialized(context: Context) = !appIds[context.applicationContext].isNullOrEmpty()
}

abstract class Ad(protected val context: Context) {
    internal fun deliver(listener: AdEventListener, onReceived: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (StartAppSDK.isInitialized(context)) {
                onReceived()
                listener.onReceiveAd(this)
            } else {
                listener.onFailedToReceiveAd(this)
            }
        }
    }
}

class StartAppAd(context: Context) : Ad(context) {
    private var ready = false

    fun loadAd(listener: AdEventListener) = deliver(listener) { ready = true }

    fun showAd(listener: AdDisplayListener): Boolean {
        if (!ready) {
            listener.adNotDisplayed(this)
            return false
        }
        ready = false
        listener.adDisplayed(this)
        listener.adHidden(this)
        return true
    }

    companion object {
        /** The stand-in shows no splash screen anyway. */
        @JvmStatic
        fun disableSplash() {}
    }
}
