package binding.lifecycle;

/**
 * Marker interface.
 */
public interface LifecycleMarker {
}
