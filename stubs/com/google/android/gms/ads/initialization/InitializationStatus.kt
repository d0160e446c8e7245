/*
 * Stand-in for Google Mobile Ads' initialization types (no mediation adapters here, so the status
 * map is empty).
 */
package com.google.android.gms.ads.initialization

class AdapterStatus(val description: String, val latency: Int)

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
