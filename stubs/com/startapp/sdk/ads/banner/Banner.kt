/* Stand-in for the StartApp SDK's banner (see ../../adsbase/StartAppSDK.kt): it loads when made. */
package com.startapp.sdk.ads.banner

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.startapp.sdk.adsbase.StartAppSDK

interface BannerListener {
    fun onReceiveAd(banner: View?)
    fun onFailedToReceiveAd(banner: View?)
    fun onImpression(banner: View?)
    fun onClick(banner: View?)
}

class Banner(context: Context, private val listener: BannerListener) : FrameLayout(context) {
    init {
        Handler(Looper.getMainLooper()).post {
            if (StartAppSDK.isInitialized(context)) {
                addView(TextView(context).apply {
                    text = "StartApp test banner"
                    gravity = Gravity.CENTER
                    minHeight = (50 * resources.displayMetrics.density).toInt()
                    setTextColor(Color.WHITE)
                    setBackgroundColor(Color.rgb(46, 125, 50))
                })
                // onImpression and onClick are never called here, unlike the real banner, which
                // reports both.
                listener.onReceiveAd(this)
            } else {
                listener.onFailedToReceiveAd(this)
            }
        }
    }
}
