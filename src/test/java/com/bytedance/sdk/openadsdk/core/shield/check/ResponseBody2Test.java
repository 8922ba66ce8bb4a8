/*
 * Runs ResponseBody2's target-view check against a ClickInfo whose target-id list is an empty list
 * the test owns, so the size of that list shows what the check writes into it.
 */
package com.bytedance.sdk.openadsdk.core.shield.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * ResponseBody2: an empty target-id list is filled once with the seven default target view ids, and a view counts as a
 * target only when its id is in that list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseBody2Test {

    @Test
    public void defaultTargetIdsFilledOnceAndMatchedById() {
        Context context = RuntimeEnvironment.getApplication();
        final List<Integer> ids = new ArrayList<>();
        ResponseBody2 check = new ResponseBody2(new AdModel(), context);
        // Overriding getTargetViewIds to return the same `ids` object on every call makes the
        // check fill and read the test's own list, which is why the size asserts below see its
        // writes.
        check.clickInfo = new ClickInfo() {
            @Override
            public List<Integer> getTargetViewIds() {
                return ids;
            }
        };
        View target = new View(context);
        target.setId(2114387836);
        View other = new View(context);
        // 42 serves as an id the filled list does not hold, so only the id match decides the
        // result.
        other.setId(42);

        // The list is still empty here, so this first call both fills it and finds the target's id
        // in it.
        assertTrue(check.isTargetView(target, context));
        assertEquals(7, ids.size());
        assertFalse(check.isTargetView(other, context));
        // The second call meets a list that is no longer empty and does not append again, so the
        // size stays 7 rather than 14.
        assertEquals(7, ids.size());
    }
}
