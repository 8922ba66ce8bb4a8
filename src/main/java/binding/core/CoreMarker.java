package binding.core;

/**
 * Marker interface.
 */
public interface CoreMarker {
}
