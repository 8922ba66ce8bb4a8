/*
 * Four checks on the SDK's component layer, each building its collaborators by hand. A config
 * updater with no config URLs is made to refresh and must clear its requesting flag; a message
 * dispatcher is started with one deferred request while another thread enqueues a second during
 * the flush; a database executor whose provider always throws must report no rows; and a GET
 * request's parameter must reach the client encoded exactly once. Helpers at the end supply
 * settings that report the channel available and request items that differ only by identity.
 */
package com.bytedance.sdk.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.component.cache2.AdConfigUpdater;
import com.bytedance.sdk.component.dispatch.handler.MessageDispatcher;
import com.bytedance.sdk.component.ei.chain.CacheResult;
import com.bytedance.sdk.component.ei.chain.ChainHandler;
import com.bytedance.sdk.component.ei.storage.DbManager;
import com.bytedance.sdk.component.ei.task.TaskQueue;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.fileCache.GetRequest;
import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.net.request.Response2;
import com.bytedance.sdk.component.net.request.ResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's component layer: the config refresh, the event dispatcher's start, the event database and GET requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SdkComponentTest {

    @Test
    public void configRefreshWithoutUrlsEndsTheRequest() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        AdConfigUpdater updater = new AdConfigUpdater(context, 8200);
        try {
            updater.loadCachedState();
        } catch (NullPointerException noPrefs) {
            // the plugin folders give no preferences here; the cached state counts as loaded
        }
        // The flag is raised by hand before refreshing, and the refresh has to lower it again.
        AdConfigUpdater.getRequesting(updater).set(true);
        updater.doRefresh(true);
        // The refresh may finish on another thread, so the flag is polled every 10 ms for up to
        // five seconds instead of read once.
        long end = System.currentTimeMillis() + 5000;
        while (AdConfigUpdater.getRequesting(updater).get() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse("a refresh with no config URLs ends, so later refreshes run", AdConfigUpdater.getRequesting(updater).get());
    }

    @Test
    public void requestEnqueuedDuringStartFlushIsDispatched() throws Exception {
        // Two proxy items that are equal only to themselves, so put can tell the first request
        // from the second.
        final RequestItem first = item();
        final RequestItem second = item();
        final CountDownLatch secondDispatched = new CountDownLatch(1);
        // Holds the dispatcher so the handler's thread can reach it.
        final MessageDispatcher[] dispatcher = new MessageDispatcher[1];
        com.bytedance.sdk.component.engine.api.RequestConfig config = new com.bytedance.sdk.component.engine.api.RequestConfig() {
            @Override
            public com.bytedance.sdk.component.engine.api.AdSettings getSettings() {
                // Settings that report the channel available, so the dispatcher treats it as
                // usable.
                return new AvailableSettings();
            }
        };
        dispatcher[0] = new MessageDispatcher(config, new TaskQueue(config));
        // The request manager is replaced so each put can be watched; only put does anything, and
        // the other methods give empty answers.
        dispatcher[0].requestManager = new ChainHandler() {
            @Override
            public void put(RequestItem request) {
                if (request == first) {
                    // another thread enqueues while the deferred list is being flushed
                    Thread caller = new Thread(() -> dispatcher[0].enqueue(second, false));
                    caller.start();
                    try {
                        // The join is limited to 300 ms, so put returns even if the enqueue on the
                        // other thread waits for the flush to finish; an unbounded join could hang
                        // the start.
                        caller.join(300);
                    } catch (InterruptedException ignored) {
                    }
                } else if (request == second) {
                    // Counting down here proves the second request reached the manager.
                    secondDispatched.countDown();
                }
            }

            @Override
            public CacheResult deleteAll(int code, List<RequestItem> items, int phase) {
                return null;
            }

            @Override
            public List<RequestItem> query(int code, RequestItem request, boolean pending, String id) {
                return null;
            }

            @Override
            public List<RequestItem> queryAll(int code, RequestItem request, boolean pending, List<String> ids) {
                return null;
            }

            @Override
            public void report(RequestItem request) {
            }

            @Override
            public boolean storeAny(int code, String msg, RequestItem request) {
                return false;
            }
        };
        // Enqueued before start, so the request waits in the deferred list that start flushes.
        dispatcher[0].enqueue(first, false);
        dispatcher[0].start();
        try {
            // The second request gets three seconds to come through after the flush.
            assertTrue("a request enqueued during the start flush is dispatched", secondDispatched.await(3, TimeUnit.SECONDS));
        } finally {
            // Quitting in finally stops the dispatcher whether the wait succeeded or not.
            dispatcher[0].quit();
        }
    }

    @Test
    public void failedDatabaseOpenGivesNoRows() {
        com.bytedance.sdk.component.event.model.RequestConfig config = new com.bytedance.sdk.component.event.model.RequestConfig() {
            @Override
            public com.bytedance.sdk.component.event.model.DatabaseProvider getDbHelper() {
                // Every open of the database fails with an I/O error, the case the executor must
                // absorb.
                return context -> {
                    throw new SQLiteException("disk I/O error");
                };
            }
        };
        DbManager.SqlExecutor executor = DbManager.getInstance(ApplicationProvider.getApplicationContext()).getExecutor();
        // delete reports 0 affected rows and insert reports -1, the usual row id of a failed
        // insert, instead of letting the exception out.
        assertEquals(0, executor.delete(config, "events", null, null));
        assertEquals(-1L, executor.insert(config, "events", null, new android.content.ContentValues()));
    }

    @Test
    public void getRequestSendsParameterValueOnce() {
        final Request2[] sent = new Request2[1];
        // A client that only records the request it is asked to call; the returned call does
        // nothing, so no network is touched.
        RequestConfig client = new RequestConfig() {
            @Override
            public Call2 createCall(Request2 request) {
                sent[0] = request;
                return new Call2() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void enqueue(ResponseCallback callback) {
                    }

                    @Override
                    public Response2 execute() {
                        return null;
                    }

                    @Override
                    public boolean isCanceled() {
                        return false;
                    }
                };
            }
        };
        GetRequest request = new GetRequest(client);
        request.setUrl("https://example.com/api/settings");
        // The value holds a space, an ampersand and a non-ASCII letter, all of which need
        // percent-encoding.
        request.putParam("city", "São Paulo & more");
        // A null callback is enough, since only the request the client receives is checked.
        request.enqueue(null);
        assertNotNull("the request reaches the client", sent[0]);
        // Uri decodes the query once: a space encoded twice becomes %2520, which decodes to %20,
        // and an ampersand left raw would cut the value at "&", so only a single encoding gives
        // back the value unchanged.
        assertEquals("São Paulo & more", Uri.parse(sent[0].getUrl().toString()).getQueryParameter("city"));
    }

    /** Settings of a log channel that is available; nothing else is set. */
    private static class AvailableSettings extends com.bytedance.sdk.component.engine.api.AdSettings {
        /**
         * Only availability and normal mode are true; encode and decode return the text unchanged,
         * and the rest return null, 0 or false.
         */
        @Override public boolean isAvailable(Context context) { return true; }
        @Override public com.bytedance.sdk.component.eventlog.api.net.HttpClient createHttpClient() { return null; }
        @Override public RequestItem createRequestItem(org.json.JSONObject json) { return null; }
        @Override public String decode(String text) { return text; }
        @Override public String encode(String text) { return text; }
        @Override public String getClientId() { return null; }
        @Override public com.bytedance.sdk.component.eventlog.core.EngineHook getEngineHook() { return null; }
        @Override public int getFlags() { return 0; }
        @Override public String getLabel() { return null; }
        @Override public android.os.Looper getLooper() { return null; }
        @Override public com.bytedance.sdk.component.eventlog.api.PayloadBuilder getPayloadBuilder() { return null; }
        @Override public java.util.concurrent.Executor getServiceExecutor() { return null; }
        @Override public void handleResult(org.json.JSONObject request, org.json.JSONObject response) { }
        @Override public boolean isExtraEnabled() { return false; }
        @Override public boolean isLocalOnly() { return false; }
        @Override public boolean isLogUploadEnabled() { return false; }
        @Override public boolean isNormalMode() { return true; }
    }

    /**
     * equals compares identity and every other method returns null, so these items carry no data
     * and differ only as objects.
     */
    private static RequestItem item() {
        return (RequestItem) Proxy.newProxyInstance(RequestItem.class.getClassLoader(), new Class<?>[]{RequestItem.class},
                (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : null);
    }
}
