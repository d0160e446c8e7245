/*
 * Names the four ad formats the library works with: banner, interstitial, native and rewarded.
 */
package com.dravivan.myadslibrary

enum class AD_TYPE {
    BANNER,
    INTER,
    NATIVE,
    REWARDED
}
