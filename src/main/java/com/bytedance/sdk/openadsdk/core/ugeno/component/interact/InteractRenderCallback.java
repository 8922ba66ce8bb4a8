/*
 * Receives the result of rendering an interactive template for one InteractRenderTask. On success
 * it stores the view on the frame, hides it, passes it with the task's container, finger view and
 * flag to renderWithExtras, then lets the frame show it if already shown; on failure it releases
 * the container and reports a failed interaction result.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.adexpress.timer.ExpressResult;
import com.bytedance.sdk.component.adexpress.timer.RenderListener;

import java.util.HashMap;
import java.util.Map;

import app.crypto.oOoo0O00;

public class InteractRenderCallback implements RenderListener {
    private final InteractRenderTask task;

    public InteractRenderCallback(InteractRenderTask task) {
        this.task = task;
    }

    @Override
    public void onRenderSuccess(View view, ExpressResult expressResult) {
        if (view == null) {
            return;
        }

        task.frame.setContentView(view);
        // 待元素真正渲染时再显示
        task.frame.getContentView().setVisibility(View.GONE);

        // isEnd is true only when the view is a group whose first child is already GONE; an empty
        // group or a non-group view gives false.
        boolean isEnd = false;
        if (task.frame.getContentView() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) task.frame.getContentView();
            if (viewGroup.getChildCount() > 0) {
                View inside = viewGroup.getChildAt(0);
                if (inside != null && inside.getVisibility() == View.GONE) {
                    isEnd = true;
                }
            }
        }

        task.frame.renderWithExtras(
                task.group, task.view,
                task.frame.getContentView(), task.flag,
                isEnd, task.frame.getExpressView().getRenderResult(),
                task.frame.getClickTracker()
        );

        // Called last so the view becomes visible only after setup, and only if onShown has
        // already fired.
        task.frame.showContentView();
    }

    @Override
    public void onRenderFail(int code, String msg) {
        task.frame.context.release(task.group);

        Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put(OoO.oOoo0O00(new byte[]{}, 115), code);
        extraInfo.put(oOoo0O00.oOoo0O00(new byte[]{}, 38), msg);
        extraInfo.put(OoO.oOoo0O00(new byte[]{}, 20), task.frame.getRenderType());
        task.frame.reporter.reportInteractResult(false, extraInfo);
    }
}
