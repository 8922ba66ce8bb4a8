package app.guard.check;

/**
 * Marker interface of the app's module initialisers.
 */
public interface Marker {
}
