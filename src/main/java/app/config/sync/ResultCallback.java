/*
 * Callback contract that hands one result name string to its implementer.
 */
package app.config.sync;

public interface ResultCallback {
    void onResult(String resultName);
}
