/*
 * Stand-in for Google Mobile Ads' native format (see ../MobileAds.kt): the test ad carries every
 * asset, and NativeAdView keeps the ad that setNativeAd registers.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAd internal constructor() {
    /**
     * These are fixed test values here. The real NativeAd takes each asset from the served ad, and
     * any of them may be null.
     */
    val headline: String? = "Test native ad"
    val body: String? = "The body text of a test native ad."
    val callToAction: String? = "Install"
    val icon: Image? = Image(ColorDrawable(Color.rgb(255, 143, 0)))
    val starRating: Double? = 4.5
    val advertiser: String? = "Test advertiser"
    val mediaContent: MediaContent? = MediaContent(ColorDrawable(Color.rgb(21, 101, 192)))

    /** The stand-in holds nothing that needs releasing. */
    fun destroy() {}

    class Image(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class MediaContent(val mainImage: Drawable?)

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setMediaContent(mediaContent: MediaContent) {
        // Only sets the background here. The real MediaView lays out the image or video itself.
        background = mediaContent.mainImage
    }
}

class AdChoicesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var starRatingView: View? = null
    var advertiserView: View? = null
    var adChoicesView: AdChoicesView? = null
    private var registeredAd: NativeAd? = null

    /** The ad that setNativeAd registered with this view. */
    val nativeAd: NativeAd? get() = registeredAd

    fun setNativeAd(nativeAd: NativeAd) {
        registeredAd = nativeAd
    }
}
