/*
 * Groups three small checks on SDK components: parsing a template node from an empty JSON object,
 * dispatching bridge calls for a plugin that is not present, and trimming idle executors twice in
 * a row. The bridge calls are sparse arrays of keyed arguments given to the shared method handler,
 * and each must return null. The trim test compares a pool's keep-alive time before and after two
 * trims run through the thread pool manager.
 */
package com.bytedance.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.SparseArray;

import com.bytedance.sdk.component.executor.FallbackThreadPool;
import com.bytedance.sdk.component.template.TemplateNode;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.thread.ThreadPoolManager;
import com.bytedance.sdk.openadsdk.api.plugin.bridge.PluginMethodHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Template nodes, the plugin bridge's method codes and the thread pool manager's recycling of idle executors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginBridgeAndPoolTest {

    @Test
    public void templateNodeWithoutAttributesParses() {
        // An empty object has no attribute entries, so the node must parse to an empty attribute
        // map rather than fail.
        TemplateNode node = new TemplateNode(new JSONObject());
        assertTrue(node.getAttributes().isEmpty());
    }

    @Test
    public void jsonConfigOfMissingPluginIsNull() {
        SparseArray<Object> call = new SparseArray<>();
        call.put(-99999987, 13);
        call.put(0, "");
        // No plugin is loaded in the test, so the handler has nothing to answer with and returns
        // null.
        assertNull(PluginMethodHandler.getInstance().dispatch(call));
    }

    @Test
    public void classLoaderOfMissingPluginIsNull() {
        SparseArray<Object> call = new SparseArray<>();
        call.put(-99999987, 4);
        call.put(0, "missing");
        assertNull(PluginMethodHandler.getInstance().dispatch(call));
    }

    @Test(timeout = 10000)
    public void twoTrimsInARowRestoreKeepAlive() throws Exception {
        // Core and maximum size are both one, with a 30 second keep-alive.
        FallbackThreadPool pool = new FallbackThreadPool(1, 1, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory()) {
            @Override
            public int getPoolSize() {
                // Always reports one thread, so a trim sees a non-empty pool whether or not its
                // thread has started.
                return 1;
            }
        };
        // Read in nanoseconds so the later comparison is exact.
        long keepAlive = pool.getKeepAliveTime(TimeUnit.NANOSECONDS);
        ScheduledExecutorService scheduler = ThreadPoolConfig.INSTANCE.getScheduledExecutor();
        final CountDownLatch hold = new CountDownLatch(1);
        // Keeps a scheduler thread busy until the latch opens, while both trims are triggered.
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    hold.await();
                } catch (InterruptedException ignored) {
                }
            }
        });
        ThreadPoolManager.triggerTrim(ThreadPoolManager.INSTANCE);
        ThreadPoolManager.triggerTrim(ThreadPoolManager.INSTANCE);
        hold.countDown();
        // Waiting on a 50 ms no-op task on the same scheduler gives work queued earlier its turn
        // before the keep-alive is read.
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
            }
        }, 50, TimeUnit.MILLISECONDS).get();
        // Two trims in a row must leave the keep-alive as it was before them.
        assertEquals(keepAlive, pool.getKeepAliveTime(TimeUnit.NANOSECONDS));
        pool.shutdown();
    }
}
