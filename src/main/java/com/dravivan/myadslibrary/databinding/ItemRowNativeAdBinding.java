/*
 * Binds one row layout whose root is a NativeAdView. inflate builds the tree and bind finds the
 * icon, call-to-action and media views below the root by id, throwing for the first one absent.
 * The root is exposed twice, through getRoot and as the nativeAdView field, and both refer to the
 * same object.
 */
package com.dravivan.myadslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dravivan.myadslibrary.R;

/**
 * Binds R.layout.item_row_native_ad, a NativeAdView root (also nativeAdView) holding the icon,
 * media and call-to-action views that NativeAdItem fills.
 */
public final class ItemRowNativeAdBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final NativeAdView nativeAdView;

    private ItemRowNativeAdBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
            @NonNull Button adCallToAction, @NonNull MediaView adMedia, @NonNull NativeAdView
            nativeAdView) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adCallToAction = adCallToAction;
        this.adMedia = adMedia;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, not parent.
        // Attaching is then done with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_row_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowNativeAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only
            // below the root and so could never find the root's own id. A root that is not a
            // NativeAdView throws ClassCastException here.
            NativeAdView nativeAdView = (NativeAdView) rootView;

            return new ItemRowNativeAdBinding((NativeAdView) rootView, adAppIcon, adCallToAction,
                    adMedia, nativeAdView);
        }
        // id still holds the lookup that failed. For example, with no media view it is
        // R.id.ad_media, so the message names ad_media.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
