/*
 * Holds the photo list screen's views: a RecyclerView named rvPhoto and a SpinKitView indicator
 * inside a ConstraintLayout root. inflate builds R.layout.fragment_photo_list and calls bind. bind
 * resolves both children by id and throws a NullPointerException naming the first missing one; the
 * root itself is cast rather than looked up.
 */
package com.evnetix.rock.metal.band.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evnetix.rock.metal.band.wallpaper.R;

public final class FragmentPhotoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final SpinKitView spinKit;

    private FragmentPhotoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvPhoto, @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.rvPhoto = rvPhoto;
        this.spinKit = spinKit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; the view joins parent solely through
        // the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_photo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rvPhoto is checked before spin_kit, so when both are missing the error names
            // rvPhoto.
            id = R.id.rvPhoto;
            RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvPhoto == null) {
                break missingId;
            }

            id = R.id.spin_kit;
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast is the only check of its type.
            return new FragmentPhotoListBinding((ConstraintLayout) rootView, rvPhoto, spinKit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
