/*
 * Builds Android platform objects (ad-services measurement and topics request builders, a WebView
 * tracing config builder, a web message) or forwards one call to a ViewPager2, each through its
 * own static method. The helpers share no state and never call each other, so any call order
 * works.
 */
package androidx.tracing;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Both arguments go straight to the builder constructor with no checks here.
     */
    public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationRequestBuilder(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }

    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    /**
     * The message text and port array pass unchanged into the new WebMessage.
     */
    public static WebMessage newWebMessage(String message, WebMessagePort[] ports) {
        return new WebMessage(message, ports);
    }

    // Does nothing.
    public static void noOp() {
    }

    /**
     * Forwards the six trailing arguments in the same order, so a null viewPager2 throws
     * NullPointerException.
     */
    public static void saveAttributeDataForStyleable(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    // Does nothing.
    public static void noOpBridge() {
    }

    // Does nothing.
    public static void noOpMarker() {
    }

    // Does nothing.
    public static void noOpPlaceholder() {
    }
}
