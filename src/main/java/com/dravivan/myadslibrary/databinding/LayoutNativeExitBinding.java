/*
 * Binds the eight asset views of one layout whose root is a NativeAdView, so other code can fill
 * them and register them with an ad. inflate returns the layout root and may add it to a parent.
 * bind checks the views in a fixed order, advertiser first and star rating last, and the first
 * absent view aborts the whole bind with an exception naming it. No content is set here; the
 * binding only holds references.
 */
package com.dravivan.myadslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dravivan.myadslibrary.R;

/**
 * Binds R.layout.layout_native_exit, the AdMob native ad of the exit dialog; its NativeAdView root
 * holds every asset view that populateUnifiedNativeAdViewBig looks up.
 */
public final class LayoutNativeExitBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which types it as NativeAdView so an ad can be set
     * on it without a cast.
     */
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final AdChoicesView adChoice;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final RatingBar adStars;

    /**
     * Stores references only. It is reached after bind has found every view, so none of the fields
     * is null.
     */
    private LayoutNativeExitBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
            @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
            @NonNull AdChoicesView adChoice, @NonNull TextView adHeadline, @NonNull MediaView
            adMedia, @NonNull RatingBar adStars) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adChoice = adChoice;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adStars = adStars;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflate with no parent: the root is left unattached and its XML layout_
        // attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets its layout params. attachToRoot is false so that
        // inflate returns the layout root rather than parent. The root is added only on request,
        // and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_native_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeExitBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id set to the view being sought, so
        // one throw serves all eight checks. Example: a layout lacking ad_stars passes the first
        // seven lookups and then fails, naming ad_stars.
        missingId: {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_choice;
            AdChoicesView adChoice = ViewBindings.findChildViewById(rootView, id);
            if (adChoice == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root cast throws ClassCastException
            // if the layout root is another view type.
            return new LayoutNativeExitBinding((NativeAdView) rootView, adAdvertiser, adAppIcon,
                    adBody, adCallToAction, adChoice, adHeadline, adMedia, adStars);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
