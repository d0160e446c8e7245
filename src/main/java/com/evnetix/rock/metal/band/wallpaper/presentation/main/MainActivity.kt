/*
 * Shows a loading indicator and asks the view model for the ads config. When the answer arrives as
 * success or error, it hides the indicator, starts the ad networks, registers a manager and runs
 * the consent check.
 */
package com.evnetix.rock.metal.band.wallpaper.presentation.main

import android.os.Bundle
import com.dravivan.myadslibrary.MyAds
import com.dravivan.myadslibrary.MyAdsAssistant
import com.dravivan.myadslibrary.adsmanager.MyAdManager
import com.evnetix.rock.metal.band.wallpaper.databinding.FragmentPhotoListBinding
import com.evnetix.rock.metal.band.wallpaper.presentation.base.BaseActivity
import com.evnetix.rock.metal.band.wallpaper.presentation.state.UiState
import com.evnetix.rock.metal.band.wallpaper.presentation.viewmodel.AdsJsonViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: fetches the remote ads config, then starts the ads library with whatever config
 * the app ends up with.
 */
class MainActivity : BaseActivity<FragmentPhotoListBinding>() {

    private val adsJsonViewModel: AdsJsonViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only Success and Error end the wait, and other states are ignored. Each Success or Error
        // delivered to this observer runs startAds again.
        adsJsonViewModel.adsJson.observe(this) {
            if (it is UiState.Success || it is UiState.Error) {
                dismissLoading()
                startAds()
            }
        }
        showLoading()
        adsJsonViewModel.getAdsJson_2()
    }

    private fun startAds() {
        MyAds.init(this)
        MyAds.initStartAppAndUnity(this)
        MyAdsAssistant.initManager(MyAdManager(this))
        // The interstitial and native loads sit inside the consent callback, so they begin only
        // when checkGDPRAdmob calls it, after initManager has registered the manager.
        MyAdsAssistant.checkGDPRAdmob(this) {
            MyAdsAssistant.generateInterstitialAds()
            MyAdsAssistant.loadNativeAd()
        }
    }
}
