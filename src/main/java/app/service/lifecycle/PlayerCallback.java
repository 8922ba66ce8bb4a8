package app.service.lifecycle;

/**
 * Callback passed to {@link VideoPlayerHost#playVideo}.
 */
public interface PlayerCallback {
}
