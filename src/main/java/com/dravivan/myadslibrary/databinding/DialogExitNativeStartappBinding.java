/*
 * Gives typed access to six child views of one inflated layout. inflate builds the view tree and
 * hands its root to bind. bind looks up each required view by id in a fixed order and returns a
 * binding only when all of them are found; otherwise it throws, naming the first absent id. The
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * tree it was built from.
 */
package com.dravivan.myadslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivan.myadslibrary.R;

/**
 * Binds R.layout.dialog_exit_native_startapp, the StartApp native ad of the exit dialog; its
 * RelativeLayout root holds the views that populateNativeStartApp looks up.
 */
public final class DialogExitNativeStartappBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind makes a RelativeLayout root a requirement of the
     * layout, and any other root type throws ClassCastException there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final Button nativeCta;

    @NonNull
    public final ImageView nativeIconImage;

    @NonNull
    public final ImageView nativeMainImage;

    @NonNull
    public final TextView nativeText;

    @NonNull
    public final TextView nativeTitle;

    private DialogExitNativeStartappBinding(@NonNull RelativeLayout rootView, @NonNull RatingBar
            adStars, @NonNull Button nativeCta, @NonNull ImageView nativeIconImage, @NonNull
            ImageView nativeMainImage, @NonNull TextView nativeText, @NonNull TextView nativeTitle)
            {
        this.rootView = rootView;
        this.adStars = adStars;
        this.nativeCta = nativeCta;
        this.nativeIconImage = nativeIconImage;
        this.nativeMainImage = nativeMainImage;
        this.nativeText = nativeText;
        this.nativeTitle = nativeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitNativeStartappBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach. The XML root's layout_ attributes then have no
        // parent to resolve against and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitNativeStartappBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false even when attaching, because with true inflate would return
        // parent instead of the layout root. parent still supplies the root's layout params, and
        // the root is added by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_exit_native_startapp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitNativeStartappBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break leaves id naming the view that was
        // missing. Example: if native_cta is absent, the lookups stop there and the message ends
        // in the resource name ":id/native_cta".
        missingId: {
            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.native_cta;
            Button nativeCta = ViewBindings.findChildViewById(rootView, id);
            if (nativeCta == null) {
                break missingId;
            }

            id = R.id.native_icon_image;
            ImageView nativeIconImage = ViewBindings.findChildViewById(rootView, id);
            if (nativeIconImage == null) {
                break missingId;
            }

            id = R.id.native_main_image;
            ImageView nativeMainImage = ViewBindings.findChildViewById(rootView, id);
            if (nativeMainImage == null) {
                break missingId;
            }

            id = R.id.native_text;
            TextView nativeText = ViewBindings.findChildViewById(rootView, id);
            if (nativeText == null) {
                break missingId;
            }

            id = R.id.native_title;
            TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeTitle == null) {
                break missingId;
            }

            return new DialogExitNativeStartappBinding((RelativeLayout) rootView, adStars,
                    nativeCta, nativeIconImage, nativeMainImage, nativeText, nativeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the package-qualified name that getResourceName gives for the id
        // still held from the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
