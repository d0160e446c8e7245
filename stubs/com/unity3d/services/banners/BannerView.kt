/*
 * Stand-in for Unity Ads' banner view (see com/unity3d/ads/UnityAds.kt): a load succeeds for a
 * non-empty placement once Unity Ads is initialized; callbacks come on the main thread.
 */
package com.unity3d.services.banners

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.unity3d.ads.UnityAds

class UnityBannerSize(val width: Int, val height: Int)

class BannerErrorInfo(val errorMessage: String)

class BannerView(activity: Activity, private val placementId: String, private val size: UnityBannerSize) :
    FrameLayout(activity) {

    var listener: IListener? = null

    fun load() {
        Handler(Looper.getMainLooper()).post {
            if (UnityAds.isInitialized && placementId.isNotEmpty()) {
                removeAllViews()
                addView(TextView(context).apply {
                    text = "Unity test banner"
                    gravity = Gravity.CENTER
                    // Only the height is used here, scaled from dp, and the width is ignored. The
                    // real banner is sized to both and filled by a served ad.
                    minHeight = (size.height * resources.displayMetrics.density).toInt()
                    setTextColor(Color.WHITE)
                    setBackgroundColor(Color.rgb(66, 66, 66))
                })
                listener?.onBannerLoaded(this)
            } else {
                listener?.onBannerFailedToLoad(this, BannerErrorInfo("No fill for placement '$placementId'"))
            }
        }
    }

    interface IListener {
        fun onBannerLoaded(bannerAdView: BannerView)
        fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo)
    }
}
