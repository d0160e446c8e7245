/* Stand-in for the StartApp SDK's native ads (see ../../adsbase/StartAppSDK.kt). */
package com.startapp.sdk.ads.nativead

import android.content.Context
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class NativeAdPreferences {
    internal var adsNumber = 1

    fun setAdsNumber(adsNumber: Int) = apply { this.adsNumber = adsNumber }
    fun setAutoBitmapDownload(autoBitmapDownload: Boolean) = this
    fun setPrimaryImageSize(size: Int) = this
    fun setSecondaryImageSize(size: Int) = this
}

class StartAppNativeAd(context: Context) : Ad(context) {
    var nativeAds = ArrayList<NativeAdDetails>()
        private set

    fun loadAd(preferences: NativeAdPreferences, listener: AdEventListener) = deliver(listener) {
        // Builds adsNumber identical fixed ads. The real SDK fills them from the network.
        nativeAds = ArrayList(List(preferences.adsNumber) {
            NativeAdDetails("StartApp test ad", "The description of a StartApp test ad.", 4f, true)
        })
    }
}
