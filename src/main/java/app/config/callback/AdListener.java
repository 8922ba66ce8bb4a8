/*
 * Callback that reports an outcome as a single success flag.
 */
package app.config.callback;

public interface AdListener {
    void onResult(boolean success);
}
