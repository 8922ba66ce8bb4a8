package binding.host;

/**
 * Marker interface.
 */
public interface HostMarker {
}
