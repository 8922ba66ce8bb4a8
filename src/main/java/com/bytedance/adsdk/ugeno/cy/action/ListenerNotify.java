/*
 * Delivers a named event to one handler. It reads the event name from its parameters, asks the
 * host for its ListenerRegistry, and calls the handler registered under that name.
 * BaseAction.notifyListeners builds and runs this action.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import com.bytedance.adsdk.ugeno.event.ComponentListener;
import com.bytedance.adsdk.ugeno.event.listener.EventHandler;
import com.bytedance.adsdk.ugeno.event.listener.ListenerEntry;
import com.bytedance.adsdk.ugeno.event.listener.ListenerRegistry;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.oOoo0O00;

/**
 * 事件通知Action，按事件名称查找监听器并通知
 */
public class ListenerNotify extends BaseAction {

    private List<ListenerEntry> listeners = new CopyOnWriteArrayList<>();

    public ListenerNotify(BaseWidget host, String key, ComponentListener.ComponentCallback callback) {
        super(host, key, callback);
    }

    @Override
    public void execute() {
        // An action created with no parameters has no event name to deliver, so it stops here.
        if (params == null || params.size() <= 0) {
            return;
        }
        
        // 获取要通知的事件名称
        String eventName = params.get(oOoo0O00.oOoo0O00(new byte[]{}, 7));
        
        // A missing registry or a name with no handler drops the event without any error.
        ListenerRegistry styleHelper = host.getStyleHelper();
        if (styleHelper != null) {
            EventHandler listener = styleHelper.getListener(eventName);
            if (listener != null) {
                // The handler receives the same name that was used to look it up.
                listener.onEvent(eventName);
            }
        }
    }

}
