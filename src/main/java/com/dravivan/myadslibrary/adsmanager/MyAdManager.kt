/*
 * Builds one AdmobManager, one StartAppManager and one PreferencesHelper from the same Activity.
 * It exposes them through read-only getters, so callers of a given MyAdManager share those single
 * instances.
 */
package com.dravivan.myadslibrary.adsmanager

import android.app.Activity
import com.dravivan.myadslibrary.utils.PreferencesHelper

class MyAdManager(val activity: Activity) {

    private val mAdmobManager = AdmobManager(activity)
    private val mStartIoManager = StartAppManager(activity)
    private val mPrefHelper = PreferencesHelper(activity)

    val admobManager: AdmobManager get() = mAdmobManager
    val startIoManager: StartAppManager get() = mStartIoManager
    val prefHelper: PreferencesHelper get() = mPrefHelper
}
