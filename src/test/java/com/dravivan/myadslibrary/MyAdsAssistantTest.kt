/*
 * Robolectric tests of the ads assistant working over a real MyAdManager. Tests set MyAdsUtils ids
 * and the PRIMARY_ADS order, call an assistant load, and idle the main looper so that queued
 * callbacks run. They then check which network's view or ad ended up in a layout, list or dialog,
 * what rewards were paid, and how often the tap listener ran. MyAdsUtils holds shared mutable
 * state, so setUp resets it before every test.
 */
package com.dravivan.myadslibrary

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.dravivan.myadslibrary.MyAdsUtils.ADMOB
import com.dravivan.myadslibrary.MyAdsUtils.STARTAPP
import com.dravivan.myadslibrary.MyAdsUtils.UNITY
import com.dravivan.myadslibrary.adsmanager.MyAdManager
import com.evnetix.rock.metal.band.wallpaper.AppTestBase
import com.evnetix.rock.metal.band.wallpaper.TestScreen
import com.evnetix.rock.metal.band.wallpaper.databinding.DialogRateBinding
import com.evnetix.rock.metal.band.wallpaper.idleUntil
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.startapp.sdk.ads.banner.Banner
import com.unity3d.services.banners.BannerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class MyAdsAssistantTest : AppTestBase() {

    /**
     * The ad unit id the tests use where a load is expected to succeed; they put "not-an-ad-unit"
     * where a load must fail.
     */
    private val valid = "ca-app-pub-3940256099942544/1033173712"
    private lateinit var activity: TestScreen
    private lateinit var manager: MyAdManager
    /**
     * Counts tap listener calls, so assertions can show that the click action ran whether or not
     * an ad was shown.
     */
    private var taps = 0
    private val tap = object : OnAppItemClickListener {
        override fun onItemClicked() {
            taps++
        }
    }

    @Before
    fun setUp() {
        MyAdsUtils.apply {
            // Network order the tests expect to be tried, AdMob first unless a test reorders it.
            PRIMARY_ADS = listOf(ADMOB, STARTAPP, UNITY)
            STARTAPP_APP_ID = ""
            UNITY_ID = ""
            ADMOB_BANNER_ID = valid
            ADMOB_INTERSTITIAL_ID = valid
            ADMOB_NATIVE_ID = valid
            ADMOB_REWARDED_ID = valid
            ADMOB_REWARDED_INTERSTITIAL_ID = valid
            ADMOB_OPEN_ID = valid
            INTERSTITIAL_INTERVAL = 3
            UNITY_BANNER = "Banner_Android"
            UNITY_INTERSTITIAL = "Interstitial_Android"
            UNITY_REWARDED = "Rewarded_Android"
        }
        // setup() drives the activity through create, start and resume, so it can host ad views.
        activity = Robolectric.buildActivity(TestScreen::class.java).setup().get()
        manager = MyAdManager(activity)
        MyAdsAssistant.initManager(manager)
    }

    /** Starts the networks that PRIMARY_ADS and the ids name, as the launcher does. */
    private fun startNetworks(startAppId: String = "", unityId: String = "") {
        MyAdsUtils.STARTAPP_APP_ID = startAppId
        MyAdsUtils.UNITY_ID = unityId
        MyAds.initStartAppAndUnity(activity)
    }

    /**
     * Runs the tasks queued on the paused main looper; ad callbacks posted there take effect only
     * after this.
     */
    private fun idle() = ShadowLooper.idleMainLooper()

    @Test
    fun consentCheckCallsBackWithoutAFormOutsideTheEea() {
        var calls = 0
        MyAdsAssistant.checkGDPRAdmob(activity) { calls++ }
        // idleUntil waits for the first call. The extra idle then runs anything still queued, so
        // the count of 1 shows that the callback fires exactly once.
        idleUntil { calls > 0 }
        idle()
        assertEquals(1, calls)
        val consent = UserMessagingPlatform.getConsentInformation(activity)
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
    }

    @Test
    fun interstitialShowsOnEveryIntervalthTapOrWhenForcedAndEveryTapRuns() {
        // AdMob alone, so the state of mInterstitialAd alone shows whether an ad was shown.
        MyAdsUtils.PRIMARY_ADS = listOf(ADMOB)
        MyAdsAssistant.generateInterstitialAds()
        idle()
        // Trace with INTERSTITIAL_INTERVAL 3: calls 0, 3 and 6 find a loaded ad and clear it,
        // while calls 1, 2, 4 and 5 leave it in place. The idle after each call lets a replacement
        // load before the next one, which is why 3 and 6 can show again.
        val shown = (0..6).filter {
            activity.showInterstitialAd(tap)
            // Read before idling: the test expects a shown ad to be cleared at once and its
            // replacement to arrive only during idle().
            val wasShown = manager.admobManager.mInterstitialAd == null
            idle()
            wasShown
        }
        assertEquals(listOf(0, 3, 6), shown)
        assertEquals(7, taps)

        // Keeps the ad about to be shown, so it can be put back below as one already used.
        val used = manager.admobManager.mInterstitialAd
        // This is the eighth call, which falls between due calls 6 and 9, so only forceShow makes
        // it show.
        activity.showInterstitialAd(tap, forceShow = true)
        assertNull(manager.admobManager.mInterstitialAd)
        assertEquals(8, taps)

        // A stale ad fails to show: it is dropped and the tap still runs.
        manager.admobManager.mInterstitialAd = used
        activity.showInterstitialAd(tap, forceShow = true)
        assertNull(manager.admobManager.mInterstitialAd)
        assertEquals(9, taps)
    }

    @Test
    fun interstitialChainFallsBackAdmobStartAppUnityAndTheTapAlwaysRuns() {
        // A malformed id makes every AdMob interstitial load in this test fail.
        MyAdsUtils.ADMOB_INTERSTITIAL_ID = "not-an-ad-unit"
        // Admob fails to load, so StartApp loads and shows.
        startNetworks(startAppId = "201234567")
        MyAdsAssistant.generateInterstitialAds()
        idle()
        activity.showInterstitialAd(tap)
        assertEquals(1, taps)

        // Neither Admob nor StartApp loads: Unity's interstitial, loaded by the fallback, shows.
        startNetworks(unityId = "4012345")
        // A fresh manager is registered, so nothing loaded in the first step carries over; the
        // networks were restarted with only a Unity id given.
        MyAdManager(activity).also { manager = it; MyAdsAssistant.initManager(it) }
        MyAdsAssistant.generateInterstitialAds()
        idle()
        activity.showInterstitialAd(tap, forceShow = true)
        assertEquals(2, taps)

        // Nothing loads at all.
        MyAdsUtils.UNITY_INTERSTITIAL = ""
        MyAdsAssistant.initManager(MyAdManager(activity))
        MyAdsAssistant.generateInterstitialAds()
        idle()
        activity.showInterstitialAd(tap, forceShow = true)
        // Three calls, three taps: the tap runs even when no network has an ad.
        assertEquals(3, taps)
    }

    @Test
    fun bannerGoesIntoTheLayoutFromThePrimaryNetworkOrTheNextOne() {
        val layout = LinearLayoutCompat(activity)
        MyAdsAssistant.createBannerAds(activity, layout)
        idle()
        // The loaded banner view is expected as the layout's first child.
        assertTrue(layout.getChildAt(0) is AdView)

        MyAdsUtils.ADMOB_BANNER_ID = "not-an-ad-unit"
        startNetworks(startAppId = "201234567")
        MyAdsAssistant.createBannerAds(activity, layout)
        idle()
        idle()
        // The same layout is reused. A count of 1, with a StartApp Banner as that child, shows
        // that the layout ends holding only the fallback banner.
        assertEquals(1, layout.childCount)
        assertTrue(layout.getChildAt(0) is Banner)
        assertEquals(View.VISIBLE, layout.visibility)
    }

    @Test
    fun nativeAdsLoadWithFallbackAndShowInListBothWays() {
        MyAdsUtils.ADMOB_NATIVE_ID = ""
        MyAdsAssistant.loadNativeAd()
        assertTrue(manager.admobManager.nativeAds.isEmpty())

        MyAdsUtils.ADMOB_NATIVE_ID = "not-an-ad-unit"
        startNetworks(startAppId = "201234567")
        MyAdsAssistant.loadNativeAd()
        idle()
        idle()
        val adapter = GroupAdapter<GroupieViewHolder>()
        MyAdsAssistant.showNativeInList(adapter)
        // Exactly one item is expected, using the StartApp native layout.
        assertEquals(listOf(R.layout.native_startapp_layout), (0 until adapter.itemCount).map(adapter::getItemViewType))
        var startAppAd: Any? = null
        // The lambda form receives the ad objects themselves: google, an ignored middle one, and
        // startApp. Preferring startApp makes the check see the StartApp ad.
        MyAdsAssistant.showNativeInList { google, _, startApp -> startAppAd = startApp ?: google }
        // An identity check: the item must hand over the first ad in the StartApp manager's list
        // itself.
        assertTrue(startAppAd === manager.startIoManager.nativeAds!![0])

        MyAdsUtils.ADMOB_NATIVE_ID = valid
        MyAdsAssistant.loadNativeAd()
        idle()
        // A valid id yields three AdMob native ads per load, the count checked here and in the
        // last test.
        assertEquals(3, manager.admobManager.nativeAds.size)
        MyAdsAssistant.showNativeInList(adapter)
        // With AdMob ads loaded, the adapter's second item is an AdMob native row.
        assertEquals(R.layout.item_row_native_ad, adapter.getItemViewType(1))
        var googleAd: Any? = null
        MyAdsAssistant.showNativeInList { google, _, startApp -> googleAd = google ?: startApp }
        // Only membership is checked, so which of the three AdMob ads is handed over is left open.
        assertTrue(googleAd in manager.admobManager.nativeAds)
    }

    @Test
    fun exitDialogShowsTheFirstNetworkWithANativeAd() {
        val dialog = DialogRateBinding.inflate(activity.layoutInflater)
        // STARTAPP first, so the StartApp view is expected to be filled and shown while the AdMob
        // view is hidden.
        MyAdsUtils.PRIMARY_ADS = listOf(STARTAPP, ADMOB)
        startNetworks(startAppId = "201234567")
        MyAdsAssistant.loadNativeAd()
        idle()
        MyAdsAssistant.showNativeDialogExit(dialog.layoutNative.root, dialog.layoutNativeStartapp.root)
        val startApp = dialog.layoutNativeStartapp
        val ad = manager.startIoManager.nativeAdsDialog!![0]
        assertEquals(View.VISIBLE, startApp.root.visibility)
        assertEquals(ad.title, startApp.nativeTitle.text.toString())
        assertEquals(ad.description, startApp.nativeText.text.toString())
        // Only the call to action is compared with a literal, "Install", rather than with a field
        // of the ad.
        assertEquals("Install", startApp.nativeCta.text.toString())
        // The ad must be registered on the StartApp root view itself.
        assertTrue(ad.registeredView === startApp.root)
        assertEquals(View.GONE, dialog.layoutNative.root.visibility)

        // Order flipped: after a fresh load with ADMOB first, the NativeAdView must carry the ad
        // and show its headline, body, call to action and star rating.
        MyAdsUtils.PRIMARY_ADS = listOf(ADMOB, STARTAPP)
        MyAdsAssistant.loadNativeAd()
        idle()
        MyAdsAssistant.showNativeDialogExit(dialog.layoutNative.root, dialog.layoutNativeStartapp.root)
        val google = dialog.layoutNative
        val nativeAd = google.root.nativeAd!!
        assertEquals(View.VISIBLE, google.root.visibility)
        assertEquals(nativeAd.headline, google.adHeadline.text.toString())
        assertEquals(nativeAd.body, google.adBody.text.toString())
        assertEquals(nativeAd.callToAction, google.adCallToAction.text.toString())
        // starRating is a Double while RatingBar.rating is a Float, so the expected value is
        // converted before comparing.
        assertEquals(nativeAd.starRating!!.toFloat(), google.adStars.rating)
        assertTrue(nativeAd in manager.admobManager.nativeAds)
    }

    @Test
    fun rewardedAdsPayTheRewardOrFallBackToUnity() {
        val rewards = mutableListOf<Pair<Boolean, Int>>()
        MyAdsAssistant.loadRewardedAd()
        idle()
        val used = manager.admobManager.mRewardedAd
        MyAdsAssistant.showRewardedAd({ earned, amount -> rewards += earned to amount }, tap)
        // The first show pays a single reward with earned true and amount 1.
        assertEquals(listOf(true to 1), rewards)

        // A stale ad fails to show and is replaced; with STARTAPP first, the provider after it shows.
        idle()
        manager.admobManager.mRewardedAd = used
        MyAdsAssistant.showRewardedAd({ earned, amount -> rewards += earned to amount }, tap)
        idle()
        MyAdsUtils.PRIMARY_ADS = listOf(STARTAPP, ADMOB)
        MyAdsAssistant.showRewardedAd({ earned, amount -> rewards += earned to amount }, tap)
        // Three shows so far but only two rewards: the stale show adds nothing, and with STARTAPP
        // first the provider after it pays the second reward.
        assertEquals(listOf(true to 1, true to 1), rewards)

        MyAdsUtils.ADMOB_REWARDED_ID = "not-an-ad-unit"
        MyAdsUtils.PRIMARY_ADS = listOf(ADMOB, STARTAPP, UNITY)
        startNetworks(unityId = "4012345")
        MyAdsAssistant.initManager(MyAdManager(activity))
        MyAdsAssistant.loadRewardedAd()
        idle()
        MyAdsAssistant.showRewardedAd({ earned, amount -> rewards += earned to amount }, tap)
        // With AdMob failing and Unity just started, this show records earned false with amount 0.
        assertEquals(false to 0, rewards.last())
        idle()
        MyAdsUtils.PRIMARY_ADS = listOf(UNITY)
        MyAdsAssistant.showRewardedAd({ earned, amount -> rewards += earned to amount }, tap)
        // After another idle, and with UNITY alone in the order, the show pays earned true with
        // amount 1.
        assertEquals(true to 1, rewards.last())
        // None of the five rewarded shows runs the tap listener.
        assertEquals(0, taps)
    }

    @Test
    fun rewardedInterstitialPaysTheRewardOrRunsTheTap() {
        val rewards = mutableListOf<Int>()
        MyAdsAssistant.loadRewardedInterAd()
        idle()
        MyAdsAssistant.showRewardedInterAd({ rewards += it }, tap)
        assertEquals(listOf(1), rewards)
        // A loaded ad pays amount 1 to onRewarded and does not call the tap.
        assertEquals(0, taps)

        // Shown again before the next ad has loaded: the tap runs instead.
        MyAdsAssistant.showRewardedInterAd({ rewards += it }, tap)
        assertEquals(listOf(1), rewards)
        assertEquals(1, taps)
    }

    @Test
    fun unityProviderInitsAndServesBannerInterstitialAndFallsBack() {
        MyAdsUtils.PRIMARY_ADS = listOf(UNITY, ADMOB)
        startNetworks(unityId = "4012345")
        val layout = LinearLayoutCompat(activity)
        MyAdsAssistant.createBannerAds(activity, layout)
        idle()
        // With UNITY first, the banner slot holds Unity's BannerView.
        assertTrue(layout.getChildAt(0) is BannerView)

        MyAdsAssistant.generateInterstitialAds()
        idle()
        activity.showInterstitialAd(tap)
        // The tap runs once whether or not the Unity interstitial appeared.
        assertEquals(1, taps)

        MyAdsUtils.UNITY_BANNER = ""
        MyAdsAssistant.createBannerAds(activity, layout)
        idle()
        idle()
        // With this placement the test expects Unity's banner to fail, so AdMob, next in
        // PRIMARY_ADS, fills the layout.
        assertTrue(layout.getChildAt(0) is AdView)
    }

    @Test
    fun openAdLoadsForTheOpenIdAndDestroyDropsNativeAds() {
        manager.admobManager.generateOpenAd()
        idle()
        // Called on the AdMob manager directly, bypassing the assistant; after one idle mOpenAd
        // must be set.
        assertNotNull(manager.admobManager.mOpenAd)

        manager.admobManager.generateNativeAd(object : LoadNativeAdCallback {
            override fun onFailed(msg: String) {}
        })
        idle()
        assertEquals(3, manager.admobManager.nativeAds.size)
        manager.admobManager.destroyAds()
        // One generateNativeAd call yields three ads, and destroyAds must leave the list empty.
        assertTrue(manager.admobManager.nativeAds.isEmpty())
    }
}
