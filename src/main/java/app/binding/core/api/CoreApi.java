package app.binding.core.api;

public interface CoreApi {
    // Marker interface.
}
