/*
 * Attaches an inner Source to a LifecycleAutoDisposable with setSource and subscribes two
 * TestObservers to it. It then disposes the owner and checks that both observers completed and
 * that the owner reports itself disposed.
 */
package app.lifecycle.rx;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Disposing an AutoDisposable completes and disposes every observer of its source, not only the last one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoDisposableTest {

    @Test
    public void disposeEndsEveryObserver() {
        LifecycleAutoDisposable autoDisposable = new LifecycleAutoDisposable();
        AutoDisposable<Object>.Source source = autoDisposable.new Source();
        autoDisposable.setSource(source);
        TestObserver<Object> first = source.test();
        // A second subscriber is what shows that dispose reaches more than the most recent
        // observer.
        TestObserver<Object> second = source.test();

        autoDisposable.dispose();

        first.assertComplete();
        second.assertComplete();
        assertTrue(autoDisposable.isDisposed());
    }
}
