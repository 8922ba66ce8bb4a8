/*
 * Base for handlers whose callbacks default to doing nothing, except onTap and onClose, which each
 * subclass must supply; onMove also receives the ActivityHost along with the request.
 */
package app.ui.handler2;

import ad.control.AdRequest;
import ad.control.ActivityHost;

public abstract class ActionHandler extends BaseEventHandler {

    public ActionHandler() {
        super();
    }

    public void onEnter(AdRequest adParam) {
    }

    public void onSelect(AdRequest adParam) {
    }

    public abstract void onTap(AdRequest adParam);

    public void onPrepare(AdRequest adParam) {
    }

    public void onOpen(AdRequest adParam) {
    }

    public abstract void onClose(AdRequest adParam);

    public void onCancel(AdRequest adParam) {
    }

    public void onMove(AdRequest adParam, ActivityHost adState) {
    }

}
