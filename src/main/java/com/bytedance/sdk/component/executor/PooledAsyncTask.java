/*
 * An AsyncTask base whose executeOnDefault runs tasks on one shared FallbackThreadPool instead of
 * the platform executors.
 */
package com.bytedance.sdk.component.executor;

import android.os.AsyncTask;

import com.bytedance.sdk.component.thread.NamedThreadFactory;
import com.strings.codec.runtime.StringDecoder;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public abstract class PooledAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    /**
     * With no core threads and a SynchronousQueue, each task goes to an idle thread or a new one,
     * up to 20. The 3 ms keep-alive becomes 1 second when configureKeepAlive applies.
     */
    public static Executor defaultExecutor = new FallbackThreadPool(0, 20, 3L, TimeUnit.MILLISECONDS, new SynchronousQueue(), new NamedThreadFactory(StringDecoder.decryptString(new byte[]{}, 151)));

    public AsyncTask<Params, Progress, Result> executeOnDefault(Params... paramsArr) {
        return executeOnExecutor(defaultExecutor, paramsArr);
    }
}
