/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that can't be had
 * here. No network: a load succeeds with a test ad when the ad unit id has AdMob's form
 * (ca-app-pub-<digits>/<digits>) and fails with an invalid-request LoadAdError otherwise; show
 * plays a full-screen ad at once. Callbacks come on the main thread.
 */
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem

private val AD_UNIT_ID = Regex("ca-app-pub-\\d+/\\d+")
private const val ERROR_DOMAIN = "com.google.android.gms.ads"

internal fun onMainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

internal fun loadTestAd(adUnitId: String, onFailed: (LoadAdError) -> Unit, onLoaded: () -> Unit) = onMainThread {
    if (AD_UNIT_ID.matches(adUnitId)) onLoaded()
    else onFailed(LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: '$adUnitId'", ERROR_DOMAIN, null))
}

internal fun <T> loadTestAd(adUnitId: String, callback: AdLoadCallback<T>, ad: () -> T) =
    loadTestAd(adUnitId, callback::onAdFailedToLoad) { callback.onAdLoaded(ad()) }

internal fun testAdLabel(context: Context, text: String) = TextView(context).apply {
    this.text = text
    gravity = Gravity.CENTER
    setTextColor(Color.WHITE)
    setBackgroundColor(Color.rgb(21, 101, 192))
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) = onMainThread {
        listener.onInitializationComplete(InitializationStatus(emptyMap()))
    }
}

class AdRequest private constructor(val keywords: Set<String>) {
    class Builder {
        private val keywords = LinkedHashSet<String>()
        fun addKeyword(keyword: String) = apply { keywords.add(keyword) }
        fun build() = AdRequest(keywords)
    }

    companion object {
        const val ERROR_CODE_INVALID_REQUEST = 1
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String, val cause: AdError?) : AdError(code, message, domain)

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, (width * 50 / 320).coerceIn(50, 90))
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdOpened() {}
    open fun onAdClicked() {}
    open fun onAdClosed() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}

/** What the full-screen formats share: each ad plays once, as shown, (reward,) dismissed. */
abstract class FullScreenAd internal constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    protected fun play(reward: (() -> Unit)?) {
        val callback = fullScreenContentCallback
        if (shown) {
            callback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown", ERROR_DOMAIN))
            return
        }
        shown = true
        callback?.onAdShowedFullScreenContent()
        reward?.invoke()
        callback?.onAdDismissedFullScreenContent()
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId = ""
    var adListener: AdListener? = null

    /**
     * The request argument is ignored in this stub, keywords and all, while the SDK sends it with
     * the load.
     */
    fun loadAd(adRequest: AdRequest) = loadTestAd(adUnitId, { adListener?.onAdFailedToLoad(it) }) {
        removeAllViews()
        addView(testAdLabel(context, "Test banner ad").apply {
            minHeight = ((adSize ?: AdSize.BANNER).height * resources.displayMetrics.density).toInt()
        })
        adListener?.onAdLoaded()
    }
}

class AdLoader private constructor(
    private val adUnitId: String,
    private val onNativeAdLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) =
        loadTestAd(adUnitId, { adListener?.onAdFailedToLoad(it) }) {
            // This stub always delivers exactly maxNumberOfAds ads, whereas the SDK may deliver
            // fewer.
            repeat(maxNumberOfAds) { onNativeAdLoaded?.onNativeAdLoaded(NativeAd()) }
            adListener?.onAdLoaded()
        }

    class Builder(context: Context, private val adUnitId: String) {
        private var onNativeAdLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onNativeAdLoaded = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        /**
         * Options are ignored here, unlike the SDK, where they shape the native ads it loads.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(adUnitId, onNativeAdLoaded, adListener)
    }
}
