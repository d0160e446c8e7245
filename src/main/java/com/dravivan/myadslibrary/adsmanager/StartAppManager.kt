/*
 * Wraps the StartApp SDK for one Context: it puts banners into a layout, loads and shows an
 * interstitial, and fetches native ads into two cached lists. The interstitial is a two-step
 * sequence: generateInterstitial creates and loads a StartAppAd and stores the listener, then
 * showInter displays that same instance and reports its closing through the stored listener.
 * Native ads work the same way: loadNativeStartApp fills the two list fields asynchronously, and
 * populateNativeStartApp or the getters read them later. These read null until a load succeeds.
 */
package com.dravivan.myadslibrary.adsmanager

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dravivan.myadslibrary.OnBannerLoadListener
import com.dravivan.myadslibrary.OnInterLoadListener
import com.dravivan.myadslibrary.R
import com.dravivan.myadslibrary.ext.loadImageFromUrl
import com.dravivan.myadslibrary.ext.visible
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.banner.BannerListener
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import timber.log.Timber

class StartAppManager(val context: Context) {

    /**
     * Set by generateInterstitial and used by showInter. It stays null until generateInterstitial
     * has been called.
     */
    private var startAppInter: StartAppAd? = null
    private var nativeAdDetails: ArrayList<NativeAdDetails>? = null
    /**
     * Filled by the second native request, which asks for larger images; populateNativeStartApp
     * reads only this list.
     */
    private var nativeAdDetailsDialog: ArrayList<NativeAdDetails>? = null
    /**
     * Stored so showInter can report the close through onClosed, which happens long after
     * generateInterstitial returns.
     */
    private var interLoadListener: OnInterLoadListener? = null

    /**
     * Only a failure reaches the listener; a received banner is just logged, so no success
     * callback comes from here.
     */
    fun createBanner(adLayout: LinearLayoutCompat, listener: OnBannerLoadListener) {
        // Built with the layout's own context rather than the manager's context.
        val startAppBanner = Banner(adLayout.context, object : BannerListener {
            override fun onReceiveAd(banner: View?) {
                Timber.d("startapp banner received")
            }

            override fun onFailedToReceiveAd(banner: View?) {
                Timber.d("startapp banner failed to received")
                listener.onFailed("startapp banner failed")
            }

            override fun onImpression(banner: View?) {}
            override fun onClick(banner: View?) {}
        })

        adLayout.visible()

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Clearing first means repeated calls replace the banner instead of stacking several in
        // one layout.
        adLayout.removeAllViews()
        adLayout.addView(startAppBanner, layoutParams)
    }

    /**
     * Each call replaces the previous StartAppAd, so showInter always shows the most recently
     * requested ad.
     */
    fun generateInterstitial(listener: OnInterLoadListener) {
        startAppInter = StartAppAd(context)
        startAppInter?.loadAd(object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                Timber.d("startapp inter received")
            }

            override fun onFailedToReceiveAd(ad: Ad?) {
                Timber.d("startapp inter not received")
                listener.onFailed("startapp inter not received")
            }
        })

        interLoadListener = listener
    }

    /**
     * Covers two cases. If generateInterstitial was never called, the safe call skips showAd and
     * the null check below runs isNotLoaded. If the ad exists but cannot be shown, the SDK reports
     * it through adNotDisplayed instead.
     */
    fun showInter(isNotLoaded: () -> Unit) {
        startAppInter?.showAd(object : AdDisplayListener {
            override fun adNotDisplayed(ad: Ad?) {
                Timber.d("startapp inter not displayed")
                isNotLoaded()
            }

            override fun adDisplayed(ad: Ad?) {
                Timber.d("startapp inter displayed")
            }

            override fun adHidden(ad: Ad?) {
                Timber.d("startapp inter hidden")
                // Uses the listener given to the latest generateInterstitial call, not a listener
                // passed to this method.
                interLoadListener?.onClosed()
            }

            override fun adClicked(ad: Ad?) {
                Timber.d("startapp inter clicked")
            }
        })

        if (startAppInter == null) {
            isNotLoaded()
        }
    }

    /**
     * Sends two separate requests that each load one ad, with different image sizes. Each request
     * reports its own failure, so failed can run up to twice per call.
     */
    fun loadNativeStartApp(failed: (String) -> Unit) {
        val nativeAdPreferences = NativeAdPreferences()
            .setAdsNumber(1)
            .setAutoBitmapDownload(false)
            .setPrimaryImageSize(3)
        val startAppNativeAd = StartAppNativeAd(context)
        startAppNativeAd.loadAd(nativeAdPreferences, object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                Timber.d("startapp native received")
                // Read through the nativeAds getter; nothing in this class renders this list.
                nativeAdDetails = startAppNativeAd.nativeAds
            }

            override fun onFailedToReceiveAd(ad: Ad?) {
                Timber.d("startapp native failed to received")
                failed("startapp native failed to received")
            }
        })

        // second ad with larger images, used by populateNativeStartApp
        val nativeAdPreferencesDialog = NativeAdPreferences()
            .setAdsNumber(1)
            .setAutoBitmapDownload(false)
            .setPrimaryImageSize(4)
            .setSecondaryImageSize(1)
        val startAppNativeAdDialog = StartAppNativeAd(context)
        startAppNativeAdDialog.loadAd(nativeAdPreferencesDialog, object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                Timber.d("startapp native received")
                nativeAdDetailsDialog = startAppNativeAdDialog.nativeAds
            }

            override fun onFailedToReceiveAd(ad: Ad?) {
                Timber.d("startapp native failed to received")
                failed("startapp native failed to received")
            }
        })
    }

    /**
     * The layout must hold views with the native_* and ad_stars ids used below. If the dialog list
     * has not loaded yet, nothing happens and the layout's visibility stays as it was.
     */
    fun populateNativeStartApp(relativeLayout: RelativeLayout) {
        val mNativeAdDetails = nativeAdDetailsDialog
        if (mNativeAdDetails != null) {
            relativeLayout.visible()
            val icon: ImageView = relativeLayout.findViewById(R.id.native_icon_image)
            // The elvis operator turns a null URL into a non-null String before it is passed to
            // loadImageFromUrl.
            icon.loadImageFromUrl(mNativeAdDetails[0].secondaryImageUrl ?: "")

            val main: ImageView = relativeLayout.findViewById(R.id.native_main_image)
            main.loadImageFromUrl(mNativeAdDetails[0].imageUrl ?: "")

            val title: TextView = relativeLayout.findViewById(R.id.native_title)
            title.text = mNativeAdDetails[0].title

            val body: TextView = relativeLayout.findViewById(R.id.native_text)
            body.text = mNativeAdDetails[0].description

            val ratingBar: RatingBar = relativeLayout.findViewById(R.id.ad_stars)
            ratingBar.rating = mNativeAdDetails[0].rating

            val cta: Button = relativeLayout.findViewById(R.id.native_cta)
            // App ads get "Install" and any other ad gets "Open".
            cta.text = if (mNativeAdDetails[0].isApp)
                "Install"
            else
                "Open"

            // Registers the whole layout with the SDK, and passes only the call-to-action button
            // as the clickable view.
            mNativeAdDetails[0].registerViewForInteraction(
                relativeLayout,
                listOf(relativeLayout.findViewById(R.id.native_cta))
            )
        }
    }

    /**
     * Null until the first native request in loadNativeStartApp has succeeded.
     */
    val nativeAds: ArrayList<NativeAdDetails>? get() {
        return nativeAdDetails
    }

    val nativeAdsDialog: ArrayList<NativeAdDetails>? get() {
        return nativeAdDetailsDialog
    }

}
