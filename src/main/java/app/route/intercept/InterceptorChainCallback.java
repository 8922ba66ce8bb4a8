/*
 * Callback given to one interceptor at a position in a chain. Continuing counts the shared latch
 * down once and passes the postcard to the next index. Interrupting stores the error message as
 * the tag of the postcard given at construction.
 */
package app.route.intercept;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

import java.util.concurrent.CountDownLatch;

import app.sync.ReadyLatch;

/**
 * 拦截器回调对象
 */
public final class InterceptorChainCallback implements InterceptorCallback {

    public final ReadyLatch latch;
    public final int index;
    public final Postcard postcard;

    public InterceptorChainCallback(ReadyLatch latch, int index, Postcard postcard) {
        this.latch = latch;
        this.index = index;
        this.postcard = postcard;
    }

    @Override
    public void onContinue(Postcard postcard) {
        latch.countDown();
        InterceptorChain.proceed(index + 1, latch, postcard);
    }

    @Override
    public void onInterrupt(Throwable throwable) {
        postcard.setTag(throwable.getMessage());
        // 唤醒所有等待的线程
        CountDownLatch countDownLatch = latch;
        // The latch is drained to zero, not counted down once, so every thread waiting on it is
        // released even if steps remain.
        while (countDownLatch.getCount() > 0L) {
            countDownLatch.countDown();
        }
    }

}
