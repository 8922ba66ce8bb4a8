/*
 * Handler base in which all six callbacks, enter, tap, open, select, close and cancel, are
 * abstract, unlike ActionHandler, where only tap and close must be supplied.
 */
package app.ui.handler2;

import ad.control.AdRequest;

public abstract class LifecycleHandler extends BaseEventHandler {

    public LifecycleHandler() {
        super();
    }

    public abstract void onEnter(AdRequest adParam);

    public abstract void onTap(AdRequest adParam);

    public abstract void onOpen(AdRequest adParam);

    public abstract void onSelect(AdRequest adParam);

    public abstract void onClose(AdRequest adParam);

    public abstract void onCancel(AdRequest adParam);

}
