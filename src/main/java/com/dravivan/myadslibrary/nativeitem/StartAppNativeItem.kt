/*
 * Groupie list row that shows a StartApp NativeAdDetails in native_startapp_layout. bind loads the
 * ad image, fills in the title and star rating only when a title exists, labels the button by ad
 * type, and then registers the card and button with the SDK.
 */
package com.dravivan.myadslibrary.nativeitem

import android.view.View
import com.dravivan.myadslibrary.R
import com.dravivan.myadslibrary.databinding.NativeStartappLayoutBinding
import com.dravivan.myadslibrary.ext.loadImageFromUrl
import com.dravivan.myadslibrary.ext.visible
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.xwray.groupie.viewbinding.BindableItem
import timber.log.Timber

class StartAppNativeItem(val nativeAd: NativeAdDetails) :
    BindableItem<NativeStartappLayoutBinding>() {

    override fun bind(viewBinding: NativeStartappLayoutBinding, position: Int) {
        // Logs only when a Timber tree is planted, so the ad's toString is not built for nothing.
        if (Timber.treeCount > 0) {
            Timber.d(nativeAd.toString())
        }

        // A null imageUrl is passed on as an empty string.
        viewBinding.imageAd.loadImageFromUrl(nativeAd.imageUrl ?: "")

        if (nativeAd.title != null) {
            viewBinding.titleContainer.visible()
            viewBinding.txtTitle.text = nativeAd.title
            viewBinding.adStars.rating = nativeAd.rating
        }

        // isApp true gives "Install"; false gives "Open".
        viewBinding.button.text = if (nativeAd.isApp) "Install" else "Open"

        // Comes after all fields are set; the card is the ad view, and the button is the one
        // clickable view in the list.
        nativeAd.registerViewForInteraction(viewBinding.card, listOf(viewBinding.button))
    }

    override fun getLayout(): Int = R.layout.native_startapp_layout

    override fun initializeViewBinding(view: View): NativeStartappLayoutBinding {
        return NativeStartappLayoutBinding.bind(view)
    }

}
