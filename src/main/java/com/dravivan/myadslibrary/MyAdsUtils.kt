/*
 * Holds the library's global ad settings as mutable properties: which networks are primary, app
 * and unit IDs for each network, an interstitial interval and keyword strings. MyAds reads them
 * only when its init methods run, so any reassignment has to happen before that.
 */
package com.dravivan.myadslibrary

object MyAdsUtils {

    const val ADMOB = "ADMOB"
    const val STARTAPP = "STARTAPP"
    const val UNITY = "UNITY"
    /**
     * Compared against the STARTAPP and UNITY constants by MyAds.initStartAppAndUnity. Adding a
     * constant here is what lets that network be initialized.
     */
    var PRIMARY_ADS = listOf(ADMOB)

    //startapp app id
    var STARTAPP_APP_ID = ""

    //admob ad id
    var ADMOB_BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID"
    var ADMOB_INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID"
    var ADMOB_NATIVE_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_UNIT_ID"
    var ADMOB_REWARDED_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_UNIT_ID"
    var ADMOB_REWARDED_INTERSTITIAL_ID = ""
    var ADMOB_OPEN_ID = "ca-app-pub-3940256099942544/9257395921"

    var INTERSTITIAL_INTERVAL = 5

    //admob key words
    var ADMOB_HPK_1 = "car"
    var ADMOB_HPK_2 = "fashion"
    var ADMOB_HPK_3 = "insurance"
    var ADMOB_HPK_4 = "sport"
    var ADMOB_HPK_5 = "bts"

    //unity ids
    var UNITY_ID = "1234567"
    var UNITY_BANNER = "Banner_Android"
    var UNITY_INTERSTITIAL = "Interstitial_Android"
    var UNITY_REWARDED = "Rewarded_Android"
}
