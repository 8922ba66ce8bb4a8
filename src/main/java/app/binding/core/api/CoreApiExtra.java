package app.binding.core.api;

public interface CoreApiExtra {
    // Marker interface.
}
