/*
 * Listener receiving a phase name and an integer percentage for progress.
 */
package app.ads.callback;

public interface ProgressListener {
    void onProgress(String phase, int percentage);
}
