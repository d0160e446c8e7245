/*
 * Loads and shows AdMob ads of six formats for one Activity, and runs the UMP consent check before
 * ads are requested. Each generate method builds an AdRequest and starts an asynchronous load. The
 * load callback stores the ad in a field, and the matching show method reads that field, falling
 * back to a not-showing or failure callback when it is null. Full-screen ads clear their field
 * once shown or when showing fails, and interstitial, rewarded and rewarded interstitial ads then
 * start their next load from inside the full-screen callback. Native ads build up in a list
 * exposed through nativeAds and are released by destroyAds.
 */
package com.dravivan.myadslibrary.adsmanager

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dravivan.myadslibrary.AdsManager
import com.dravivan.myadslibrary.LoadNativeAdCallback
import com.dravivan.myadslibrary.MyAdsUtils
import com.dravivan.myadslibrary.OnBannerLoadListener
import com.dravivan.myadslibrary.OnInterLoadListener
import com.dravivan.myadslibrary.OnRewardedAdLoadListener
import com.dravivan.myadslibrary.OnRewardedInterstitialLoadListener
import com.dravivan.myadslibrary.OnShowRewardedAdListener
import com.dravivan.myadslibrary.R
import com.dravivan.myadslibrary.ext.visible
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber

/**
 * Implements AdsManager with the Google Mobile Ads SDK. The Activity passed in is the context for
 * every load, every full-screen show and the screen metrics used to size banners.
 */
class AdmobManager(private val activity: Activity) : AdsManager {
    /**
     * Set when an interstitial loads and cleared once it is shown or fails to load or show.
     * showInterstitialAd checks it for null to choose between showing and the fallback callback.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Set by the rewarded load callback and cleared on show or on a failure. showRewardedAd
     * reports "rewarded ad not loaded" while it is null.
     */
    var mRewardedAd: RewardedAd? = null
    /**
     * Assigned only when an app open ad finishes loading. A failed load leaves its previous value
     * in place.
     */
    var mOpenAd: AppOpenAd? = null
    private var mRewardedInterAd: RewardedInterstitialAd? = null
    private var mConsentForm: ConsentForm? = null
    private var mConsentInformation: ConsentInformation? = null
    /**
     * Kept in a field so loadRewarded can pass the same callback to every reload after a show.
     * generateRewardedAd must set it before loadRewarded runs.
     */
    private var rewardedCallback: RewardedAdLoadCallback? = null
    /**
     * Gains one entry per native ad delivered by the loader. Only destroyAds empties it.
     */
    private var mNativeAds : MutableList<NativeAd> = mutableListOf()
    /**
     * Holds the caller's continuation across the asynchronous UMP calls in checkGDPR and loadForm.
     */
    private var mCallbackCheckConsent: (() -> Unit)? = null

    /**
     * Returns an anchored adaptive banner size for the current orientation. The width in dp comes
     * from the layout's measured pixel width divided by screen density.
     */
    private fun adaptiveBannerSize(manager: AdmobManager, adLayout : LinearLayoutCompat): AdSize? {
        val display = manager.activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adLayout.width.toFloat()
        // A layout that has not been measured yet reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Conversion to Int truncates the value. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(manager.activity, adWidth)
    }

    /**
     * Creates a new AdView on each call and attaches it to adLayout only once it loads. A failed
     * load leaves the layout's children and visibility untouched, and the listener is told only
     * about failures.
     */
    override fun generateBannerAd(
        adLayout : LinearLayoutCompat,
        listener: OnBannerLoadListener,
    ){
        val adView = AdView(adLayout.context)
        // The fixed standard banner size is used when no adaptive size is returned.
        adView.adSize = adaptiveBannerSize(this, adLayout) ?: AdSize.BANNER
        adView.adUnitId = MyAdsUtils.ADMOB_BANNER_ID
        // Uses the same five keywords as the interstitial and rewarded requests.
        val adRequest = AdRequest
            .Builder()
            .addKeyword(MyAdsUtils.ADMOB_HPK_1)
            .addKeyword(MyAdsUtils.ADMOB_HPK_2)
            .addKeyword(MyAdsUtils.ADMOB_HPK_3)
            .addKeyword(MyAdsUtils.ADMOB_HPK_4)
            .addKeyword(MyAdsUtils.ADMOB_HPK_5)
            .build()
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Each log call is guarded by treeCount, so the message string is not built when
                // no Timber tree is planted.
                if (Timber.treeCount > 0) Timber.d("banner ad loaded")
                adLayout.visible()
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                // Existing children are removed first, so a repeated load replaces the previous
                // banner instead of stacking a second one.
                adLayout.removeAllViews()
                adLayout.addView(adView, params)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                if (Timber.treeCount > 0) Timber.e("banner ad failed to load: ${adError.message}")
                // The reported text joins the numeric error code and the SDK message with a space.
                listener.onFailed("${adError.code} ${adError.message}")
            }

            override fun onAdOpened() {
                if (Timber.treeCount > 0) Timber.d("banner ad opened")
            }

            override fun onAdClicked() {
                if (Timber.treeCount > 0) Timber.d("banner ad clicked")
            }

            override fun onAdClosed() {
                if (Timber.treeCount > 0) Timber.d("banner ad closed")
            }
        }
        adView.loadAd(adRequest)
    }

    /**
     * Builds the keyword request once. loadInter then reuses that same request for every reload
     * after a close or a show failure.
     */
    override fun generateInterstitialAd(
        listener: OnInterLoadListener
    ) {
        val adRequest = AdRequest
            .Builder()
            .addKeyword(MyAdsUtils.ADMOB_HPK_1)
            .addKeyword(MyAdsUtils.ADMOB_HPK_2)
            .addKeyword(MyAdsUtils.ADMOB_HPK_3)
            .addKeyword(MyAdsUtils.ADMOB_HPK_4)
            .addKeyword(MyAdsUtils.ADMOB_HPK_5)
            .build()

        // Called with this instance, so the callbacks inside loadInter write back to this
        // manager's mInterstitialAd.
        loadInter(this, adRequest, listener)
    }

    private fun loadInter(
        manager: AdmobManager,
        request: AdRequest,
        listener: OnInterLoadListener
    ) {
        // The full-screen callback is attached as soon as the ad loads, so it is in place before
        // showInterstitialAd can show the ad.
        InterstitialAd.load(manager.activity, MyAdsUtils.ADMOB_INTERSTITIAL_ID, request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                if (Timber.treeCount > 0) Timber.d("interstitial ad loaded")
                manager.mInterstitialAd = ad
                manager.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        if (Timber.treeCount > 0) Timber.d("interstitial ad onAdShowedFullScreenContent")
                        // Clearing the field at show time means a second showInterstitialAd call
                        // takes the fallback path instead of reusing a spent ad.
                        manager.mInterstitialAd = null
                    }
                    override fun onAdDismissedFullScreenContent() {
                        if (Timber.treeCount > 0) Timber.d("interstitial ad onAdDismissedFullScreenContent")
                        // onClosed runs before the reload starts, so the caller goes on without
                        // waiting for the next ad.
                        listener.onClosed()
                        // preload the next interstitial
                        loadInter(manager, request, listener)
                    }
                    // An ad that fails to show is dropped and reloaded, and the listener is told as on
                    // a close, so the caller's flow goes on.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        if (Timber.treeCount > 0) Timber.d("interstitial ad onAdFailedToShowFullScreenContent")
                        manager.mInterstitialAd = null
                        listener.onClosed()
                        loadInter(manager, request, listener)
                    }
                }
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                if (Timber.treeCount > 0) Timber.e("interstitial ad failed to load : ${adError.message}")
                // After a load failure, showInterstitialAd runs its fallback. No reload is started
                // from this branch.
                manager.mInterstitialAd = null
                listener.onFailed(adError.message)
            }
        })
    }

    /**
     * Shows the stored interstitial if one is loaded. Otherwise it calls the fallback at once, so
     * the caller's flow goes on without an ad.
     */
    override fun showInterstitialAd(interstitialNotShowingCallback: () -> Unit) {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(activity)
        } else {
            interstitialNotShowingCallback.invoke()
        }
    }

    /**
     * Stores the load callback before the first load. That one callback handles every later reload
     * and captures this call's listener and request.
     */
    override fun generateRewardedAd(listener: OnRewardedAdLoadListener) {
        val adRequest = AdRequest
            .Builder()
            .addKeyword(MyAdsUtils.ADMOB_HPK_1)
            .addKeyword(MyAdsUtils.ADMOB_HPK_2)
            .addKeyword(MyAdsUtils.ADMOB_HPK_3)
            .addKeyword(MyAdsUtils.ADMOB_HPK_4)
            .addKeyword(MyAdsUtils.ADMOB_HPK_5)
            .build()

        rewardedCallback = object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                if (Timber.treeCount > 0) Timber.d("rewarded ad loaded")
                mRewardedAd = ad
                mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        if (Timber.treeCount > 0) Timber.d("rewarded ad onAdDismissedFullScreenContent")
                        // Dismissal does not start a reload here, because the next load already
                        // began when the ad was shown.
                        listener.onClosed()
                    }
                    override fun onAdShowedFullScreenContent() {
                        if (Timber.treeCount > 0) Timber.d("rewarded ad onAdShowedFullScreenContent")
                        mRewardedAd = null
                        // preload the next rewarded ad
                        loadRewarded(this@AdmobManager, adRequest)
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        if (Timber.treeCount > 0) Timber.d("rewarded ad onAdFailedToShowFullScreenContent")
                        mRewardedAd = null
                        // A show failure is reported through onFailed rather than onClosed, and a
                        // reload follows.
                        listener.onFailed(adError.message)
                        loadRewarded(this@AdmobManager, adRequest)
                    }
                }
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                if (Timber.treeCount > 0) Timber.e("rewarded ad failed to load : ${adError.message}, cause: ${adError.cause}")
                mRewardedAd = null
                listener.onFailed(adError.message)
            }
        }
        loadRewarded(this, adRequest)
    }

    /**
     * Relies on rewardedCallback having been set by generateRewardedAd. Every call in this class
     * passes this same instance as manager.
     */
    private fun loadRewarded(
        manager: AdmobManager,
        request: AdRequest
    ) {
        RewardedAd.load(manager.activity, MyAdsUtils.ADMOB_REWARDED_ID, request, manager.rewardedCallback!!)
    }

    override fun showRewardedAd(listener: OnShowRewardedAdListener) {
        // The listener receives the reward amount from the SDK's reward item. If no ad is loaded,
        // onFailed is called instead.
        mRewardedAd?.let { ad ->
            ad.show(activity) {
                if (Timber.treeCount > 0) Timber.d("user earned reward")
                // The lambda receives the SDK's reward item when the user earns the reward, and
                // only its amount is forwarded.
                listener.onRewarded(it.amount)
            }
        } ?: listener.onFailed("rewarded ad not loaded")
    }


    /**
     * The request carries no keywords, unlike the other full-screen formats. Each dismissal or
     * show failure calls this method again with the same listener, so one call keeps an ad
     * preloaded after each use.
     */
    override fun generateRewardedInterstitialAd(listener: OnRewardedInterstitialLoadListener) {
        val adRequest = AdRequest.Builder().build()
        RewardedInterstitialAd.load(
            activity,
            MyAdsUtils.ADMOB_REWARDED_INTERSTITIAL_ID,
            adRequest, object : RewardedInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    if (Timber.treeCount > 0) Timber.e("rewarded interstitial ad failed to load ${adError.message}")
                    listener.onFailed(adError.message)
                }

                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    super.onAdLoaded(ad)
                    if (Timber.treeCount > 0) Timber.d("rewarded interstitial ad loaded")
                    mRewardedInterAd = ad
                    mRewardedInterAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                if (Timber.treeCount > 0) Timber.d("onAdFailedToShowFullScreenContent")
                                mRewardedInterAd = null
                                listener.onFailed(adError.message)
                                // The listener hears about the failure before the replacement load
                                // is started.
                                generateRewardedInterstitialAd(listener)
                            }

                            override fun onAdDismissedFullScreenContent() {
                                if (Timber.treeCount > 0) Timber.d("onAdDismissedFullScreenContent")
                                listener.onClosed()
                                generateRewardedInterstitialAd(listener)
                            }

                            // Cleared on show, so showRewardedInterstitialAd takes the not-showing
                            // branch until the next load completes.
                            override fun onAdShowedFullScreenContent() {
                                if (Timber.treeCount > 0) Timber.d("onAdShowedFullScreenContent")
                                mRewardedInterAd = null
                            }
                        }
                }
            })
    }

    /**
     * show returns Unit, so the elvis branch runs only when no ad is stored. The reward lambda
     * forwards the earned amount.
     */
    override fun showRewardedInterstitialAd(onRewarded: (rewardAmount : Int) -> Unit, rewardedInterNotShowingCallback: () -> Unit) {
        mRewardedInterAd?.show(activity) {
            if (Timber.treeCount > 0) Timber.d("onUserEarnedReward")
            onRewarded.invoke(it.amount)
        } ?: rewardedInterNotShowingCallback.invoke()
    }

    /**
     * Requests native ads in one loadAds call and appends each delivered ad to mNativeAds, where
     * callers read it through nativeAds. callback.onFailed receives the load error message.
     */
    override fun generateNativeAd(callback: LoadNativeAdCallback) {
        val builder = AdLoader.Builder(activity, MyAdsUtils.ADMOB_NATIVE_ID)
            .forNativeAd { ad: NativeAd ->
                if (Timber.treeCount > 0) Timber.d("native ad loaded")
                mNativeAds.add(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    if (Timber.treeCount > 0) Timber.d("native ad failed to load: ${adError.message}")
                    callback.onFailed(adError.message)
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        // The count 3 is the largest number of ads asked for in this request, and fewer may
        // arrive.
        builder.loadAds(AdRequest.Builder().build(), 3)
    }

    /**
     * Returns the live list rather than a copy, so callers see ads added later and the clearing
     * done by destroyAds.
     */
    override val nativeAds: MutableList<NativeAd> get() = mNativeAds

    /**
     * Binds a loaded native ad to a layout holding the listed ids with matching types: TextView
     * headline, body and advertiser, Button call to action, ImageView icon and RatingBar stars. If
     * the headline view is missing, or a present asset has no matching view, the cast throws.
     */
    fun populateUnifiedNativeAdViewBig(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        adView.adChoicesView = adView.findViewById(R.id.ad_choice)

        (adView.headlineView as TextView).text = nativeAd.headline
        // Media content is set only when the ad supplies it. Otherwise the media view is left as
        // it was.
        nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }

        // Missing text assets use INVISIBLE and keep their space, while a missing icon or rating
        // uses GONE and collapses.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating?.toFloat() ?: 0f
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }
        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd)
    }

    fun checkGDPR(activity: Activity, callback: () -> Unit) {
        // The callback is stored because the UMP results arrive asynchronously. It runs on update
        // error, when no form is available, when consent is not required, after the form is
        // dismissed, or when the form fails to load.
        mCallbackCheckConsent = callback
        // The debug settings set the geography to outside the EEA for one hashed test device.
        val params = ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(
                ConsentDebugSettings
                    .Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA).addTestDeviceHashedId("379DDBD50DE88C171ED60C42BBDE4A22")
                    .build()
            )
            .build()
        // The same ConsentInformation is kept in mConsentInformation, because loadForm reads its
        // consent status later.
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        mConsentInformation = consentInformation
        consentInformation?.requestConsentInfoUpdate(
            activity,
            params,
            {
                // On a successful update, a form is loaded only when UMP reports that one is
                // available. Otherwise the stored callback runs straight away.
                if (mConsentInformation?.isConsentFormAvailable!!) {
                    loadForm(activity)
                } else {
                    mCallbackCheckConsent?.invoke()
                }
            },
            { mCallbackCheckConsent?.invoke() }
        )
    }

    /**
     * Loads a consent form into mConsentForm. If the load fails, the stored callback still runs,
     * so the app goes on without a form.
     */
    private fun loadForm(activity: Activity) {
        UserMessagingPlatform.loadConsentForm(
            activity,
            {
                mConsentForm = it
                // The form is shown only while consent is REQUIRED; otherwise the callback runs now.
                if (mConsentInformation!!.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
                ) {
                    mConsentForm?.show(
                        activity
                    ) {
                        // The next form is loaded before the callback runs, so mConsentForm holds
                        // a fresh form after this one has been used. The callback is then cleared, so
                        // that load does not call it again.
                        loadForm(activity)
                        mCallbackCheckConsent?.invoke()
                        mCallbackCheckConsent = null
                    }
                } else mCallbackCheckConsent?.invoke()
            },
            { mCallbackCheckConsent?.invoke() }
        )
    }

    /**
     * Destroys each stored native ad and then empties the list. Because nativeAds returns this
     * same list, callers see it empty at once.
     */
    fun destroyAds() {
        mNativeAds.forEach { it.destroy() }
        mNativeAds.clear()
    }

    /**
     * Loads an app open ad into mOpenAd. A failure only writes a log line.
     */
    override fun generateOpenAd() {
        AppOpenAd.load(activity, MyAdsUtils.ADMOB_OPEN_ID, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                if (Timber.treeCount > 0) Timber.d("open ad loaded")
                mOpenAd = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                if (Timber.treeCount > 0) Timber.e("open ad failed to load: ${adError.message}")
            }
        })
    }
}
