/*
 * Routes ad requests across AdMob, StartApp and Unity in the order given by
 * MyAdsUtils.PRIMARY_ADS. The first entry picks the provider that loads or shows. When a provider
 * fails, createBackupAds (for loading) or showInterstitialBackup (for showing) looks up the entry
 * listed after it and tries that one, so a failure can run down the whole list. Most methods read
 * the shared mAdManager without checking it, so initManager must run first; only createBannerAds
 * and showInterstitial build it themselves. mOnAppItemClickListener holds the click action of the
 * latest show call, and the close callbacks of interstitial and rewarded-interstitial ads run it.
 */
package com.dravivan.myadslibrary

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.dravivan.myadslibrary.adsmanager.MyAdManager
import com.dravivan.myadslibrary.ext.visible
import com.dravivan.myadslibrary.nativeitem.NativeAdItem
import com.dravivan.myadslibrary.nativeitem.StartAppNativeItem
import com.dravivan.myadslibrary.utils.PreferencesHelper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import timber.log.Timber

/**
 * Global singleton, so the manager, the listener and the fallback chain are shared by every caller
 * in the process.
 */
object MyAdsAssistant {
    /**
     * lateinit, so reading it before initManager, createBannerAds or showInterstitial has set it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdManager: MyAdManager
    /**
     * One slot for the whole object: showRewardedInterAd, showRewardedAd and showInterstitial each
     * overwrite it, so a close callback runs the action of the most recent of those calls.
     */
    private var mOnAppItemClickListener: OnAppItemClickListener? = null

    /**
     * Replaces any manager set earlier, including one built lazily by createBannerAds or
     * showInterstitial.
     */
    fun initManager(myAdManager: MyAdManager) {
        mAdManager = myAdManager
    }

    /**
     * Lets callers check before calling methods that use mAdManager without the guard that
     * createBannerAds and showInterstitial have.
     */
    fun isAdManagerHasInitialized(): Boolean {
        return ::mAdManager.isInitialized
    }

    /**
     * Needs mAdManager set; when the callback runs is left to the AdMob manager.
     */
    fun checkGDPRAdmob(activity: Activity, callback: () -> Unit) {
        mAdManager.admobManager.checkGDPR(activity, callback)
    }

    fun loadNativeAd() {
        // Only the first entry is read, so PRIMARY_ADS must not be empty. Any name other than the
        // three listed does nothing. Unity has no native format here, so UNITY goes straight to
        // the provider after it.
        when (MyAdsUtils.PRIMARY_ADS[0]) {
            "ADMOB" -> {
                //region Admob
                if (MyAdsUtils.ADMOB_NATIVE_ID.isNotEmpty()) {
                    loadNativeAdmob()
                }
                //endregion
            }
            "STARTAPP" -> {
                //region startapp
                if (MyAdsUtils.STARTAPP_APP_ID.isNotEmpty()) {
                    loadNativeStartApp()
                }
                //endregion
            }
            "UNITY" -> {
                //unity
                createBackupAds(AD_TYPE.NATIVE, "UNITY")
            }
        }
    }

    /**
     * A load failure is logged and the native load moves to the provider after ADMOB, for example
     * STARTAPP in ["ADMOB","STARTAPP"].
     */
    private fun loadNativeAdmob() {
        mAdManager.admobManager.generateNativeAd(object : LoadNativeAdCallback {
            override fun onFailed(msg: String) {
                if (Timber.treeCount > 0) Timber.e(msg)
                createBackupAds(AD_TYPE.NATIVE, "ADMOB")
            }
        })
    }

    private fun loadNativeStartApp() {
        // The empty callback means a StartApp native failure triggers no fallback.
        mAdManager.startIoManager.loadNativeStartApp { }
    }

    fun loadRewardedInterAd() {
        //region admob
        if (MyAdsUtils.ADMOB_REWARDED_INTERSTITIAL_ID.isNotEmpty()) {
            // Failures are only logged; unlike banners and interstitials, no other provider is
            // tried.
            mAdManager.admobManager.generateRewardedInterstitialAd(object : OnRewardedInterstitialLoadListener {
                override fun onFailed(msg: String) {
                    if (Timber.treeCount > 0) Timber.e(msg)
                }
            })
        }
        //endregion
    }

    /**
     * Stores the listener first, so the dismissal lambda below runs this call's click action. The
     * reward amount goes to onRewarded unchanged.
     */
    fun showRewardedInterAd(onRewarded: (Int) -> Unit, listener: OnAppItemClickListener) {
        mOnAppItemClickListener = listener
        //region admob
        mAdManager.admobManager.showRewardedInterstitialAd(
            { amount -> onRewarded(amount) },
            { mOnAppItemClickListener?.onItemClicked() }
        )
        //endregion
    }

    fun loadRewardedAd() {
        //region admob
        if (MyAdsUtils.ADMOB_REWARDED_ID.isNotEmpty()) {
            // As with the rewarded interstitial, a failure is only logged and nothing else is
            // loaded.
            mAdManager.admobManager.generateRewardedAd(object : OnRewardedAdLoadListener {
                override fun onFailed(msg: String) {
                    if (Timber.treeCount > 0) Timber.e(msg)
                }
            })
        }
        //endregion
    }

    fun showRewardedAd(callback: (Boolean, Int) -> (Unit), listener: OnAppItemClickListener) {
        mOnAppItemClickListener = listener
        // A Unity-first list never touches AdMob here. For example, ["STARTAPP","UNITY"] runs
        // showRewardedUnity as a backup; if it fails, the callback gets (false, 0) and no further
        // provider is loaded.
        when (MyAdsUtils.PRIMARY_ADS[0]) {
            "ADMOB" -> {
                showRewardedAdmob(callback, false)
            }
            "UNITY" -> {
                //unity
                showRewardedUnity(callback, false)
            }
            "STARTAPP" -> {
                // StartApp has no rewarded format here, so the provider after it shows as the
                // backup.
                when (MyAdsUtils.PRIMARY_ADS.getOrNull(1)) {
                    "ADMOB" -> showRewardedAdmob(callback, true)
                    "UNITY" -> showRewardedUnity(callback, true)
                    else -> callback(false, 0)
                }
            }
        }
    }

    /**
     * isBackUp stops a failure from loading another provider's rewarded ad, which keeps a backup
     * attempt from chaining onward.
     */
    private fun showRewardedAdmob(callback: (Boolean, Int) -> (Unit), isBackUp: Boolean) {
        if (MyAdsUtils.ADMOB_REWARDED_ID.isNotEmpty()) {
            mAdManager.admobManager.showRewardedAd(object : OnShowRewardedAdListener {
                override fun onRewarded(amount: Int) {
                    callback(true, amount)
                }

                override fun onFailed(msg: String) {
                    if (Timber.treeCount > 0) Timber.e(msg)
                    // With ADMOB first and UNITY next, this preloads the Unity rewarded placement
                    // for a later call. With STARTAPP next, the search moves on past STARTAPP. The
                    // current call still reports failure on the next line.
                    if (!isBackUp) createBackupAds(AD_TYPE.REWARDED, "ADMOB")
                    callback(false, 0)
                }
            })
        }
    }

    /**
     * Scans PRIMARY_ADS in order and adds at most one item. The return exits the whole function
     * from inside the inline forEach, so the first provider with a cached ad wins. UNITY entries
     * are skipped. If nothing is cached, the adapter is left as it is.
     */
    fun showNativeInList(groupAdapter: GroupAdapter<GroupieViewHolder>) {
        MyAdsUtils.PRIMARY_ADS.forEach { ads ->
            //region Admob
            if (ads == "ADMOB") {
                // A random pick from the loaded AdMob natives, so repeated lists can show
                // different ads.
                if (mAdManager.admobManager.nativeAds.isNotEmpty()) {
                    groupAdapter.add(
                        NativeAdItem(mAdManager.admobManager.nativeAds.random())
                    )
                    return
                }
            }
            //endregion
            //region Startapp
            else if (ads == "STARTAPP") {
                // A non-null StartApp list counts as available, and its first ad is used.
                mAdManager.startIoManager.nativeAds?.let {
                    groupAdapter.add(StartAppNativeItem(it[0]))
                    return
                }
            }
            //endregion
        }
    }

    /**
     * Uses the same selection as the adapter overload but passes the ad to the caller. Only one of
     * the three slots is non-null, and the Facebook slot is always null here. The callback is not
     * called when no ad is cached.
     */
    fun showNativeInList(
        callback: (
            ggNativeAd: NativeAd?,
            fbNativeAd: com.facebook.ads.NativeAd?,
            stNativeAd: NativeAdDetails?
        ) -> (Unit)
    ) {
        MyAdsUtils.PRIMARY_ADS.forEach { ads ->
            //region Admob
            if (ads == "ADMOB") {
                if (mAdManager.admobManager.nativeAds.isNotEmpty()) {
                    callback(mAdManager.admobManager.nativeAds.random(), null, null)
                    return
                }
            }
            //endregion
            //region Startapp
            else if (ads == "STARTAPP") {
                mAdManager.startIoManager.nativeAds?.let {
                    callback(null, null, it[0])
                    return
                }
            }
            //endregion
        }
    }

    /**
     * The first provider in PRIMARY_ADS with a cached ad fills the dialog. The two views must be a
     * NativeAdView and a RelativeLayout, because they are cast before use.
     */
    fun showNativeDialogExit(unifiedNativeAdView: View, startAppContainer: View) {
        MyAdsUtils.PRIMARY_ADS.forEach { ads ->
            //region admob
            if (ads == "ADMOB") {
                if (mAdManager.admobManager.nativeAds.isNotEmpty()) {
                    // Only the AdMob view is made visible here; the StartApp container's
                    // visibility is left to the caller.
                    unifiedNativeAdView.visible()
                    mAdManager.admobManager.populateUnifiedNativeAdViewBig(
                        mAdManager.admobManager.nativeAds.random(),
                        unifiedNativeAdView as NativeAdView
                    )
                    return
                }
            }
            //endregion
            //region startApp
            if (ads == "STARTAPP") {
                // The dialog uses the separate nativeAdsDialog cache. return@forEach skips to the
                // next provider rather than leaving the function.
                if (mAdManager.startIoManager.nativeAdsDialog == null) return@forEach
                else {
                    mAdManager.startIoManager.populateNativeStartApp(startAppContainer as RelativeLayout)
                    return
                }
            }
            //endregion
        }
    }

    /**
     * Loads the given ad type from the provider listed right after [provider] in PRIMARY_ADS.
     */
    fun createBackupAds(
        type: AD_TYPE, provider: String, adLayout: LinearLayoutCompat? = null,
        context: Context? = null
    ) {
        // Only the first match of provider counts, because of the return below. Example with
        // ["ADMOB","UNITY","STARTAPP"] and a banner failing on ADMOB: the Unity banner loads. If
        // that fails, the StartApp banner loads. If that fails too, no entry follows, and the
        // chain stops.
        MyAdsUtils.PRIMARY_ADS.forEachIndexed { index, ads ->
            if (ads == provider && index + 1 < MyAdsUtils.PRIMARY_ADS.size && MyAdsUtils.PRIMARY_ADS[index + 1].isNotEmpty()) {
                when (MyAdsUtils.PRIMARY_ADS[index + 1]) {
                    "ADMOB" -> {
                        when (type) {
                            AD_TYPE.INTER -> {
                                generateInterstitialAdmobAd()
                            }
                            AD_TYPE.BANNER -> {
                                // For BANNER, adLayout must be passed; the !! throws otherwise.
                                createAdmobBanner(adLayout!!)
                            }
                            // An AdMob backup loads nothing for rewarded ads; those come only from
                            // loadRewardedAd.
                            AD_TYPE.REWARDED -> {
                            }
                            else -> {
                                // The branch taken for the other types, such as NATIVE.
                                loadNativeAdmob()
                            }
                        }
                    }
                    "STARTAPP" -> {
                        //startapp
                        when (type) {
                            AD_TYPE.INTER -> {
                                generateInterstitialStartAppAds()
                            }
                            AD_TYPE.BANNER -> {
                                createStartAppBanner(adLayout!!)
                            }
                            AD_TYPE.REWARDED -> {
                                // StartApp has no rewarded format, so the search continues with
                                // the entry after STARTAPP.
                                createBackupAds(AD_TYPE.REWARDED, "STARTAPP")
                            }
                            else -> {
                                loadNativeStartApp()
                            }
                        }
                    }
                    "UNITY" -> {
                        //unity
                        when (type) {
                            AD_TYPE.INTER -> {
                                generateInterstitialUnity()
                            }
                            AD_TYPE.BANNER -> {
                                createUnityBanner(adLayout!!)
                            }
                            AD_TYPE.REWARDED -> {
                                // This preloads only; the ad is shown later by showRewardedUnity.
                                loadRewardedUnity()
                            }
                            AD_TYPE.NATIVE -> {
                                // Unity has no native format, so the native load moves past UNITY
                                // to the next provider.
                                createBackupAds(AD_TYPE.NATIVE, "UNITY")
                            }
                            else -> {
                            }
                        }
                    }
                }
                // Ends both the loop and the function once the provider is found.
                return
            }

        }
    }

    /**
     * If the manager is not set yet, this call only builds it from activity and loads no banner; a
     * later call loads it. Any failure then falls back through createBackupAds with the same
     * adLayout.
     */
    fun createBannerAds(activity: Activity, adLayout: LinearLayoutCompat) {
        if (::mAdManager.isInitialized) {
            when (MyAdsUtils.PRIMARY_ADS[0]) {
                "ADMOB" -> {
                    // admob banner
                    createAdmobBanner(adLayout)
                }
                "STARTAPP" -> {
                    // startIo
                    createStartAppBanner(adLayout)
                }
                "UNITY" -> {
                    // unity
                    createUnityBanner(adLayout)
                }
            }
        } else {
            mAdManager = MyAdManager(activity)
        }

    }

    private fun createAdmobBanner(adLayout: LinearLayoutCompat) {
        // An empty AdMob banner id skips the load and also skips any fallback.
        if (MyAdsUtils.ADMOB_BANNER_ID.isNotEmpty()) {
            mAdManager.admobManager.generateBannerAd(adLayout,
                object : OnBannerLoadListener {
                    override fun onFailed(msg: String) {
                        if (Timber.treeCount > 0) Timber.e(msg)
                        createBackupAds(AD_TYPE.BANNER, "ADMOB", adLayout)
                    }
                })
        }
    }

    private fun createUnityBanner(adLayout: LinearLayoutCompat) {
        // A fixed 320x50 banner on the manager's activity, so mAdManager must be set.
        val bannerView = BannerView(mAdManager.activity, MyAdsUtils.UNITY_BANNER, UnityBannerSize(320, 50))
        bannerView.listener = object : BannerView.IListener {
            override fun onBannerLoaded(bannerAdView: BannerView) {
                adLayout.visible()
                // Clears the layout first, so a reload or fallback leaves only one banner in it.
                adLayout.removeAllViews()
                adLayout.addView(bannerAdView)
            }

            override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
                if (Timber.treeCount > 0) Timber.e(errorInfo.errorMessage)
                createBackupAds(AD_TYPE.BANNER, "UNITY", adLayout)
            }
        }
        bannerView.load()
    }

    private fun createStartAppBanner(adLayout: LinearLayoutCompat) {
        // The StartApp app id stands in for a banner id; if it is empty, nothing loads.
        if (MyAdsUtils.STARTAPP_APP_ID.isNotEmpty()) {
            mAdManager.startIoManager.createBanner(adLayout,
                object : OnBannerLoadListener {
                    override fun onFailed(msg: String) {
                        if (Timber.treeCount > 0) Timber.e(msg)
                        createBackupAds(AD_TYPE.BANNER, "STARTAPP", adLayout)
                    }
                })
        }
    }

    /**
     * Only the first provider loads here, and only if its id is set. Fallback happens inside each
     * generator's failure callback.
     */
    fun generateInterstitialAds() {
        if (MyAdsUtils.PRIMARY_ADS[0] == "ADMOB") {
            //region admob
            if (MyAdsUtils.ADMOB_INTERSTITIAL_ID.isNotEmpty()) generateInterstitialAdmobAd()
            //endregion
        } else if (MyAdsUtils.PRIMARY_ADS[0] == "STARTAPP") {
            if (MyAdsUtils.STARTAPP_APP_ID.isNotEmpty()) generateInterstitialStartAppAds()
        } else if (MyAdsUtils.PRIMARY_ADS[0] == "UNITY") {
            if (MyAdsUtils.UNITY_ID.isNotEmpty()) generateInterstitialUnity()
        }
    }

    private fun generateInterstitialAdmobAd() {
        //region admob
        mAdManager.admobManager.generateInterstitialAd(object : OnInterLoadListener {
            override fun onFailed(msg: String) {
                if (Timber.treeCount > 0) Timber.e(msg)
                createBackupAds(AD_TYPE.INTER, "ADMOB")
            }

            // The click action runs after the ad closes, so navigation waits for the ad.
            override fun onClosed() {
                mOnAppItemClickListener?.onItemClicked()
            }
        })
        //endregion
    }

    fun generateInterstitialUnity() {
        loadUnity(MyAdsUtils.UNITY_INTERSTITIAL, AD_TYPE.INTER)
    }

    // Loads a Unity placement; a failure loads the same type from the provider after UNITY.
    private fun loadUnity(placement: String, type: AD_TYPE) {
        // The type argument decides what the fallback loads. A successful load is only logged;
        // UnityAds keeps the placement ready for UnityAds.show.
        UnityAds.load(placement, object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                if (Timber.treeCount > 0) Timber.d("unity $placementId loaded")
            }

            override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
                if (Timber.treeCount > 0) Timber.e(message)
                createBackupAds(type, "UNITY")
            }
        })
    }

    // Shows the Unity interstitial; once it closes the next one is loaded and the click action runs.
    private fun showInterstitialUnity(notShowing: () -> Unit) {
        UnityAds.show(mAdManager.activity, MyAdsUtils.UNITY_INTERSTITIAL, object : IUnityAdsShowListener {
            // Failure hands control to the caller, which continues the interstitial chain from
            // UNITY.
            override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
                notShowing()
            }

            override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
                // Preloads the next Unity interstitial before running the click action.
                generateInterstitialUnity()
                mOnAppItemClickListener?.onItemClicked()
            }
        })
    }

    private fun generateInterstitialStartAppAds() {
        //region startApp
        mAdManager.startIoManager.generateInterstitial(object : OnInterLoadListener {
            override fun onFailed(msg: String) {
                if (Timber.treeCount > 0) Timber.e(msg)
                // The same fallback as AdMob, but the search starts after STARTAPP.
                createBackupAds(AD_TYPE.INTER, "STARTAPP")
            }

            override fun onClosed() {
                mOnAppItemClickListener?.onItemClicked()
            }
        })
        //endregion
    }

    // Shows an interstitial only on every INTERSTITIAL_INTERVAL-th page click unless forced.
    private fun isDisplayInterAds(forceShow: Boolean = false): Boolean {
        if (forceShow) return true

        // Example with INTERSTITIAL_INTERVAL 3: stored counts 0, 3 and 6 show an ad, while 1, 2, 4
        // and 5 do not. The interval must not be zero, because % by zero throws.
        val pageCount = mAdManager.prefHelper.getInt(PreferencesHelper.PAGE_CLICKED_COUNT)
        return pageCount % MyAdsUtils.INTERSTITIAL_INTERVAL == 0
    }

    // Tries the interstitial of the provider listed after [provider]; without one, continues to the click action.
    private fun showInterstitialBackup(listener: OnAppItemClickListener, provider: String) {
        // If provider is not in PRIMARY_ADS, nothing happens and the listener is not called. If
        // provider is last or the next entry is empty, the click action runs directly.
        MyAdsUtils.PRIMARY_ADS.forEachIndexed { index, ads ->
            if (ads == provider) {
                // Each lambda handed to a show call below continues the chain from the provider it
                // was given. Example with ["UNITY","ADMOB"]: Unity fails, AdMob is tried, and once
                // AdMob is exhausted as the last entry, onItemClicked runs.
                if (index + 1 < MyAdsUtils.PRIMARY_ADS.size) {
                    if (MyAdsUtils.PRIMARY_ADS[index + 1].isNotEmpty()) {
                        when (MyAdsUtils.PRIMARY_ADS[index + 1]) {
                            "ADMOB" -> {
                                mAdManager.admobManager.showInterstitialAd {
                                    showInterstitialBackup(
                                        listener,
                                        "ADMOB"
                                    )
                                }
                            }
                            "STARTAPP" -> {
                                mAdManager.startIoManager.showInter {
                                    showInterstitialBackup(
                                        listener,
                                        "STARTAPP"
                                    )
                                }
                            }
                            "UNITY" -> {
                                showInterstitialUnity { showInterstitialBackup(listener, "UNITY") }
                            }
                            else -> listener.onItemClicked()
                        }
                        // Stops after the first matching entry, so a repeated provider name is not
                        // tried twice.
                        return
                    } else listener.onItemClicked()
                } else {
                    listener.onItemClicked()
                }

            }
        }
    }

    /**
     * The counter goes up on every call, forced or not: in the ad branch before showing, otherwise
     * after the click action. Example with interval 3: count 2 gives no ad and becomes 3, then the
     * next call shows an ad and stores 4.
     */
    fun showInterstitial(
        activity: Activity, forceShow: Boolean = false, listener: OnAppItemClickListener
    ) {
        mOnAppItemClickListener = listener
        if (::mAdManager.isInitialized) {
            if (isDisplayInterAds(forceShow)) {
                mAdManager.prefHelper.saveInt(
                    PreferencesHelper.PAGE_CLICKED_COUNT,
                    mAdManager.prefHelper.getInt(PreferencesHelper.PAGE_CLICKED_COUNT) + 1
                )
                // A first entry outside the three names skips ads and runs the click action at
                // once.
                if (MyAdsUtils.PRIMARY_ADS[0] == "ADMOB") {
                    mAdManager.admobManager.showInterstitialAd {
                        showInterstitialBackup(listener, "ADMOB")
                    }
                } else if (MyAdsUtils.PRIMARY_ADS[0] == "STARTAPP") {
                    mAdManager.startIoManager.showInter {
                        showInterstitialBackup(
                            listener,
                            "STARTAPP"
                        )
                    }
                } else if (MyAdsUtils.PRIMARY_ADS[0] == "UNITY") {
                    showInterstitialUnity { showInterstitialBackup(listener, "UNITY") }
                } else listener.onItemClicked()
            } else {
                listener.onItemClicked()
                mAdManager.prefHelper.saveInt(
                    PreferencesHelper.PAGE_CLICKED_COUNT,
                    mAdManager.prefHelper.getInt(PreferencesHelper.PAGE_CLICKED_COUNT) + 1
                )
            }
        } else {
            // On the first call the manager is only built; no ad is shown or counted.
            mAdManager = MyAdManager(activity)
        }
    }

    /**
     * isBackUp has the same role as in showRewardedAdmob: a backup failure loads nothing further
     * and just reports (false, 0).
     */
    internal fun showRewardedUnity(callback: (Boolean, Int) -> (Unit), isBackUp: Boolean) {
        UnityAds.show(mAdManager.activity, MyAdsUtils.UNITY_REWARDED, object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
                if (Timber.treeCount > 0) Timber.e(message)
                if (!isBackUp) createBackupAds(AD_TYPE.REWARDED, "UNITY")
                callback(false, 0)
            }

            override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
                // Reloads right away, so the next rewarded request has a placement ready whatever
                // the outcome of this one.
                loadRewardedUnity()
                // Unity reports no amount: a watched video earns 1, a skipped one nothing.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) callback(true, 1) else callback(false, 0)
            }
        })
    }

    /**
     * A load failure goes through createBackupAds with REWARDED, starting after UNITY.
     */
    fun loadRewardedUnity() {
        loadUnity(MyAdsUtils.UNITY_REWARDED, AD_TYPE.REWARDED)
    }
}
