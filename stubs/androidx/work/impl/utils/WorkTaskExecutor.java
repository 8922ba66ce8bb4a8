// Stand-in for androidx.work.impl.utils.WorkTaskExecutor, a name that WorkManager (androidx.work:work-runtime)
// does not have: the app's build gave it to the Executor it hands to Configuration.Builder.setTaskExecutor.
// This one runs each task at once, on the calling thread, like WorkManager's SynchronousExecutor.
package androidx.work.impl.utils;

import java.util.concurrent.Executor;

public class WorkTaskExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
