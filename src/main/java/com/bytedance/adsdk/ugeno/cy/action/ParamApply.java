/*
 * Applies an action's parameters as properties to a widget. The target is the host itself when no
 * target id parameter is given; otherwise it is the widget with that id under the host's parent.
 * Each parameter except empty keys and one excluded key goes through applyProperty, then applySize
 * gets two presence flags and render redraws the widget.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import android.text.TextUtils;

import com.OO.oO.o.OoO;
import com.bytedance.adsdk.ugeno.event.ComponentListener;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import app.crypto.oOoo0O00;

/**
 * 参数应用Action实现类
 * 
 * 功能说明：
 * 1. 将参数中的属性应用到当前组件
 * 2. 参数指定了目标组件时，应用到父组件中查找到的目标组件
 */
public class ParamApply extends BaseAction {

    /**
     * 构造函数
     * @param host 宿主组件
     * @param key Action 的 key
     * @param config 组件配置信息
     */
    public ParamApply(BaseWidget host, String key, ComponentListener.ComponentCallback config) {
        super(host, key, config);
    }

    @Override
    public void execute() {
        // 检查参数是否为空
        if (params == null || params.size() <= 0) {
            return;
        }

        // 获取目标组件ID
        String targetId = params.get(OoO.oOoo0O00(new byte[]{}, 124));
        if (TextUtils.isEmpty(targetId)) {
            // 如果没有目标ID，则应用到当前组件
            applyParams(host);
            return;
        }

        // 在父组件中查找目标组件并应用参数
        BaseWidget parent = host.resolveParent(host);
        if (parent == null) {
            return;
        }
        // findView may return null; applyParams then returns without changing anything.
        BaseWidget targetComponent = parent.findView(targetId);
        applyParams(targetComponent);
    }

    /**
     * 将参数应用到目标组件
     * 
     * @param targetComponent 目标组件
     */
    private void applyParams(BaseWidget targetComponent) {
        if (targetComponent == null) {
            return;
        }

        // 遍历所有参数并应用到目标组件
        for (String key : params.keySet()) {
            // 过滤掉空键和特殊参数
            if (TextUtils.isEmpty(key) || TextUtils.equals(key, oOoo0O00.oOoo0O00(new byte[]{}, 30))) {
                continue;
            }

            // 将参数应用到目标组件的对应属性
            targetComponent.applyProperty(key, params.get(key));
        }

        // 按两个参数是否存在设置标记
        targetComponent.applySize(params.containsKey(OoO.oOoo0O00(new byte[]{}, 23)),
                params.containsKey(oOoo0O00.oOoo0O00(new byte[]{}, 175)));

        // 刷新视图
        targetComponent.render();
    }
}
