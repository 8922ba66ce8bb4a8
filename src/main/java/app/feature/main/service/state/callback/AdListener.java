/*
 * Callback that receives a boolean flag whenever a watched state changes.
 */
package app.feature.main.service.state.callback;

public interface AdListener {

    void onStateChanged(boolean value);

}
