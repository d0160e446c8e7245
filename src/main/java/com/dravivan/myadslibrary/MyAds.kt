/*
 * Starts the ad SDKs from a companion object that needs no instance. init starts Google Mobile Ads
 * and, once its asynchronous startup finishes, logs each adapter's description and latency; it
 * also turns off the StartApp splash and plants a Timber debug tree. initStartAppAndUnity is a
 * separate step that reads the MyAdsUtils settings at call time, so those settings must be
 * assigned before it runs.
 */
package com.dravivan.myadslibrary

import android.content.Context
import android.util.Log
import com.dravivan.myadslibrary.MyAdsUtils.PRIMARY_ADS
import com.dravivan.myadslibrary.MyAdsUtils.STARTAPP
import com.dravivan.myadslibrary.MyAdsUtils.STARTAPP_APP_ID
import com.dravivan.myadslibrary.MyAdsUtils.UNITY
import com.dravivan.myadslibrary.MyAdsUtils.UNITY_ID
import com.google.android.gms.ads.MobileAds
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds
import timber.log.Timber

class MyAds {

    companion object {

        fun init(context: Context) {

            MobileAds.initialize(context) { initializationStatus ->
                val statusMap = initializationStatus.adapterStatusMap
                for (adapterClass in statusMap.keys) {
                    val status = statusMap[adapterClass]
                    Log.d(
                        "MyAds", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status!!.description, status.latency
                        )
                    )
                }
            }

            StartAppAd.disableSplash()
            // Lets the Timber.d calls in StartAppManager reach logcat.
            Timber.plant(Timber.DebugTree())
        }

        fun initStartAppAndUnity(context: Context) {
            //init startapp
            if (STARTAPP_APP_ID.isNotEmpty()) {
                // A network starts only if it has a non-empty ID and is listed in PRIMARY_ADS. The
                // default PRIMARY_ADS is listOf(ADMOB), so neither StartApp nor Unity starts
                // unless the caller changes that list first.
                if (PRIMARY_ADS.contains(STARTAPP)) {
                    StartAppSDK.init(context, STARTAPP_APP_ID, false)
                }
            }
            //init unity
            if (UNITY_ID.isNotEmpty() && PRIMARY_ADS.contains(UNITY)) {
                UnityAds.initialize(context, UNITY_ID, false)
            }
        }
    }
}
