/*
 * Checks when AdBaseAdapter.loadAD passes a request on to baseMsgAgent. It uses a stub adapter, an
 * agent that counts calls, and an empty Task as baseInitAgent. Robolectric's paused main looper
 * lets each test step the clock and count calls, showing whether a load went out at once, was
 * retried, or was delayed.
 */
package ad.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.ui.handler2.ActionHandler;
import app.ui.handler2.Task;

/**
 * AdBaseAdapter.loadAD: a load goes to the adapter's agents at once only when the network's start-up task is done (or
 * there is none); while it is still running the load is put off and tried again every 2 seconds until it is done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdBaseAdapterTest {

    /** Counts every request an agent is handed. */
    private static class CountingAgent extends ActionHandler {
        /**
         * Any of the five callbacks adds to this count, so the tests pin that exactly one call
         * reached the agent, not which one.
         */
        int calls;

        @Override public void onTap(AdRequest adParam) { calls++; }
        @Override public void onClose(AdRequest adParam) { calls++; }
        @Override public void onCancel(AdRequest adParam) { calls++; }
        @Override public void onEnter(AdRequest adParam) { calls++; }
        @Override public void onPrepare(AdRequest adParam) { calls++; }
    }

    private static class Adapter extends AdBaseAdapter {
        @Override public String getName() { return "test"; }
        @Override public void checkAD(AdRequest req) { }
    }

    /**
     * execute does nothing. The task's running field changes only when a test sets it, and loadAD
     * holds the load until that field is true.
     */
    private static class StartTask extends Task {
        @Override public void execute(ParamStore param1, Callback2 param2) { }
    }

    @Test
    public void loadGoesOutAtOnceWithoutAStartTask() {
        Adapter adapter = new Adapter();
        CountingAgent agent = new CountingAgent();
        adapter.baseMsgAgent = agent;

        adapter.loadAD(new AdRequest());

        assertEquals(1, agent.calls);
    }

    @Test
    public void loadWaitsUntilTheStartTaskIsDone() {
        Adapter adapter = new Adapter();
        CountingAgent agent = new CountingAgent();
        adapter.baseMsgAgent = agent;
        StartTask start = new StartTask();
        adapter.baseInitAgent = start;

        adapter.loadAD(new AdRequest());
        // The retry is posted exactly 2000 ms ahead of the looper's current uptime.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 2000), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // Two retry periods pass with running still false, and nothing reaches the agent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, agent.calls);

        start.running = true;
        // Within the next 2 s a retry sees running true, and exactly one call is delivered;
        // earlier retries left no extra copies behind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, agent.calls);
    }

    @Test
    public void aDelayedLoadGoesOutOnceAfterTheDelay() {
        Adapter adapter = new Adapter();
        CountingAgent agent = new CountingAgent();
        adapter.baseMsgAgent = agent;
        // No unit is asserted for 3. The test pins only that nothing goes out within 2 s and that
        // a single call arrives by 12 s.
        adapter.setDelayLoadAdTime(3);

        adapter.loadAD(new AdRequest());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, agent.calls);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, agent.calls);
    }
}
