/*
 * Gives typed access to the views of the dialog_set_wallpaper layout: three LinearLayout buttons,
 * an option container and the root itself. inflate creates the view tree and passes its root to
 * bind. bind checks each required child in order and throws a NullPointerException naming the
 * first one it cannot find. Every field is a LinearLayout, so the root must be one too for the
 * casts in bind to succeed.
 */
package com.evnetix.rock.metal.band.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetix.rock.metal.band.wallpaper.R;

public final class DialogSetWallpaperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnBoth;

    @NonNull
    public final LinearLayout btnSetHomeScreen;

    @NonNull
    public final LinearLayout btnSetLockScreen;

    /**
     * Refers to the same object as rootView; it is taken from the root rather than looked up as a
     * child.
     */
    @NonNull
    public final LinearLayout customDialogLayoutDesignUserInput;

    @NonNull
    public final LinearLayout lytOption;

    private DialogSetWallpaperBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBoth,
            @NonNull LinearLayout btnSetHomeScreen, @NonNull LinearLayout btnSetLockScreen,
            @NonNull LinearLayout customDialogLayoutDesignUserInput,
            @NonNull LinearLayout lytOption) {
        this.rootView = rootView;
        this.btnBoth = btnBoth;
        this.btnSetHomeScreen = btnSetHomeScreen;
        this.btnSetLockScreen = btnSetLockScreen;
        this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
        this.lytOption = lytOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating with attach false lets parent shape the root's layout
        // params; attachToParent then adds the root by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_set_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetWallpaperBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was missing; the
        // views after it are not checked.
        missingId: {
            id = R.id.btnBoth;
            LinearLayout btnBoth = ViewBindings.findChildViewById(rootView, id);
            if (btnBoth == null) {
                break missingId;
            }

            id = R.id.btnSetHomeScreen;
            LinearLayout btnSetHomeScreen = ViewBindings.findChildViewById(rootView, id);
            if (btnSetHomeScreen == null) {
                break missingId;
            }

            id = R.id.btnSetLockScreen;
            LinearLayout btnSetLockScreen = ViewBindings.findChildViewById(rootView, id);
            if (btnSetLockScreen == null) {
                break missingId;
            }

            // Taken straight from rootView with no lookup or null check, so it can never trigger
            // the missing-view error; the cast throws a ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

            id = R.id.lyt_option;
            LinearLayout lytOption = ViewBindings.findChildViewById(rootView, id);
            if (lytOption == null) {
                break missingId;
            }

            return new DialogSetWallpaperBinding((LinearLayout) rootView, btnBoth, btnSetHomeScreen,
                    btnSetLockScreen, customDialogLayoutDesignUserInput, lytOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
