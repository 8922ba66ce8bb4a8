/*
 * Drives the loader's pipeline steps directly against hand-built requests and checks them through
 * their callbacks. Requests that share a pending key are coalesced through the pending-request map
 * held by the shared context or engine. RequestQueue adds each request to that map and forwards
 * only the first one to a DispatchStep. ErrorStep and ResultStep then answer every request listed
 * under the key and remove the key. The Request helper records each error code and result it
 * receives, so the tests can count deliveries per request.
 */
package com.bytedance.sdk.component.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.image.CacheSettings;
import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.ImageResult;
import com.bytedance.sdk.component.image.core.LoaderEngine;
import com.bytedance.sdk.component.loader.core.LoadContext;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Image loading steps: only the first request for a key is dispatched (later ones wait in its list); an error reaches
 * every request waiting on the key and drops the key, and so does a result; a request for bytes whose result is no bytes gets error 2000,
 * one whose result is bytes gets them.
 */
public class LoadStepsTest {

    /** An image request with a fixed key and kind that records what its callback receives. */
    private static class Request extends com.bytedance.sdk.component.image.core.LoadRequest implements ImageCallback<Object> {
        /**
         * Every onError overload adds its code here, so a test can compare the full list of codes
         * and spot double delivery.
         */
        final List<Integer> errors = new ArrayList<>();
        final List<ImageResult> results = new ArrayList<>();
        private final String key;
        private final int kind;

        /**
         * The key and kind are fixed per instance, so several requests can share a pending key
         * while another stays outside it.
         */
        Request(LoaderEngine engine, String key, int kind) {
            super(engine);
            this.key = key;
            this.kind = kind;
        }
        @Override public String pendingKey() { return key; }
        @Override public int kind() { return kind; }
        @Override public ImageCallback callback() { return this; }
        @Override public CacheSettings settings() { return new CacheSettings(); }
        /**
         * Both onError overloads record the code the same way, so the asserts do not depend on
         * which overload a step calls.
         */
        @Override public void onError(int code, String message, Throwable cause) { errors.add(code); }
        @Override public void onError(int code, String message, RuntimeException cause) { errors.add(code); }
        @Override public void onResult(ImageResult result) { results.add(result); }
    }

    @Test
    public void onlyTheFirstRequestForAKeyIsDispatched() {
        LoadContext context = new LoadContext();
        List<Object> dispatched = new ArrayList<>();
        List<com.bytedance.sdk.component.loader.core.LoadRequest> requests = new ArrayList<>();
        // Each request goes through a new RequestQueue, so the second one is held back only by the
        // pending map in the shared LoadContext and not by any state in the queue.
        for (int i = 0; i < 2; i++) {
            requests.add(new com.bytedance.sdk.component.loader.core.LoadRequest() {
                @Override public String getRequestKey() { return "k"; }
                @Override public LoadContext getContext() { return context; }
                @Override public void proceed(PipelineStep step) { dispatched.add(step); }
            });
            new RequestQueue().process(requests.get(i));
        }
        // One proceed call means only the first request was dispatched. Both requests are still
        // listed under the key, in arrival order.
        assertEquals(1, dispatched.size());
        assertTrue(dispatched.get(0) instanceof DispatchStep);
        assertEquals(requests, context.getPendingRequests().get("k"));
    }

    @Test
    public void anErrorReachesEveryWaitingRequestAndDropsTheKey() {
        LoaderEngine engine = new LoaderEngine();
        Request first = new Request(engine, "k", 1);
        Request second = new Request(engine, "k", 1);
        // The pending list is a mutable copy, so the step can work on it before it drops the key.
        engine.pendingRequests().put("k", new ArrayList<>(Arrays.asList(first, second)));
        Request alone = new Request(engine, "other", 1);

        new ErrorStep(404, "m", null).process(first);
        // This request has no pending list under its key, yet it still gets its own error.
        new ErrorStep(500, "m", null).process(alone);

        assertEquals(Arrays.asList(404), first.errors);
        assertEquals(Arrays.asList(404), second.errors);
        assertEquals(Arrays.asList(500), alone.errors);
        assertFalse(engine.pendingRequests().containsKey("k"));
    }

    @Test
    public void aResultReachesEveryWaitingRequestAndDropsTheKey() {
        LoaderEngine engine = new LoaderEngine();
        Request first = new Request(engine, "k", 1);
        Request second = new Request(engine, "k", 1);
        engine.pendingRequests().put("k", new ArrayList<>(Arrays.asList(first, second)));
        // The result is handed to the first request only, but the second one gets the same data
        // through the shared key.
        new ResultStep<Object>("value", null, null, false).process(first);
        assertEquals(1, first.results.size());
        assertEquals(1, second.results.size());
        assertEquals("value", second.results.get(0).getData());
        assertFalse(engine.pendingRequests().containsKey("k"));
    }

    @Test
    public void aBytesRequestWithoutBytesGetsError2000() {
        LoaderEngine engine = new LoaderEngine();
        Request noBytes = new Request(engine, "a", 3);
        Request bytes = new Request(engine, "b", 3);

        // Both requests use kind 3. Passing a String as the only data makes the step report code
        // 2000 and deliver no result.
        new ResultStep<Object>("not bytes", null, null, false).process(noBytes);
        // Because bytes are passed in the second argument, the result carries those bytes and not
        // the "ignored" string.
        new ResultStep<Object>("ignored", new byte[]{1}, null, false).process(bytes);

        assertEquals(Arrays.asList(2000), noBytes.errors);
        assertTrue(noBytes.results.isEmpty());
        assertTrue(bytes.errors.isEmpty());
        assertEquals(1, bytes.results.size());
        assertSame(ImageResult.class, bytes.results.get(0).getClass());
        // the result carries the loaded bytes to the callback
        assertArrayEquals(new byte[]{1}, (byte[]) bytes.results.get(0).getData());
    }
}
