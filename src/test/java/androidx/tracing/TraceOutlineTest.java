/*
 * Robolectric test that calls each static helper of Trace$$ExternalSyntheticApiModelOutline0 and
 * checks what it builds. The same Uri must come back as the web source request's top origin and as
 * the web trigger request's destination. The topics and tracing-config builders must build
 * non-null objects, and a WebMessage must keep its data.
 */
package androidx.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;
import android.webkit.WebMessage;

import androidx.viewpager2.widget.ViewPager2;

import com.evnetix.rock.metal.band.wallpaper.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class TraceOutlineTest extends AppTestBase {

    @Test
    public void helpersBuildThePlatformObjectsTheyName() {
        Uri uri = Uri.parse("https://wallpaper.example");
        assertEquals(uri, Trace$$ExternalSyntheticApiModelOutline0.newWebSourceRegistrationRequestBuilder(
                Collections.singletonList(new WebSourceParams.Builder(uri).build()), uri).build().getTopOriginUri());
        assertEquals(uri, Trace$$ExternalSyntheticApiModelOutline0.newWebTriggerRegistrationRequestBuilder(
                Collections.singletonList(new WebTriggerParams.Builder(uri).build()), uri).build().getDestination());
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.newGetTopicsRequestBuilder().build());
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.newTracingConfigBuilder().build());
        WebMessage message = Trace$$ExternalSyntheticApiModelOutline0.newWebMessage("hello", null);
        assertEquals("hello", message.getData());
        ViewPager2 pager = new ViewPager2(RuntimeEnvironment.getApplication());
        // No assertion follows: the call passes an empty styleable array, null attributes, a null
        // typed array and zero default styles, and the test passes if it returns without throwing.
        Trace$$ExternalSyntheticApiModelOutline0.saveAttributeDataForStyleable(pager, pager.getContext(), new int[0], null, null, 0, 0);
    }
}
