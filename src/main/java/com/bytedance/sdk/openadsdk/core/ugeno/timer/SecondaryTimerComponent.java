/*
 * Drives a level-2 polling timer from a layout node, in the same way as the level-1 component but
 * with a different split of work. handleEvent registers this component as the node's state
 * listener and copies secondary delay, times, config and extra data from the node's data map. When
 * a data source exists, it also installs the listener that forwards only type-2 fires to the
 * callback. onResume only resumes the timer, and only while the node's view is shown. Pause and
 * visibility changes pass a duration read from the node's data.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.timer;

import android.content.Context;

import com.bytedance.adsdk.ugeno.layout.DataSource;
import com.bytedance.adsdk.ugeno.layout.Event;
import com.bytedance.adsdk.ugeno.layout.LifecycleListener;
import com.bytedance.sdk.component.utils.PollingTimer;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.strings.codec.runtime.StringDecoder;

import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 二级时间轮询组件
 */
public class SecondaryTimerComponent extends com.bytedance.adsdk.ugeno.cy.touch.TouchComponent implements LifecycleListener {

    private PollingTimer timer;

    public SecondaryTimerComponent(Context context) {
        super(context);
        // Type 2 ties this timer to the listener check below; type-1 fires are ignored by this
        // component.
        timer = new PollingTimer(context, 2, AdSdkManager.getInstance().getConfigProvider());
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onData(JSONObject map) {

    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public void onPause() {
        if (this.timer != null) {
            // Receives 0 from getDuration when no value is configured.
            this.timer.pause(getDuration());
        }
    }

    @Override
    public void onResume() {
        // Unlike the level-1 component, this does not reinstall the listener; the one set in
        // handleEvent stays in place.
        if (timer != null && node.getView().isShown()) {
            timer.resume(getDuration());
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean handleEvent(Object... args) {
        //注册生命周期监听
        node.setStateListener(this);
        //定时器未初始化时重新创建
        if (timer == null) {
            // Recreated with the same type 2 as in the constructor.
            timer = new PollingTimer(context, 2, AdSdkManager.getInstance().getConfigProvider());
        }
        DataSource dataSource = node.getDataSource();
        if (dataSource != null) {
            Map<String, Object> map = dataSource.getMap();
            if (map != null) {
                // Only settings whose runtime type matches are applied; absent keys or other types
                // keep the timer's current values.
                Object delay = map.get(Base64Decryptor.decodeString(new byte[]{}, 86));
                if (delay instanceof Integer) {
                    timer.setSecondaryDelay((((Integer) delay).floatValue()));
                }
                Object times = map.get(Base64Decryptor.decodeString(new byte[]{}, 215));
                if (times instanceof Integer) {
                    timer.setSecondaryTimes((Integer) times);
                }
                Object key = map.get(Base64Decryptor.decodeString(new byte[]{}, 11));
                if (key instanceof JSONObject) {
                    timer.setSecondaryConfig((JSONObject) key);
                }
                Object data = map.get(StringDecoder.decryptString(new byte[]{}, 93));
                if (data instanceof JSONObject) {
                    timer.setExtraData((JSONObject) data);
                }
            }
            //回调处理
            timer.setListener(new PollingTimer.Listener() {
                @Override
                public void onTimerFired(int type) {
                    if (SecondaryTimerComponent.this.callback != null) {
                        if (type == 2) {
                            SecondaryTimerComponent.this.callback.onTrigger(SecondaryTimerComponent.this.node, SecondaryTimerComponent.this.label, SecondaryTimerComponent.this.template.getParams());
                        }
                    }
                }
            });
        }
        // Always false, whatever was configured.
        return false;
    }


    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Visibility toggles pause and resume without checking whether the view is shown.
        if (timer != null) {
            if (isVisible) {
                timer.resume(getDuration());
            } else {
                timer.pause(getDuration());
            }
        }
    }

    /**
     * Node data takes precedence; the data source JSON is read only when node data is null, and a
     * missing or non-numeric value gives 0.
     */
    private int getDuration() {
        if (node == null) {
            return 0;
        }
        JSONObject json1 = node.getData();
        if (json1 != null) {
            return json1.optInt(StringDecoder.decryptString(new byte[]{}, 174), 0);
        }
        DataSource dataSource = node.getDataSource();
        if (dataSource != null) {
            JSONObject json = dataSource.getJson();
            if (json != null) {
                return json.optInt(Base64Decryptor.decodeString(new byte[]{}, 67), 0);
            }
        }
        return 0;
    }


}
