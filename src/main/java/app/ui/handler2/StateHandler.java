/*
 * Handler base requiring only open, select and close callbacks for a request, on top of
 * BaseEventHandler's bookkeeping.
 */
package app.ui.handler2;

import ad.control.AdRequest;

public abstract class StateHandler extends BaseEventHandler {

    public StateHandler() {
        super();
    }

    public abstract void onOpen(AdRequest param1);

    public abstract void onSelect(AdRequest param1);

    public abstract void onClose(AdRequest param1);

}
