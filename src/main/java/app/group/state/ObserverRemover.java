/*
 * Runnable that, when run, removes the route's session observer from that session's request
 * lifecycle.
 */
package app.group.state;

public final class ObserverRemover implements Runnable {

    @Override
    public final void run() {
        final GroupSession session = owner.session;
        // The lifecycle comes from the session itself, not the route.
        session.request.lifecycle.removeObserver(session.observer);
    }

    public final RouteRequest owner;

    public ObserverRemover(RouteRequest owner) {
        this.owner = owner;
    }
}
