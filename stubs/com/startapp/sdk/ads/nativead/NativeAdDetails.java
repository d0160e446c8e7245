/*
 * Stand-in for the StartApp SDK's native ad details (see ../../adsbase/StartAppSDK.kt). The test
 * ad has no image URLs; registerViewForInteraction keeps the view it is registered with.
 */
package com.startapp.sdk.ads.nativead;

import android.view.View;

import java.util.List;

public class NativeAdDetails {
    private final String title;
    private final String description;
    private final float rating;
    private final boolean app;
    private View registeredView;

    NativeAdDetails(String title, String description, float rating, boolean app) {
        this.title = title;
        this.description = description;
        this.rating = rating;
        this.app = app;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public float getRating() {
        return rating;
    }

    public boolean isApp() {
        return app;
    }

    public String getImageUrl() {
        return null;
    }

    public String getSecondaryImageUrl() {
        return null;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        registeredView = view;
    }

    /** The view that registerViewForInteraction registered this ad with. */
    public View getRegisteredView() {
        return registeredView;
    }

    @Override
    public String toString() {
        return "NativeAdDetails{title=" + title + ", rating=" + rating + ", isApp=" + app + "}";
    }
}
