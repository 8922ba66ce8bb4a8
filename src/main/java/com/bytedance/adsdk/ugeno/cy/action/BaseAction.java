/*
 * Base for actions. The constructor copies type, name, parameters and an optional target id out of
 * a callback config, and subclasses implement execute. On completion, notifyListeners builds a
 * ListenerNotify action that carries the target id and runs it at once, which routes an event
 * through the host's listener registry. ActionFactory chooses a concrete subclass through
 * ActionRegistry by config name.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import android.text.TextUtils;

import com.OO.oO.o.OoO;
import com.bytedance.adsdk.ugeno.event.ActionCreator;
import com.bytedance.adsdk.ugeno.event.ActionRegistry;
import com.bytedance.adsdk.ugeno.event.ComponentListener;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.crypto.oOoo0O00;

/**
 * 所有Action的基类，定义了Action的通用属性和方法
 */
public abstract class BaseAction {
    public BaseWidget host;
    public ComponentListener.ComponentCallback config;
    public String key;
    // 定义Action类型和名称
    public String actionType;
    public String actionName;
    public Map<String, String> params;
    public String targetId;

    /**
     * Built from an empty array, so the set starts out empty.
     */
    public static final HashSet<String> keys = new HashSet<>(Arrays.asList(new String[]{}));

    public BaseAction(BaseWidget host, String key, ComponentListener.ComponentCallback config) {
        this.host = host;
        this.config = config;
        this.key = key;
        // parseConfig runs inside the base constructor, so params and targetId are already set
        // before any subclass constructor body runs.
        parseConfig();
    }

    private void parseConfig() {
        if (config == null) {
            return;
        }
        this.actionType = config.getType();
        this.actionName = config.getName();
        this.params = config.getParams();
        // With no parameters, targetId stays null and hasTargetId returns false.
        if (params == null || params.isEmpty()) {
            return;
        }
        if (params.containsKey(OoO.oOoo0O00(new byte[]{}, 66))) {
            this.targetId = params.get(oOoo0O00.oOoo0O00(new byte[]{}, 221));
        }
    }

    /**
     * 子类需要实现的方法，用于执行具体的逻辑动作
     */
    public abstract void execute();

    /**
     * 通知监听器：构造 ListenerNotify Action 并执行
     */
    public void notifyListeners() {
        // 如果设置了 targetId，则构造并执行一个 ListenerNotify Action
        if (hasTargetId()) {
            // A fresh command is built in place of the original config, so the notification
            // carries only the target id in its parameters.
            ComponentListener.ComponentCallback lnCommand = new ComponentListener.ComponentCallback();
            lnCommand.setType(oOoo0O00.oOoo0O00(new byte[]{}, 67));
            lnCommand.setName(oOoo0O00.oOoo0O00(new byte[]{}, 104));
            HashMap<String, String> notifyParams = new HashMap<>();
            notifyParams.put(oOoo0O00.oOoo0O00(new byte[]{}, 202), targetId);
            lnCommand.setParams(notifyParams);
            // This action's actionName becomes the key of the new action; ListenerNotify.execute
            // reads the event name from the notifyParams map.
            ListenerNotify listenerNotify = new ListenerNotify(host, actionName, lnCommand);

            // 执行 ListenerNotify Action
            listenerNotify.execute();
        }
    }

    // 检查是否设置了 targetId   
    public boolean hasTargetId() {
        // Null and empty strings both count as having no target.
        return !TextUtils.isEmpty(targetId);
    }

    // Action 执行完成后的回调方法
    public void onFinish() {
        // Default completion hook; subclasses such as AnimationStart override it to notify at a
        // different moment.
        notifyListeners();
    }

    public static class ActionFactory {
        public static BaseAction create(BaseWidget host, String key, ComponentListener.ComponentCallback config) {
            if (config == null) {
                return null;
            }
            // An unknown name and a creator returning null both fall back to DefaultAction, so
            // create returns null only when config is null.
            ActionCreator callback = ActionRegistry.getCreator(config.getName());
            if (callback == null) {
                return new DefaultAction(host, key, config);
            }
            BaseAction action = callback.create(host, key, config);
            if (action == null) {
                return new DefaultAction(host, key, config);
            }
            return action;
        }
    }
}
