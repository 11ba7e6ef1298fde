/*
 * Feeds the Stalker data handler portal responses and request URLs directly, then checks what its
 * channel collector holds. checkData2 chooses what to do from the request's query. ITV and VOD
 * lists fill the collector and set listType, and a profile reply may open the login activity.
 * checkUrl2 reads the content id out of play log URLs. tearDown resets RxJava's plugins so that
 * the scheduler override does not carry into other tests.
 */
package com.telvovia.stbemu.stalker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telvovia.stbemu.activities.StalkerLoginActivity;
import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.stalker.StalkerHandlerBase.ChannelCollector;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StalkerDataHandlerTest {
    /**
     * Every request is built on this load URL; its path also supplies the portal prefix for
     * relative logos.
     */
    private static final String LOAD = "http://localhost/stalker_portal/server/load.php";

    private final Application app = RuntimeEnvironment.getApplication();
    private StalkerDataHandler handler;
    private ChannelCollector collector;

    @Before
    public void setUp() {
        // The ITV list is delivered on the computation scheduler; run it in place.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        handler = new StalkerDataHandler(app);
        // The handler's own collector, so the assertions see exactly what the handler wrote.
        collector = handler.channelCollector;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Builds a 200 response whose request carries the query and a MAC cookie. The handler reads
     * the action from the URL, and the cookie ends up in the login intent's headers.
     */
    private static Response response(String query) {
        Request request = new Request.Builder().url(LOAD + query).header("Cookie", "mac=00:1A:79:00:00:01").build();
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
    }

    @Test
    public void itvListFillsCollectorWithPortalLogos() {
        handler.checkData2(response("?type=itv&action=get_all_channels&JsHttpRequest=1-xml"),
                "{\"js\":{\"data\":[{\"id\":\"5\",\"name\":\"One\",\"logo\":\"12.png\"},"
                        + "{\"id\":\"6\",\"name\":\"Two\",\"logo\":\"http://localhost/2.png\"},"
                        + "{\"id\":\"7\",\"name\":\"Three\",\"logo\":\"\"}]}}");

        // ITV lists set listType 1, and the id strings are parsed to ints.
        assertEquals(1, collector.listType);
        assertEquals(3, collector.channels.size());
        assertEquals(5, collector.channels.get(0).id);
        assertEquals("One", collector.channels.get(0).name);
        // A bare file name gets the portal's logo path, so "12.png" becomes
        // "/stalker_portal/misc/logos/320/12.png". An absolute URL is kept as it is, and an empty
        // logo becomes null.
        assertEquals("/stalker_portal/misc/logos/320/12.png", collector.channels.get(0).logo);
        assertEquals("http://localhost/2.png", collector.channels.get(1).logo);
        assertNull(collector.channels.get(2).logo);
    }

    @Test
    public void vodPlayLogEmptyBodyAndAltLogin() {
        handler.checkData2(response("?type=vod&action=get_ordered_list&p=1"),
                "{\"js\":{\"data\":[{\"id\":\"9\",\"name\":\"Film\",\"logo\":\"\",\"screenshot\":\"/s/9.jpg\"}]}}");
        // VOD lists set listType 2, and an empty logo falls back to the screenshot path.
        assertEquals(2, collector.listType);
        assertEquals(9, collector.channels.get(0).id);
        assertEquals("/s/9.jpg", collector.channels.get(0).logo);

        // An empty body still switches listType to 1 and leaves the channel list empty.
        handler.checkData2(response("?type=itv&action=get_ordered_list&p=1"), "");
        assertEquals(1, collector.listType);
        assertTrue(collector.channels.isEmpty());

        handler.checkUrl2(LOAD + "?type=stb&action=log&real_action=play&param=x&content_id=1234");
        assertEquals(Integer.valueOf(1234), collector.playingContentId);
        handler.checkUrl2(LOAD + "?type=stb&action=log&real_action=play&param=x");
        // A play log without content_id stores 0, not null.
        assertEquals(Integer.valueOf(0), collector.playingContentId);

        String profile = "?type=stb&action=get_profile&hd=1";
        // While the alt auth dialog flag is off, status 2 opens no login. With the flag on, status
        // 1 opens nothing, and status 2 starts StalkerLoginActivity with the full request URL and
        // headers that include the cookie.
        handler.checkData2(response(profile), "{\"js\":{\"status\":2}}");
        assertNull(shadowOf(app).getNextStartedActivity());
        SettingsManager.getInstance().profile.use_alt_stalker_auth_dialog = true;
        handler.checkData2(response(profile), "{\"js\":{\"status\":1}}");
        assertNull(shadowOf(app).getNextStartedActivity());
        handler.checkData2(response(profile), "{\"js\":{\"status\":2}}");
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(StalkerLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(LOAD + profile, login.getStringExtra("url"));
        assertTrue(login.getStringExtra("headers").contains("00:1A:79:00:00:01"));
    }
}
