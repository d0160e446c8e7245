package com.dravivan.myadslibrary

/**
 * Callbacks between the ads managers and their callers. Only failures and closes are reported;
 * a successful load is kept by the manager until it is shown.
 */
interface OnAppItemClickListener {
    fun onItemClicked()
}

interface LoadNativeAdCallback {
    fun onFailed(msg: String)
}

interface OnBannerLoadListener {
    fun onFailed(msg: String)
}

interface OnInterLoadListener {
    fun onFailed(msg: String)
    fun onClosed()
}

interface OnRewardedAdLoadListener {
    fun onFailed(msg: String)
    fun onClosed() {}
}

interface OnRewardedInterstitialLoadListener {
    fun onFailed(msg: String)
    fun onClosed() {}
}

interface OnShowRewardedAdListener {
    fun onRewarded(amount: Int)
    fun onFailed(msg: String)
}
