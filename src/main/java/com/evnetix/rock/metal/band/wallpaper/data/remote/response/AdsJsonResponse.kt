package com.evnetix.rock.metal.band.wallpaper.data.remote.response

/**
 * The remote config file at AdsUtils.ADS_JSON_URL; its JSON keys are these member names.
 */
data class AdsJsonResponse(
    val username: String,
    val album: List<String>,
    val admobBannerId: String,
    val admobInterstitialId: String,
    val admobNativeId: String,
    val admobOpenAppId: String,
    val admobHpk1: String,
    val admobHpk2: String,
    val admobHpk3: String,
    val admobHpk4: String,
    val admobHpk5: String,
    val interstitialInverval: Int,
    val startappAppId: String,
    val listAds: List<String>,
    val unityId: String,
    val unityBanner: String,
    val unityInterstitial: String,
    val initJumlahPhoto: Int
)
