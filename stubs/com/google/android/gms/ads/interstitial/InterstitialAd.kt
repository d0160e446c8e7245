/* Stand-in for Google Mobile Ads' interstitial format (see ../MobileAds.kt). */
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.loadTestAd

class InterstitialAd private constructor() : FullScreenAd() {
    /**
     * Ignores the activity, unlike the real interstitial, which is displayed over it.
     */
    fun show(activity: Activity) = play(null)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) =
            loadTestAd(adUnitId, loadCallback) { InterstitialAd() }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
