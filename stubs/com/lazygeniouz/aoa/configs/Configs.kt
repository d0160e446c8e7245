/* Stand-in for the app-open ad manager's settings (see ../AppOpenAdManager.kt). */
package com.lazygeniouz.aoa.configs

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.lazygeniouz.aoa.idelay.InitialDelay

class Configs(
    val initialDelay: InitialDelay,
    val adUnitId: String,
    val adRequest: AdRequest,
    val showInActivity: (Activity) -> Boolean,
    val showAdIf: () -> Boolean
)
