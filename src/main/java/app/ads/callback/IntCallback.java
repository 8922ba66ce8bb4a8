/*
 * Single-method callback delivering one int result code to its implementer.
 */
package app.ads.callback;

public interface IntCallback {
    void onResult(int code);
}
