package app.callback3;

/**
 * Told when the app is about to exit, before its process ends.
 */
public interface AdListener {

    void onExit();
}
