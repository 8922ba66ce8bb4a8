/*
 * Single-method listener receiving one integer result value from its caller.
 */
package app.ads.callback;

public interface IntResultListener {
    void onIntResult(int value);
}
