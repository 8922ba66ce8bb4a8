/*
 * Runnable that wraps the stored request in a ResultRunnable and submits it to the shared
 * executor.
 */
package app.group.state;

import app.group.util.AppContextHolder;

public final class SubmitRunnable implements Runnable {

    @Override
    public final void run() {
        // Run only queues the work; the ResultRunnable does the removal.
        final LoadRequest o = owner;
        final ResultRunnable runnable = new ResultRunnable(o);

        /* Submit task */
        AppContextHolder.executor.submit(runnable);
    }

    public final LoadRequest owner;

    public SubmitRunnable(LoadRequest outer) {
        this.owner = outer;
    }
}
