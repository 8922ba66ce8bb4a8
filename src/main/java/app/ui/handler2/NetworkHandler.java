/*
 * Handler base that holds a public Task and requires callbacks for open with four strings, enter
 * with an ActivityHost, select, and a close that takes no request.
 */
package app.ui.handler2;

import ad.control.AdRequest;
import ad.control.ActivityHost;

public abstract class NetworkHandler extends BaseEventHandler {

    public Task task;

    public NetworkHandler() {
        super();
    }

    public abstract void onOpen(String param1, String param2, String param3, String param4);

    public abstract void onEnter(AdRequest param1, ActivityHost adState);

    public abstract void onSelect(AdRequest param1);

    public abstract void onClose();

}
