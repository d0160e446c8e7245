/*
 * Stand-in for Unity Ads (com.unity3d.ads), an ad service that can't be had here. No network:
 * after initialize with a game id, a load of a non-empty placement succeeds; show of a loaded
 * placement completes at once and uses it up, show of one not loaded fails. Load callbacks come
 * on the main thread.
 */
package com.unity3d.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UnityAds {
    private var gameId = ""
    private val loadedPlacements = HashSet<String>()

    @JvmStatic
    val isInitialized: Boolean get() = gameId.isNotEmpty()

    @JvmStatic
    fun initialize(context: Context, gameId: String, testMode: Boolean) {
        this.gameId = gameId
    }

    @JvmStatic
    fun load(placementId: String, listener: IUnityAdsLoadListener) {
        Handler(Looper.getMainLooper()).post {
            when {
                !isInitialized ->
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized")
                placementId.isEmpty() ->
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "No placement id")
                else -> {
                    loadedPlacements.add(placementId)
                    listener.onUnityAdsAdLoaded(placementId)
                }
            }
        }
    }

    @JvmStatic
    fun show(activity: Activity, placementId: String, listener: IUnityAdsShowListener) {
        if (loadedPlacements.remove(placementId)) {
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)
        } else {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement $placementId is not loaded")
        }
    }

    enum class UnityAdsLoadError { INITIALIZE_FAILED, INVALID_ARGUMENT }

    enum class UnityAdsShowError { NOT_READY }

    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String)
    fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String)
    fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
}
