package com.bytedance.adsdk.ugeno.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** A new tracker has counted nothing yet, so it has no threshold and is not ready. */
public class RenderTrackerTest {

    @Test
    public void newTrackerIsNotReady() {
        RenderTracker tracker = new RenderTracker();
        assertEquals(0, tracker.computeThreshold());
        assertFalse(tracker.isReady());
    }
}
