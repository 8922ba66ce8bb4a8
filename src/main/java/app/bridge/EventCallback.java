/*
 * Listener for events, per-event status updates tied to a uuid, and the results of launching an
 * app or mini program.
 */
package app.bridge;

public interface EventCallback {
    public void onEvent(int type, String event, String uuid);

    public void onStatus(String event, int status, String extra, String uuid);

    public void onLaunchAppResult(String appId, int code, String message, String extra);

    public void onLaunchMiniProgramResult(int code, String message, String extra);
}
