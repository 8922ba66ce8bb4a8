// Stand-in for o0Oo00o.oOoo0O00.oOoo0O00.oOoo0O00.oo0OoOo_2, the obfuscated copy of the RxJava 3 call adapter
// factory for Retrofit that the app's build carried: delegates to hu.akarnokd's RxJava3CallAdapterFactory
// (com.github.akarnokd:rxjava3-retrofit-adapter). oOoOOoOo(Scheduler) is its createWithScheduler.
package o0Oo00o.oOoo0O00.oOoo0O00.oOoo0O00;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;
import io.reactivex.rxjava3.core.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class oo0OoOo_2 extends CallAdapter.Factory {

    private final RxJava3CallAdapterFactory delegate;

    public oo0OoOo_2(Scheduler scheduler, boolean isAsync) {
        if (isAsync) {
            delegate = RxJava3CallAdapterFactory.createAsync();
        } else if (scheduler != null) {
            delegate = RxJava3CallAdapterFactory.createWithScheduler(scheduler);
        } else {
            delegate = RxJava3CallAdapterFactory.create();
        }
    }

    public static oo0OoOo_2 oOoOOoOo(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return new oo0OoOo_2(scheduler, false);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return delegate.get(returnType, annotations, retrofit);
    }
}
