/* Stand-in for Google Mobile Ads' app-open format (see ../MobileAds.kt). */
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.loadTestAd

class AppOpenAd private constructor() : FullScreenAd() {
    /**
     * Ignores the activity, unlike the real ad, which is displayed over it.
     */
    fun show(activity: Activity) = play(null)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) =
            loadTestAd(adUnitId, loadCallback) { AppOpenAd() }
    }
}
