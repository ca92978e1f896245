/*
 * Tests HttpConsumer, which takes the untyped map that Retrofit's Gson produces and turns it into
 * a typed BaseResponse. On errorCode 2 it shows the message, starts login and throws. Each test
 * builds the map with Gson and calls accept directly.
 */
package com.fg.happyda.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.CaseBean;
import com.fg.happyda.bean.Page;
import com.fg.happyda.module.home.HomeActivity;
import com.fg.happyda.module.login.LoginActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpConsumerTest extends AppTestSupport {

    /** Retrofit's Gson hands over maps of Doubles; the consumer turns them into the typed envelope. */
    @Test
    public void envelopeBecomesTypedBean() throws Exception {
        // Parsing into Map.class turns every JSON number into a Double, so 1700000000000 arrives
        // as 1.7E12 and must come back as an exact long.
        Object map = new Gson().fromJson("{\"errorCode\":0,\"msg\":\"ok\",\"body\":{\"totalCount\":11,"
                + "\"rows\":[{\"id\":7,\"title\":\"t\",\"createdTime\":1700000000000}]}}", Map.class);
        // The trailing braces make an anonymous subclass, whose superclass type arguments,
        // Page<CaseBean> here, stay readable by reflection at run time.
        HttpConsumer<Page<CaseBean>, Object> consumer = new HttpConsumer<Page<CaseBean>, Object>("k") {
        };
        consumer.accept(map);
        BaseResponse<Page<CaseBean>> response = consumer.getT();
        assertEquals(0, response.getErrorCode());
        assertEquals(11, response.getBody().getTotalCount());
        CaseBean bean = response.getBody().getRows().get(0);
        assertEquals(7, bean.getId());
        assertEquals(1700000000000L, bean.getCreatedTime());
    }

    /** errorCode 2 is an expired session: its message is shown, login opens and the caller's success path stops. */
    @Test
    public void expiredSessionOpensLogin() {
        // The login intent is read back from this activity's shadow, so one must exist before
        // accept runs.
        HomeActivity top = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Object map = new Gson().fromJson("{\"errorCode\":2,\"msg\":\"登录已过期\",\"body\":null}", Map.class);
        try {
            new HttpConsumer<Object, Object>("k") {
            }.accept(map);
            // Reached only if accept returned normally instead of throwing.
            fail("the consumer must throw so that the caller goes no further");
        } catch (Exception expected) {
            assertEquals("登录已过期", latestToast());
            assertNotNull(shadowOf(top).getNextStartedActivity());
        }
    }
}
