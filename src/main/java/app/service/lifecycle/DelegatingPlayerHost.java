/*
 * Implements PlayerListener by keeping the wrapped listener in a final field, set once by the
 * constructor.
 */
package app.service.lifecycle;

/**
 * Wraps another PlayerListener.
 */
public final class DelegatingPlayerHost implements PlayerListener {
    public final PlayerListener delegate;

    public DelegatingPlayerHost(ObserverHolder observerHolder, PlayerListener delegate) {
        this.delegate = delegate;
    }

}
