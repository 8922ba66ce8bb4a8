package app.ui.handler2;

import ad.control.AdRequest;
import app.ads.nativead.control.AdState;

public abstract class ErrorHandler extends BaseEventHandler {

    public ErrorHandler() {
        super();
    }

    public abstract void onOpen(AdRequest param1);

    public abstract void onSelect(AdRequest param1, AdState adState);

    public abstract void onClose(AdRequest param1);

}
