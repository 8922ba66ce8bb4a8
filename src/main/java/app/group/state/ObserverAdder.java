/*
 * Runnable that, when run, adds the stored session's observer to the stored request's lifecycle.
 */
package app.group.state;

public final class ObserverAdder implements Runnable {

    @Override
    public final void run() {
        owner.lifecycle.addObserver(observerEntry.observer);
    }

    public final GroupSession observerEntry;

    public final LoadRequest owner;

    /**
     * Only stores both references; nothing is registered until run.
     */
    public ObserverAdder(GroupSession worker, LoadRequest context) {
        this.observerEntry = worker;
        this.owner = context;
    }
}
