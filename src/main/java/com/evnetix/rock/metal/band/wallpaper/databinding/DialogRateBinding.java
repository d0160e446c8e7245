/*
 * Holds typed references to the views of the dialog_rate layout so callers can reach them without
 * repeated lookups. inflate builds the view tree from R.layout.dialog_rate and hands its root to
 * bind. bind looks up each required child by id in a fixed order and either returns a binding with
 * every field set or throws on the first id it cannot find. The two included sub-layouts are
 * wrapped in their own binding objects, so the views inside them are reached through layoutNative
 * and layoutNativeStartapp.
 */
package com.evnetix.rock.metal.band.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivan.myadslibrary.databinding.DialogExitNativeStartappBinding;
import com.dravivan.myadslibrary.databinding.LayoutNativeExitBinding;
import com.evnetix.rock.metal.band.wallpaper.R;

public final class DialogRateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout dialogLayoutMain;

    @NonNull
    public final Button feedback;

    @NonNull
    public final TextView img;

    /**
     * Stores the binding built from the view under R.id.layout_native, not the bare View, so the
     * views inside that include are read through this object.
     */
    @NonNull
    public final LayoutNativeExitBinding layoutNative;

    @NonNull
    public final DialogExitNativeStartappBinding layoutNativeStartapp;

    @NonNull
    public final LinearLayout linearAds;

    @NonNull
    public final Button moreapp;

    /**
     * Private, so an instance only comes from bind, which has already checked every argument for
     * null before calling here.
     */
    private DialogRateBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout dialogLayoutMain, @NonNull Button feedback,
            @NonNull TextView img, @NonNull LayoutNativeExitBinding layoutNative,
            @NonNull DialogExitNativeStartappBinding layoutNativeStartapp,
            @NonNull LinearLayout linearAds, @NonNull Button moreapp) {
        this.rootView = rootView;
        this.dialogLayoutMain = dialogLayoutMain;
        this.feedback = feedback;
        this.img = img;
        this.layoutNative = layoutNative;
        this.layoutNativeStartapp = layoutNativeStartapp;
        this.linearAds = linearAds;
        this.moreapp = moreapp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container; callers that need params
        // matching a parent should use the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand afterwards, so a given
        // parent still shapes the root's layout params; when attachToParent is true, parent must
        // be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path. id always holds
        // the last id tried, so the exception names the first missing view in lookup order: if
        // feedback is absent, the message names feedback even when later views are missing too,
        // and those later views are never checked.
        missingId: {
            id = R.id.dialog_layout_main;
            LinearLayout dialogLayoutMain = ViewBindings.findChildViewById(rootView, id);
            if (dialogLayoutMain == null) {
                break missingId;
            }

            id = R.id.feedback;
            Button feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.img;
            TextView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.layout_native;
            View layoutNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutNative == null) {
                break missingId;
            }
            // The include's root view is passed to its own binding's bind, and that binding object
            // is what the field keeps.
            LayoutNativeExitBinding binding_layoutNative = LayoutNativeExitBinding.bind(layoutNative);

            id = R.id.layout_native_startapp;
            View layoutNativeStartapp = ViewBindings.findChildViewById(rootView, id);
            if (layoutNativeStartapp == null) {
                break missingId;
            }
            DialogExitNativeStartappBinding binding_layoutNativeStartapp = DialogExitNativeStartappBinding.bind(layoutNativeStartapp);

            id = R.id.linearAds;
            LinearLayout linearAds = ViewBindings.findChildViewById(rootView, id);
            if (linearAds == null) {
                break missingId;
            }

            id = R.id.moreapp;
            Button moreapp = ViewBindings.findChildViewById(rootView, id);
            if (moreapp == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout; any other root type fails here with a
            // ClassCastException, and only after all the lookups have succeeded.
            return new DialogRateBinding((RelativeLayout) rootView, dialogLayoutMain, feedback, img,
                    binding_layoutNative, binding_layoutNativeStartapp, linearAds, moreapp);
        }
        // A missing view is reported as a NullPointerException carrying the full resource name,
        // such as "com.evnetix.rock.metal.band.wallpaper:id/feedback".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
