package app.sync.worker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.utils.WorkTaskExecutor;

import app.network.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Background work: the worker is enqueued through WorkManager as the start configures it (AppStartup.initApp). (The
 * start's own path to it, TimeSyncManager, stops at a log line first.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReconnectWorkerTest {

    @Test
    public void retryIsEnqueuedWithWorkManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManager.initialize(app, new Configuration.Builder().setTaskExecutor(new WorkTaskExecutor()).build());
        AppContextHolder.INSTANCE.init(app);

        ReconnectWorker.Companion.scheduleRetry(60_000L);

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(ReconnectWorker.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
