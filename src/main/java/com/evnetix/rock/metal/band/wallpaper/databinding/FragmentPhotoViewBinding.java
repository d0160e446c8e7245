/*
 * Holds the photo view screen's views under a RelativeLayout root: a CardView named cardLoading, a
 * SpinKitView indicator, the AppCompatImageView for the photo and the RelativeLayout that contains
 * it. inflate builds R.layout.fragment_photo_view and hands its root to bind. bind looks up the
 * four children in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package com.evnetix.rock.metal.band.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evnetix.rock.metal.band.wallpaper.R;

public final class FragmentPhotoViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardLoading;

    /**
     * A child RelativeLayout found by id, distinct from rootView although both have the same type.
     */
    @NonNull
    public final RelativeLayout containerPhoto;

    @NonNull
    public final AppCompatImageView imgPhoto;

    @NonNull
    public final SpinKitView spinKit;

    private FragmentPhotoViewBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardLoading, @NonNull RelativeLayout containerPhoto,
            @NonNull AppCompatImageView imgPhoto, @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.cardLoading = cardLoading;
        this.containerPhoto = containerPhoto;
        this.imgPhoto = imgPhoto;
        this.spinKit = spinKit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout params; attaching happens through addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup searches only under rootView. On a null result the block is left with id
        // still set to the failed lookup, so if imgPhoto is missing the message names imgPhoto and
        // spin_kit is never checked.
        missingId: {
            id = R.id.cardLoading;
            CardView cardLoading = ViewBindings.findChildViewById(rootView, id);
            if (cardLoading == null) {
                break missingId;
            }

            id = R.id.containerPhoto;
            RelativeLayout containerPhoto = ViewBindings.findChildViewById(rootView, id);
            if (containerPhoto == null) {
                break missingId;
            }

            id = R.id.imgPhoto;
            AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.spin_kit;
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a RelativeLayout and throws a
            // ClassCastException otherwise.
            return new FragmentPhotoViewBinding((RelativeLayout) rootView, cardLoading,
                    containerPhoto, imgPhoto, spinKit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
