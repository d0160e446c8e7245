/*
 * Groupie list row that shows an AdMob NativeAd in the item_row_native_ad layout. bind registers
 * the media, call-to-action and icon views with the NativeAdView, shows or hides each one
 * according to which assets the ad supplies, and then hands the ad to the view.
 * initializeViewBinding builds the binding that Groupie passes to bind.
 */
package com.dravivan.myadslibrary.nativeitem

import android.view.View
import android.widget.Button
import com.dravivan.myadslibrary.R
import com.dravivan.myadslibrary.databinding.ItemRowNativeAdBinding
import com.dravivan.myadslibrary.ext.gone
import com.dravivan.myadslibrary.ext.invis
import com.dravivan.myadslibrary.ext.visible
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.xwray.groupie.viewbinding.BindableItem

class NativeAdItem(private val nativeAd: NativeAd) : BindableItem<ItemRowNativeAdBinding>() {

    override fun bind(viewBinding: ItemRowNativeAdBinding, position: Int) {
        val nativeAdView: NativeAdView = viewBinding.nativeAdView

        nativeAdView.mediaView = viewBinding.adMedia
        nativeAdView.callToActionView = viewBinding.adCallToAction
        nativeAdView.iconView = viewBinding.adAppIcon

        // A missing call-to-action text hides the button with invis, while a missing icon further
        // down uses gone instead.
        if (nativeAd.callToAction == null) {
            nativeAdView.callToActionView?.invis()
        } else {
            nativeAdView.callToActionView?.visible()
            (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            nativeAdView.iconView?.gone()
        } else {
            nativeAdView.iconView?.visible()
            // Glide puts the icon's drawable into adAppIcon, and the load is tied to the native ad
            // view.
            Glide.with(viewBinding.nativeAdView).load(nativeAd.icon?.drawable)
                .into(viewBinding.adAppIcon)
        }
        // Called last, after every asset view has been registered and filled, so the view is
        // complete when the ad is attached.
        nativeAdView.setNativeAd(nativeAd)
    }

    override fun getLayout(): Int = R.layout.item_row_native_ad

    override fun initializeViewBinding(view: View): ItemRowNativeAdBinding {
        return ItemRowNativeAdBinding.bind(view)
    }

}
