// Stand-in for androidx.work.impl.utils.WorkTaskExecutor, a name that WorkManager (androidx.work:work-runtime)
// does not have: the app's build gave it to the Executor it hands to Configuration.Builder.setTaskExecutor.
// This one runs the tasks in order on one background thread, as WorkManager's own task executor does (its database
// refuses the main thread).
package androidx.work.impl.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkTaskExecutor implements Executor {

    private final ExecutorService background = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "WorkTaskExecutor");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        background.execute(command);
    }
}
