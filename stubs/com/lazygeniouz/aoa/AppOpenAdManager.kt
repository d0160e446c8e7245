/*
 * Stand-in for the app-open ad manager (com.lazygeniouz.aoa), an ads helper that can't be had
 * here. Each time an activity starts, once the initial delay has passed and both Configs
 * conditions allow it, it loads an app-open ad through Google Mobile Ads and shows it.
 */
package com.lazygeniouz.aoa

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lazygeniouz.aoa.configs.Configs

class AppOpenAdManager private constructor(application: Application, private val configs: Configs) :
    Application.ActivityLifecycleCallbacks {

    private var activityStarts = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        activityStarts++
        if (activityStarts <= configs.initialDelay.activityStarts) return
        if (!configs.showInActivity(activity) || !configs.showAdIf()) return
        AppOpenAd.load(activity, configs.adUnitId, configs.adRequest, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) = ad.show(activity)
        })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        fun get(application: Application, configs: Configs) = AppOpenAdManager(application, configs)
    }
}
