/*
 * Launches MainActivity against a local HTTP server or a failing URL, then checks what the config
 * fetch leaves in global state. Each case sets AdsUtils.ADS_JSON_URL, builds the activity and
 * waits for AdsJsonViewModel.adsJson to hold a state. It then compares that state, the config
 * globals and the AdsUtils fields with the served JSON. Whether the fetch succeeds or fails, the
 * AdsUtils values must end up copied into MyAdsUtils, and the ads library's consent step must
 * finish.
 */
package com.evnetix.rock.metal.band.wallpaper

import android.os.Looper
import com.dravivan.myadslibrary.MyAdsUtils
import com.evnetix.rock.metal.band.wallpaper.config.ALBUM
import com.evnetix.rock.metal.band.wallpaper.config.AdsUtils
import com.evnetix.rock.metal.band.wallpaper.config.INIT_JUMLAH_PHOTO_PER_ALBUM
import com.evnetix.rock.metal.band.wallpaper.config.USERNAME
import com.evnetix.rock.metal.band.wallpaper.data.remote.response.AdsJsonResponse
import com.evnetix.rock.metal.band.wallpaper.presentation.main.MainActivity
import com.evnetix.rock.metal.band.wallpaper.presentation.state.UiState
import com.evnetix.rock.metal.band.wallpaper.presentation.viewmodel.AdsJsonViewModel
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class LaunchTest : AppTestBase() {

    /**
     * The path is relative to the working directory, so the tests find the served file only when
     * run from the project root.
     */
    private val servedJson = File("stubs/ads.json").readText()

    /** Launches the launcher activity and waits for the config fetch to end. */
    private fun launch(url: String): Pair<MainActivity, UiState<AdsJsonResponse>?> {
        // The URL is set before the activity is built, so the launch fetches from this test's URL.
        AdsUtils.ADS_JSON_URL = url
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.getViewModel<AdsJsonViewModel>()
        // Waits for any state, Success or Error. The extra idle then runs main-thread work queued
        // meanwhile, such as callbacks that the ad stubs post to the main looper.
        idleUntil { viewModel.adsJson.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        return activity to viewModel.adsJson.value
    }

    private fun assertAdsLibraryStarted(activity: MainActivity) {
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val consent = UserMessagingPlatform.getConsentInformation(activity)
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
    }

    /**
     * The order matches the MyAdsUtils list below and the expected list in the first test field by
     * field, so reordering one list alone breaks those equality checks.
     */
    private fun adsUtilsValues() = AdsUtils.run {
        listOf(ADMOB_BANNER_ID, ADMOB_INTERSTITIAL_ID, ADMOB_NATIVE_ID, ADMOB_OPEN_ID, ADMOB_HPK_1, ADMOB_HPK_2,
            ADMOB_HPK_3, ADMOB_HPK_4, ADMOB_HPK_5, STARTAPP_APP_ID, UNITY_ID, UNITY_BANNER, UNITY_INTERSTITIAL)
    }

    private fun assertAdsUtilsCopiedIntoMyAdsUtils() {
        assertEquals(AdsUtils.PRIMARY_ADS, MyAdsUtils.PRIMARY_ADS)
        assertEquals(
            adsUtilsValues(),
            listOf(MyAdsUtils.ADMOB_BANNER_ID, MyAdsUtils.ADMOB_INTERSTITIAL_ID, MyAdsUtils.ADMOB_NATIVE_ID, MyAdsUtils.ADMOB_OPEN_ID,
                MyAdsUtils.ADMOB_HPK_1, MyAdsUtils.ADMOB_HPK_2, MyAdsUtils.ADMOB_HPK_3, MyAdsUtils.ADMOB_HPK_4, MyAdsUtils.ADMOB_HPK_5,
                MyAdsUtils.STARTAPP_APP_ID, MyAdsUtils.UNITY_ID, MyAdsUtils.UNITY_BANNER, MyAdsUtils.UNITY_INTERSTITIAL)
        )
        assertEquals(AdsUtils.INTERSTITIAL_INTERVAL, MyAdsUtils.INTERSTITIAL_INTERVAL)
    }

    @Test
    fun launchAppliesTheServedConfigAndStartsTheAdsLibrary() {
        // Parsed with plain Gson from the very text the server sends, so the Success check holds
        // only if the app decodes the served bytes to an equal response.
        val expected = Gson().fromJson(servedJson, AdsJsonResponse::class.java)
        val server = serveJson(servedJson.toByteArray())
        try {
            val (activity, state) = launch(server.url())
            assertEquals(UiState.Success(expected), state)
            assertEquals(expected.username, USERNAME)
            assertEquals(expected.album, ALBUM)
            assertEquals(expected.initJumlahPhoto, INIT_JUMLAH_PHOTO_PER_ALBUM)
            assertEquals(expected.listAds, AdsUtils.PRIMARY_ADS)
            assertEquals(expected.interstitialInverval, AdsUtils.INTERSTITIAL_INTERVAL)
            assertEquals(
                listOf(expected.admobBannerId, expected.admobInterstitialId, expected.admobNativeId, expected.admobOpenAppId,
                    expected.admobHpk1, expected.admobHpk2, expected.admobHpk3, expected.admobHpk4, expected.admobHpk5,
                    expected.startappAppId, expected.unityId, expected.unityBanner, expected.unityInterstitial),
                adsUtilsValues()
            )
            assertAdsUtilsCopiedIntoMyAdsUtils()
            assertAdsLibraryStarted(activity)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun zeroInitJumlahPhotoKeepsTheCurrentCount() {
        INIT_JUMLAH_PHOTO_PER_ALBUM = 1000
        // The replace needs the exact text "initJumlahPhoto": 20 in stubs/ads.json, or 20 is
        // served instead. Starting from 1000 shows that a served 0 leaves the count untouched
        // rather than setting it.
        val server = serveJson(servedJson.replace("\"initJumlahPhoto\": 20", "\"initJumlahPhoto\": 0").toByteArray())
        try {
            assertTrue(launch(server.url()).second is UiState.Success)
            assertEquals(1000, INIT_JUMLAH_PHOTO_PER_ALBUM)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun emptyOrUnreachableUrlPostsErrorAndStillStartsTheAdsLibrary() {
        // An empty URL and a loopback URL on port 1 must both end in UiState.Error.
        for (url in listOf("", "http://127.0.0.1:1/ads.json")) {
            // Embedding the URL gives each pass its own banner id, e.g. "ca-app-pub-1/" for the
            // empty URL. The check below then proves MyAdsUtils got this pass's value and not the
            // previous one.
            AdsUtils.ADMOB_BANNER_ID = "ca-app-pub-1/$url"
            AdsUtils.PRIMARY_ADS = listOf(AdsUtils.STARTAPP, AdsUtils.ADMOB)
            val (activity, state) = launch(url)
            assertTrue(state is UiState.Error)
            assertAdsUtilsCopiedIntoMyAdsUtils()
            assertEquals("ca-app-pub-1/$url", MyAdsUtils.ADMOB_BANNER_ID)
            assertAdsLibraryStarted(activity)
        }
    }
}
