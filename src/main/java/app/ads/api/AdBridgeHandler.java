/*
 * Contract for passing string events and queries across a bridge, with toggle notifications
 * through ToggleCallback.
 */
package app.ads.api;

import app.ads.callback.ToggleCallback;

public interface AdBridgeHandler {
    void dispatchEvent(ToggleCallback notifyCallback);
    void sendMessage(String eventType, String eventData);
    String queryValue(String eventType, String eventExtra);
    void notifyEvent(String eventKey);
}
