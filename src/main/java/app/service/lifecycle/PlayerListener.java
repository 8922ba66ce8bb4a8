package app.service.lifecycle;

/**
 * Listener passed to {@link VideoPlayerHost} playback calls.
 */
public interface PlayerListener {
}
