/*
 * Wraps one photo row: a CardView root holding a single AppCompatImageView named photo. inflate
 * builds R.layout.item_row_photo and calls bind, which finds photo under the root and returns the
 * binding, or throws a NullPointerException naming the id if it is absent.
 */
package com.evnetix.rock.metal.band.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetix.rock.metal.band.wallpaper.R;

public final class ItemRowPhotoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView photo;

    private ItemRowPhotoBinding(@NonNull CardView rootView, @NonNull AppCompatImageView photo) {
        this.rootView = rootView;
        this.photo = photo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the row's layout params unless attachToParent is true, in which case
        // parent must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.item_row_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowPhotoBinding bind(@NonNull View rootView) {
        // With only one view to find there is no labeled block; a missing photo throws at once
        // with its full resource name.
        AppCompatImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
        if (photo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.photo)));
        }

        // The root must be a CardView, or this cast throws a ClassCastException.
        return new ItemRowPhotoBinding((CardView) rootView, photo);
    }
}
