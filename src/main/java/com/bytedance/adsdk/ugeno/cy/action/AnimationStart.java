/*
 * Starts an animation on a widget reached through the host's parent, keyed by an id taken from the
 * parameters. Completion is reported when that animation's onEnd fires, through the base class's
 * notifyListeners, rather than when the action finishes.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import android.text.TextUtils;

import com.OO.oO.o.OoO;
import com.bytedance.adsdk.ugeno.animation.AnimationTask;
import com.bytedance.adsdk.ugeno.animation.ResponseBody2;
import com.bytedance.adsdk.ugeno.event.ComponentListener;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class AnimationStart extends BaseAction {

    public AnimationStart(BaseWidget host, String key, ComponentListener.ComponentCallback config) {
        super(host, key, config);
    }

    @Override
    public void execute() {
        if (params == null || params.size() <= 0) {
            return;
        }
        // Without this id nothing can be located, so the action quietly does nothing.
        String id = params.get(OoO.oOoo0O00(new byte[]{}, 244));
        if (TextUtils.isEmpty(id)) {
            return;
        }
        BaseWidget parent = host.resolveParent(host);
        if (parent == null) {
            return;
        }
        // The same id is used twice: first to find the state view under the parent, then to pick
        // the animation task on that view.
        AnimationTask task = parent.findStateView(id).findState(id);
        if (task != null) {
            task.start();
            task.setListener(new ResponseBody2() {
                @Override
                public void onEnd() {
                    notifyListeners();
                }

                @Override
                public void onStart() {

                }
            });
        }
    }

    /**
     * Left empty so that finishing does not notify; notification comes only from the animation's
     * onEnd callback.
     */
    @Override
    public void onFinish() {
        // 留空
    }
}
