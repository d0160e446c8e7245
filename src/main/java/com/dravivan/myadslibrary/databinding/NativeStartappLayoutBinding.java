/*
 * Binds one card layout. inflate builds the tree and passes its root to bind. bind looks up the
 * rating bar, button, image, title container and title below the root, in that order, and takes
 * the card from the root itself. It throws naming the first absent view. The root appears twice,
 * through getRoot and as card.
 */
package com.dravivan.myadslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivan.myadslibrary.R;

/**
 * Binds R.layout.native_startapp_layout, a CardView root (also card) for one StartApp native row.
 */
public final class NativeStartappLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final Button button;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView imageAd;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView txtTitle;

    private NativeStartappLayoutBinding(@NonNull CardView rootView, @NonNull RatingBar adStars,
            @NonNull Button button, @NonNull CardView card, @NonNull ImageView imageAd, @NonNull
            LinearLayout titleContainer, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.adStars = adStars;
        this.button = button;
        this.card = card;
        this.imageAd = imageAd;
        this.titleContainer = titleContainer;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeStartappLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeStartappLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the card root, not parent, comes back. With
        // attachToParent true it is added by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.native_startapp_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeStartappLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The card is the root cast, not a lookup, because findChildViewById skips the root
            // itself. This step sits mid-sequence and can fail only by ClassCastException. It
            // leaves id untouched, and the next lookup overwrites id, so a later missing view is
            // still named correctly.
            CardView card = (CardView) rootView;

            id = R.id.image_ad;
            ImageView imageAd = ViewBindings.findChildViewById(rootView, id);
            if (imageAd == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new NativeStartappLayoutBinding((CardView) rootView, adStars, button, card,
                    imageAd, titleContainer, txtTitle);
        }
        // Example: if title_container is absent, id was set to R.id.title_container just before
        // the break, so the exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
