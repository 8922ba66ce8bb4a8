/*
 * Single-method callback that passes a boolean flag when some state changes.
 */
package app.feature.main.service.state.callback;

public interface StateCallback {

    void onStateChanged(boolean value);

}
