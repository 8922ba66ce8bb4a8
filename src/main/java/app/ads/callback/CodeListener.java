/*
 * Single-method callback that receives one integer code from its caller.
 */
package app.ads.callback;

public interface CodeListener {
    void onCode(int code);
}
