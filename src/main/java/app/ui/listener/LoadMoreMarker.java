package app.ui.listener;

/**
 * Marker interface without members.
 */
public interface LoadMoreMarker {
    // empty on purpose
}
