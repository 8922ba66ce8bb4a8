package com.kwad.components.ad.reward.step.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * RewardStepGroup: the steps shown (and counted as left) are playing and using the app; the reward is complete once the app
 * is installed and used, whether or not the video was played to the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardStepGroupTest {

    @Test
    public void completeNeedsInstallAndAppStepButNotPlay() {
        RewardStepGroup group = new RewardStepGroup();
        assertEquals(2, group.getIncompleteCount());

        group.onAppStepFinished();
        assertEquals(1, group.getIncompleteCount());
        assertFalse(group.isCompleted());

        group.onInstallFinished();
        assertTrue(group.isCompleted());
        assertFalse(group.isPlayCompleted());
        assertEquals(1, group.getIncompleteCount());

        group.onPlayFinished();
        assertEquals(0, group.getIncompleteCount());

        RewardStepGroup installedOnly = new RewardStepGroup();
        installedOnly.onInstallFinished();
        assertFalse("the app step is still needed", installedOnly.isCompleted());
    }
}
