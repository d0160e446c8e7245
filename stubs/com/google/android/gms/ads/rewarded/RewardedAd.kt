/* Stand-in for Google Mobile Ads' rewarded format (see ../MobileAds.kt): the test ad rewards 1. */
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.loadTestAd

class RewardItem(val amount: Int)

class RewardedAd private constructor() : FullScreenAd() {
    /**
     * Rewards 1 at once here. The real ad rewards only once the user has earned it, in the
     * configured amount.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        play { listener.onUserEarnedReward(RewardItem(1)) }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) =
            loadTestAd(adUnitId, loadCallback) { RewardedAd() }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
