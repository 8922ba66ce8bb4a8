/*
 * Receives whether loading should proceed, together with a trace tag.
 */
package ad.control;

public interface ResultCallback {
    void onResult(boolean shouldLoad, String traceTag);
}
