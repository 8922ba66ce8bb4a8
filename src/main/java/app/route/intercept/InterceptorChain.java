package app.route.intercept;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.List;

import app.sync.ReadyLatch;

/**
 * 拦截器链: runs the interceptors one after another; each passes the postcard on through its
 * {@link InterceptorChainCallback}, which counts the latch down and runs the next one.
 */
public final class InterceptorChain {

    static final List<IInterceptor> interceptors = new ArrayList<>();

    private InterceptorChain() {
    }

    public static void proceed(int index, ReadyLatch latch, Postcard postcard) {
        if (index < interceptors.size()) {
            IInterceptor interceptor = interceptors.get(index);
            interceptor.process(postcard, new InterceptorChainCallback(latch, index, postcard));
        }
    }
}
