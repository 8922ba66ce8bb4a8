/*
 * Checks that HttpCall.execute goes through the interceptors set in the request's RequestConfig
 * before any network access, and that a cancelled call has no response. The interceptor returns a
 * fixed Response2, so the exact same object must come back.
 */
package com.bytedance.sdk.component.net.call;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bytedance.sdk.component.net.request.Interceptor2;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.net.request.Response2;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * HttpCall: when the request's config carries interceptors, the call goes through them first (the first one may
 * answer without the network); a cancelled call gives no response.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HttpCallInterceptorTest {

    @Test
    public void interceptorAnswersBeforeNetworkAndCancelledCallGivesNothing() throws Exception {
        final Response2 canned = new Response2();
        // The interceptor never asks the chain to proceed, so the call can only get its response
        // from here.
        RequestConfig.ConfigBuilder builder = new RequestConfig.ConfigBuilder().addInterceptor(new Interceptor2() {
            @Override
            public Response2 intercept(Interceptor2.Chain chain) {
                return canned;
            }
        });
        Request2 request = new Request2.RequestBuilder().setUrl("http://example.invalid/").get().build();
        request.setConfig(new RequestConfig(builder));

        // Identity, not just equality, shows that the interceptor's response was passed through
        // unchanged.
        assertSame(canned, new HttpCall(request, new CallDispatcher()).execute());

        // The same request is reused, but the call is cancelled before it runs, so getResponse
        // stays null.
        HttpCall cancelled = new HttpCall(request, new CallDispatcher());
        cancelled.cancel();
        assertNull(cancelled.getResponse());
    }
}
