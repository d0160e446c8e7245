/*
 * Fetches the remote ad configuration on each call to getAdsJson_2, copies its fields into shared
 * global settings, and publishes the result through adsJson. On success, setConfig writes the
 * username, album and ad identifiers into top-level and AdsUtils fields, then setAdsConfig copies
 * the AdsUtils values into MyAdsUtils. On failure, only setAdsConfig runs, so MyAdsUtils gets
 * whatever AdsUtils already holds. The subscription is added to the base class's
 * compositeDisposable.
 */
package com.evnetix.rock.metal.band.wallpaper.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dravivan.myadslibrary.MyAdsUtils
import com.evnetix.rock.metal.band.wallpaper.config.AdsUtils
import com.evnetix.rock.metal.band.wallpaper.config.ALBUM
import com.evnetix.rock.metal.band.wallpaper.config.INIT_JUMLAH_PHOTO_PER_ALBUM
import com.evnetix.rock.metal.band.wallpaper.config.USERNAME
import com.evnetix.rock.metal.band.wallpaper.data.remote.response.AdsJsonResponse
import com.evnetix.rock.metal.band.wallpaper.domain.repository.AdsJsonRepository
import com.evnetix.rock.metal.band.wallpaper.presentation.base.BaseViewModel
import com.evnetix.rock.metal.band.wallpaper.presentation.state.UiState
import com.evnetix.rock.metal.band.wallpaper.utils.rx.SchedulerProvider
import com.evnetix.rock.metal.band.wallpaper.utils.rx.with

class AdsJsonViewModel(
    private val adsJsonRepository: AdsJsonRepository,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    /**
     * Created on first access. This class posts only Success, with the full response, or Error,
     * never Loading.
     */
    val adsJson: MutableLiveData<UiState<AdsJsonResponse>> by lazy {
        MutableLiveData<UiState<AdsJsonResponse>>()
    }

    fun getAdsJson_2() {
        compositeDisposable.add(
            adsJsonRepository.getAdsJson(AdsUtils.ADS_JSON_URL)
                .with(schedulerProvider)
                .subscribe(
                    {
                        // The globals are updated before Success is posted, so an observer that
                        // reacts to Success already reads the new settings.
                        setConfig(it)
                        adsJson.value = UiState.Success(it)
                    },
                    {
                        // Copies the current AdsUtils values into MyAdsUtils, so the ad settings
                        // stay in line even when the download fails.
                        setAdsConfig()
                        onError(it)
                    }
                )
        )
    }

    override fun onError(error: Throwable) {
        adsJson.value = UiState.Error(error)
    }

    private fun setConfig(config: AdsJsonResponse) {
        USERNAME = config.username
        ALBUM = config.album
        AdsUtils.ADMOB_BANNER_ID = config.admobBannerId
        AdsUtils.ADMOB_INTERSTITIAL_ID = config.admobInterstitialId
        AdsUtils.ADMOB_NATIVE_ID = config.admobNativeId
        AdsUtils.ADMOB_OPEN_ID = config.admobOpenAppId
        AdsUtils.ADMOB_HPK_1 = config.admobHpk1
        AdsUtils.ADMOB_HPK_2 = config.admobHpk2
        AdsUtils.ADMOB_HPK_3 = config.admobHpk3
        AdsUtils.ADMOB_HPK_4 = config.admobHpk4
        AdsUtils.ADMOB_HPK_5 = config.admobHpk5
        AdsUtils.INTERSTITIAL_INTERVAL = config.interstitialInverval
        AdsUtils.STARTAPP_APP_ID = config.startappAppId
        AdsUtils.PRIMARY_ADS = config.listAds
        AdsUtils.UNITY_ID = config.unityId
        AdsUtils.UNITY_BANNER = config.unityBanner
        AdsUtils.UNITY_INTERSTITIAL = config.unityInterstitial
        // Must run after all the AdsUtils assignments above so that MyAdsUtils gets the new
        // values, not stale ones.
        setAdsConfig()
        // Zero keeps the current value: a response value of 0 leaves INIT_JUMLAH_PHOTO_PER_ALBUM
        // untouched, while 12 replaces it.
        if (config.initJumlahPhoto != 0) {
            INIT_JUMLAH_PHOTO_PER_ALBUM = config.initJumlahPhoto
        }
    }

    /**
     * Public, so callers can push AdsUtils into MyAdsUtils without a download. It copies in one
     * direction only.
     */
    fun setAdsConfig() {
        MyAdsUtils.apply {
            ADMOB_BANNER_ID = AdsUtils.ADMOB_BANNER_ID
            ADMOB_INTERSTITIAL_ID = AdsUtils.ADMOB_INTERSTITIAL_ID
            ADMOB_NATIVE_ID = AdsUtils.ADMOB_NATIVE_ID
            ADMOB_OPEN_ID = AdsUtils.ADMOB_OPEN_ID
            ADMOB_HPK_1 = AdsUtils.ADMOB_HPK_1
            ADMOB_HPK_2 = AdsUtils.ADMOB_HPK_2
            ADMOB_HPK_3 = AdsUtils.ADMOB_HPK_3
            ADMOB_HPK_4 = AdsUtils.ADMOB_HPK_4
            ADMOB_HPK_5 = AdsUtils.ADMOB_HPK_5
            INTERSTITIAL_INTERVAL = AdsUtils.INTERSTITIAL_INTERVAL
            STARTAPP_APP_ID = AdsUtils.STARTAPP_APP_ID
            PRIMARY_ADS = AdsUtils.PRIMARY_ADS
            UNITY_ID = AdsUtils.UNITY_ID
            UNITY_BANNER = AdsUtils.UNITY_BANNER
            UNITY_INTERSTITIAL = AdsUtils.UNITY_INTERSTITIAL
        }
    }

}
