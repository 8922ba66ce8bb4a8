/*
 * Callback receiving an id together with a boolean toggle state.
 */
package app.ads.callback;

public interface ToggleCallback {
    void onToggle(String id, boolean state2);
}
