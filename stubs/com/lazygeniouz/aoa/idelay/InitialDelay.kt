/* Stand-in for the app-open ad manager's initial delay (see ../AppOpenAdManager.kt). */
package com.lazygeniouz.aoa.idelay

/** How many activity starts pass before the first app-open ad. */
class InitialDelay(val activityStarts: Int) {
    companion object {
        @JvmField
        val NONE = InitialDelay(0)
    }
}
