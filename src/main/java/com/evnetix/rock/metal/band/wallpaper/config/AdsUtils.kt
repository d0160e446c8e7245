/*
 * Mutable ad settings singleton: network name constants, a priority list built from them, banner
 * placement flags, per-network unit ids, an interstitial interval and keyword strings. All of
 * these are vars, so other code can change them at runtime.
 */
package com.evnetix.rock.metal.band.wallpaper.config

object AdsUtils {

    const val ADMOB = "ADMOB"
    const val STARTAPP = "STARTAPP"
    const val UNITY = "UNITY"

    /**
     * Holds the three network constants in the order ADMOB, STARTAPP, UNITY.
     */
    var PRIMARY_ADS = listOf(ADMOB, STARTAPP, UNITY)
    var BANNER_HOME = false
    var BANNER_CONTENT = false

    var ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID"
    var ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID"
    var ADMOB_NATIVE_ID = "null"
    var ADMOB_OPEN_ID = "YOUR_ADMOB_OPEN_ID"
    var INTERSTITIAL_INTERVAL = 3
    var BANNER_FAV = true


    var ADMOB_HPK_1 = "car"
    var ADMOB_HPK_2 = "fashion"
    var ADMOB_HPK_3 = "sport"
    var ADMOB_HPK_4 = "mobile"
    var ADMOB_HPK_5 = "insurance"

    var STARTAPP_APP_ID = "1234567890"

    var UNITY_ID = "YOUR_UNITY_GAME_ID"
    var UNITY_BANNER = "Android_Banner"
    var UNITY_INTERSTITIAL = "Android_Interstitial"

    var ADS_JSON_URL = ""

}
