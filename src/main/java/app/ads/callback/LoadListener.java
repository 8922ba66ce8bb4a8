/*
 * Listener for four load outcomes, each reporting the affected cache path.
 */
package app.ads.callback;

public interface LoadListener {
    void onCacheHit(String cachePath);
    void onCacheMiss(String cachePath);
    void onNetworkFail(String cachePath);
    void onTimeout(String cachePath);
}
