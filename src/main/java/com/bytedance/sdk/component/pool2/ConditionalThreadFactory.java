/*
 * Creates threads through a delegate factory, falling back to a NamedThreadFactory when none is
 * given. It wraps each new thread in a ThreadProxy when ThreadPoolConfig has the flag for this
 * factory's type set.
 */
package com.bytedance.sdk.component.pool2;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedThreadFactory;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;

import java.util.concurrent.ThreadFactory;

public class ConditionalThreadFactory implements ThreadFactory {

    private final ThreadFactory delegate;
    private final int type;

    public ConditionalThreadFactory(ThreadFactory delegate, int type) {
        if (delegate == null) {
            this.delegate = new NamedThreadFactory(StringDecoder.decryptString(new byte[]{}, 85));
        } else {
            this.delegate = delegate;
        }
        this.type = type;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);
        // The flag is read for each new thread, so changing it affects only threads created
        // afterwards.
        if (shouldWrap()) {
            return new ThreadProxy(thread);
        }
        return thread;
    }

    public boolean shouldWrap() {
        return ThreadPoolConfig.INSTANCE.hasFlag(type);
    }

    public final String getDelegateName() {
        return delegate.getClass().getName();
    }
}
