/*
 * Base for a task whose outcome arrives after start returns: start stores the callback and calls
 * execute, and the subclass later reports once through deliverResult or deliverError, after which
 * reset makes the job refuse further deliveries.
 */
package com.bytedance.sdk.component.dispatch;

import com.bytedance.component.sdk.annotation.CallSuper;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

/**
 * Abstract performer who responsible to process a task.
 */
public abstract class AsyncJob<P, R> extends Task<P, R> {
    private ResultCallback callback;
    /**
     * Starts true and is only ever cleared, never set again here, so each instance delivers at
     * most one outcome.
     */
    private boolean active = true;
    private InvokeContext context;

    @CallSuper
    public void reset() {
        active = false;
        context = null;
    }

    /**
     * Finishes through the failure path, so onFailure receives a null throwable.
     */
    public final void complete() {
        deliverError(null);
    }

    /**
     * Stops the subclass work first, then resets so that a late delivery is rejected.
     */
    public void cancel() {
        run2();
        reset();
    }

    public final void deliverResult(R result) {
        if (!ensureActive()) return;
        callback.onSuccess(result);
        reset();
    }

    /**
     * When inactive, throws only if Logger2 is enabled; otherwise it returns false and the outcome
     * is dropped.
     */
    private boolean ensureActive() {
        if (!active) {
            Logger2.throwIfEnabled(new IllegalStateException(new StringBuilder(Base64Decryptor.decode(new byte[]{}, 157)).append(getName())
                    .append(StringDecoder.decode(new byte[]{}, 156))
                    .append(hashCode()).toString()));
            return false;
        }
        return true;
    }

    public final void deliverError(Throwable failure) {
        if (!ensureActive()) return;
        callback.onFailure(failure);
        reset();
    }

    /**
     * The callback must be stored before execute runs, since execute may deliver at once.
     */
    public void start(P argument, InvokeContext context, ResultCallback callback) throws Exception {
        this.context = context;
        this.callback = callback;
        execute(argument, context);
    }

    public interface JobFactory {
        AsyncJob create();
    }

    /**
     * Aborts task execution.
     */
    public abstract void run2();


    /**
     * Starts the job for the given argument.
     */
    public abstract void execute(P parameter, InvokeContext invokeContext) throws Exception;

    /**
     * Receives the outcome of the job.
     */
    public interface ResultCallback {

        /**
         * @param val the result of the job.
         **/
        void onSuccess(Object val);


        void onFailure(Throwable err);
    }
}
