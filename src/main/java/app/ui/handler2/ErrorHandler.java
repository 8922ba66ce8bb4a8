/*
 * Handler base that requires subclasses to supply open, select with an ActivityHost, and close
 * callbacks, while inheriting BaseEventHandler's request bookkeeping.
 */
package app.ui.handler2;

import ad.control.AdRequest;
import ad.control.ActivityHost;

public abstract class ErrorHandler extends BaseEventHandler {

    public ErrorHandler() {
        super();
    }

    public abstract void onOpen(AdRequest param1);

    public abstract void onSelect(AdRequest param1, ActivityHost adState);

    public abstract void onClose(AdRequest param1);

}
