/* Stand-in for Google Mobile Ads' rewarded interstitial format (see ../MobileAds.kt). */
package com.google.android.gms.ads.rewardedinterstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.loadTestAd
import com.google.android.gms.ads.rewarded.RewardItem

class RewardedInterstitialAd private constructor() : FullScreenAd() {
    /**
     * Rewards 1 at once and ignores the activity. The real ad rewards only after the user earns
     * it.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        play { listener.onUserEarnedReward(RewardItem(1)) }

    companion object {
        @JvmStatic
        fun load(
            context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedInterstitialAdLoadCallback
        ) = loadTestAd(adUnitId, loadCallback) { RewardedInterstitialAd() }
    }
}

abstract class RewardedInterstitialAdLoadCallback : AdLoadCallback<RewardedInterstitialAd>()
