/*
 * Declares one ad network's load and show calls. Each generate method takes a listener or callback
 * whose onFailed carries a message. showInterstitialAd and showRewardedInterstitialAd take lambdas
 * instead, one receiving a reward amount and one run when no ad is shown, and showRewardedAd takes
 * a listener.
 */
package com.dravivan.myadslibrary

import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.gms.ads.nativead.NativeAd

/**
 * What one ad network's manager does: load and show each ad format.
 */
interface AdsManager {
    val nativeAds: MutableList<NativeAd>

    fun generateBannerAd(adLayout: LinearLayoutCompat, listener: OnBannerLoadListener)
    fun generateInterstitialAd(listener: OnInterLoadListener)
    fun showInterstitialAd(interstitialNotShowingCallback: () -> Unit)
    fun generateRewardedAd(listener: OnRewardedAdLoadListener)
    fun showRewardedAd(listener: OnShowRewardedAdListener)
    fun generateRewardedInterstitialAd(listener: OnRewardedInterstitialLoadListener)
    fun showRewardedInterstitialAd(onRewarded: (rewardAmount: Int) -> Unit, rewardedInterNotShowingCallback: () -> Unit)
    fun generateNativeAd(callback: LoadNativeAdCallback)
    fun generateOpenAd()
}
