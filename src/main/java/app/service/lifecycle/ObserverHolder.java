package app.service.lifecycle;

import androidx.lifecycle.LifecycleObserver;

/**
 * Holds a lifecycle observer.
 */
public final class ObserverHolder {
    public LifecycleObserver observer;
}
