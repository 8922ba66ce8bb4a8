/*
 * Single-method callback that delivers a result as a String.
 */
package app.bridge;

public interface StringCallback {
    public void onResult(String object);
}
