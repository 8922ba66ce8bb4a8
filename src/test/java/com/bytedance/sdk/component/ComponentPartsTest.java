/*
 * Five self-contained concurrency and boundary checks on SDK component classes. Two threads push
 * the same request through separate RequestQueue instances while a slowed pending map widens the
 * gap between looking up and storing a key; a config builder is round-tripped through toBuilder;
 * SensorStats.angleHistogram gets an angle in its last bin; a PriorityTask that throws runs on its
 * own thread; and eight threads at a time ask the key-value store factory for the same name.
 */
package com.bytedance.sdk.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bytedance.sdk.component.loader.DispatchStep;
import com.bytedance.sdk.component.loader.PipelineStep;
import com.bytedance.sdk.component.loader.RequestQueue;
import com.bytedance.sdk.component.loader.core.LoadContext;
import com.bytedance.sdk.component.loader.core.LoadRequest;
import com.bytedance.sdk.component.net.request.Interceptor2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.panglearmor.sensor.SensorStats;
import com.bytedance.sdk.component.pool2.PriorityTask;
import com.bytedance.sdk.component.prefs.keva.KevaSharedPreferences;
import com.bytedance.sdk.component.storage.api.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pangle component parts: two requests for one key at once dispatch one load; a config's builder keeps its
 * interceptors; an angle in the last, narrower bin is counted; a task that throws gives its thread its priority
 * back; Keva stores asked for at once by name are one store per name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ComponentPartsTest {

    @Test
    public void twoRequestsForOneKeyAtOnceDispatchOnce() throws Exception {
        // Opens when the first put begins, telling the main thread that the first request is
        // inside its store step.
        CountDownLatch firstPutting = new CountDownLatch(1);
        Map<String, List<LoadRequest>> pending = new HashMap<String, List<LoadRequest>>() {
            @Override
            public List<LoadRequest> put(String key, List<LoadRequest> value) {
                // Only the first put sleeps; its 300 ms is the window in which the second request
                // arrives while the key still looks unknown.
                if (firstPutting.getCount() > 0) {
                    firstPutting.countDown();
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException ignored) {
                    }
                }
                return super.put(key, value);
            }
        };
        LoadContext context = new LoadContext() {
            @Override
            public Map<String, List<LoadRequest>> getPendingRequests() {
                return pending;
            }
        };
        List<Object> dispatched = Collections.synchronizedList(new ArrayList<>());
        LoadRequest request = new LoadRequest() {
            @Override public String getRequestKey() { return "k"; }
            @Override public LoadContext getContext() { return context; }
            // Records each step the request is handed to instead of running it, so the test can
            // count dispatches.
            @Override public void proceed(PipelineStep step) { dispatched.add(step); }
        };
        Thread first = new Thread(() -> new RequestQueue().process(request));
        first.start();
        firstPutting.await();
        // Runs on the main thread during the first thread's sleep, with its own queue, so the two
        // calls share only the pending map of the context.
        new RequestQueue().process(request);
        first.join();
        // One dispatch, a DispatchStep, and both requests waiting under "k": the second joined the
        // first load instead of starting another.
        assertEquals(1, dispatched.size());
        assertEquals(DispatchStep.class, dispatched.get(0).getClass());
        assertEquals(2, pending.get("k").size());
    }

    @Test
    public void aConfigsBuilderKeepsItsInterceptors() {
        Interceptor2 interceptor = new Interceptor2();
        RequestConfig config = new RequestConfig(new RequestConfig.ConfigBuilder().addInterceptor(interceptor));
        // The builder made from the config must hold a list equal to the single interceptor added.
        assertEquals(Collections.singletonList(interceptor), config.toBuilder().interceptors);
    }

    @Test
    public void anAngleInTheLastNarrowerBinIsCounted() {
        // A step of 7 degrees gives ceil(360 / 7) = 52 bins; bins 0 to 50 are 7 degrees wide and
        // bin 51 spans 357 to 360, only 3 degrees.
        int[] histogram = SensorStats.angleHistogram(new double[]{358, 10}, 7);
        assertEquals(52, histogram.length);
        // 358 / 7 is about 51.1, so 358 lands in the last, narrower bin; 10 / 7 is about 1.4, so
        // 10 lands in bin 1.
        assertEquals(1, histogram[51]);
        assertEquals(1, histogram[1]);
    }

    @Test
    public void aTaskThatThrowsGivesItsThreadItsPriorityBack() throws Exception {
        int[] after = new int[1];
        // A fresh thread, so the priority changes cannot reach the test runner's thread.
        Thread thread = new Thread(() -> {
            PriorityTask task = new PriorityTask(new NamedRunnable() {
                // The task asks for the lowest priority, below the thread's normal one, so a
                // priority left unrestored would show.
                @Override public int getPriority() { return Thread.MIN_PRIORITY; }
                @Override public void run() { throw new IllegalStateException(); }
            });
            try {
                task.run();
            } catch (IllegalStateException expected) {
            }
            // Read on the same thread after the exception was caught; the array carries the value
            // out of the lambda.
            after[0] = Thread.currentThread().getPriority();
        });
        thread.setPriority(Thread.NORM_PRIORITY);
        thread.start();
        thread.join();
        // The priority is back at normal although run ended by throwing.
        assertEquals(Thread.NORM_PRIORITY, after[0]);
    }

    @Test
    public void storesAskedForAtOnceAreOnePerName() throws Exception {
        int threads = 8;
        for (int round = 0; round < 200; round++) {
            // A new name each round, so a store cached in an earlier round cannot satisfy the
            // check.
            String name = "store" + round;
            CyclicBarrier start = new CyclicBarrier(threads);
            KeyValueStore[] stores = new KeyValueStore[threads];
            List<Thread> all = new ArrayList<>();
            for (int i = 0; i < threads; i++) {
                int index = i;
                Thread t = new Thread(() -> {
                    try {
                        // All eight threads leave the barrier together, so their getInstance calls
                        // overlap as much as possible.
                        start.await();
                    } catch (Exception ignored) {
                    }
                    stores[index] = KevaSharedPreferences.getInstance(null, name, false, 0);
                });
                all.add(t);
                t.start();
            }
            for (Thread t : all) {
                t.join();
            }
            for (KeyValueStore store : stores) {
                // Every thread must get the very same store object for the name.
                assertSame(stores[0], store);
            }
        }
    }
}
