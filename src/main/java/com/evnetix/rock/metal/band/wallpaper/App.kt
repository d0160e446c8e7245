/*
 * Application entry point. On process start it installs MultiDex, plants a debug Timber tree,
 * creates the preference helper, starts Koin with myAppModule, and builds the app-open ad manager
 * kept in the companion. mPrefHelper must be assigned before the manager is built, because the
 * second Configs lambda dereferences it with !!.
 */
package com.evnetix.rock.metal.band.wallpaper

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.dravivan.myadslibrary.utils.PreferencesHelper
import com.google.android.gms.ads.AdRequest
import com.lazygeniouz.aoa.AppOpenAdManager
import com.lazygeniouz.aoa.configs.Configs
import com.lazygeniouz.aoa.idelay.InitialDelay
import com.evnetix.rock.metal.band.wallpaper.config.AdsUtils
import com.evnetix.rock.metal.band.wallpaper.di.myAppModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class App : MultiDexApplication() {

    /**
     * Set to this in onCreate; as an instance field it is reachable only through an App reference.
     */
    var mInstance: App? = null
    private var mPrefHelper: PreferencesHelper? = null

    override fun onCreate() {
        super.onCreate()


        MultiDex.install(this)

        mInstance = this

        Timber.plant(Timber.DebugTree())

        mPrefHelper = PreferencesHelper(this)

        startKoin {
            androidContext(this@App)
            modules(myAppModule)
        }

        // The configuration uses no initial delay, the open-ad unit id from AdsUtils and a fresh
        // AdRequest. Its second lambda returns the stored "notification_permission" flag.
        appOpenAdInstance =
            AppOpenAdManager.get(
                this,
                Configs(
                    InitialDelay.NONE,
                    AdsUtils.ADMOB_OPEN_ID,
                    AdRequest.Builder().build(),
                    { true },
                    { mPrefHelper!!.getBoolean("notification_permission") })
            )


    }

    companion object {
        /**
         * Stays null until onCreate has run.
         */
        var appOpenAdInstance: AppOpenAdManager? = null
    }

}
