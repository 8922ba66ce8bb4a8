/*
 * Drives a level-1 polling timer from a layout node. handleEvent registers this component as the
 * node's state listener and copies delays, counts and configs from the node's data map into the
 * timer, covering both primary and secondary settings. onResume installs a listener that forwards
 * only type-1 fires to the callback, then resumes the timer, but only while the node's view is
 * shown. Pause, resume and visibility changes all pass the timer a duration read from the node's
 * data. Because the listener is attached only in onResume, no fire reaches the callback before a
 * resume with the view shown.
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
 * 一级时间轮询组件
 */
public class PrimaryTimerComponent extends com.bytedance.adsdk.ugeno.cy.touch.TouchComponent implements LifecycleListener {

    private PollingTimer timer;

    public PrimaryTimerComponent(Context context) {
        super(context);
        // Type 1 here matches the type the listener below checks before forwarding a fire.
        timer = new PollingTimer(context, 1, AdSdkManager.getInstance().getConfigProvider());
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
            // The duration comes from getDuration and is 0 when no value is configured.
            this.timer.pause(getDuration());
        }

    }

    @Override
    public void onResume() {
        // View.isShown requires the view and all its ancestors to be visible, so a hidden node
        // never starts counting.
        if (timer != null && node.getView().isShown()) {
            // A fresh listener replaces the previous one on every resume; fires of any type other
            // than 1 are dropped.
            timer.setListener(new PollingTimer.Listener() {
                @Override
                public void onTimerFired(int type) {
                    if (PrimaryTimerComponent.this.callback != null) {
                        if (type == 1) {//一级
                            PrimaryTimerComponent.this.callback.onTrigger(PrimaryTimerComponent.this.node, PrimaryTimerComponent.this.label, PrimaryTimerComponent.this.template.getParams());
                        }
                    }
                }
            });
            timer.resume(getDuration());
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns false on every path; its work is the side effects of registering the listener and
     * configuring the timer.
     */
    @Override
    public boolean handleEvent(Object... args) {

        //注册生命周期监听
        node.setStateListener(this);
        //定时器未初始化时重新创建
        if (timer == null) {
            timer = new PollingTimer(context, 1, AdSdkManager.getInstance().getConfigProvider());
        }
        DataSource dataSource = node.getDataSource();
        if (dataSource != null) {
            Map<String, Object> map = dataSource.getMap();
            if (map != null) {
                // Each value is applied only when its runtime type matches. Integer delays are
                // widened to float, and JSON objects become configs or extra data. An absent key
                // or a value of another type leaves the timer's current setting untouched.
                Object delay = map.get(Base64Decryptor.decodeString(new byte[]{}, 85));
                if (delay instanceof Integer) {
                    timer.setPrimaryDelay((((Integer) delay).floatValue()));
                }
                Object times = map.get(Base64Decryptor.decodeString(new byte[]{}, 62));
                if (times instanceof Integer) {
                    timer.setPrimaryTimes((Integer) times);
                }
                Object key = map.get(Base64Decryptor.decodeString(new byte[]{}, 39));
                if (key instanceof JSONObject) {
                    timer.setPrimaryConfig((JSONObject) key);
                }
                // Secondary delay, config and times are also read here, so this one component can
                // configure both levels of its timer.
                Object baseDelay = map.get(StringDecoder.decryptString(new byte[]{}, 59));
                if (baseDelay instanceof Integer) {
                    timer.setSecondaryDelay((((Integer) baseDelay).floatValue()));
                }
                Object message = map.get(Base64Decryptor.decodeString(new byte[]{}, 134));
                if (message instanceof JSONObject) {
                    timer.setSecondaryConfig((JSONObject) message);
                }
                Object data = map.get(StringDecoder.decryptString(new byte[]{}, 248));
                if (data instanceof JSONObject) {
                    timer.setExtraData((JSONObject) data);
                }
                Object curWeight = map.get(Base64Decryptor.decodeString(new byte[]{}, 140));
                if (curWeight instanceof Integer) {
                    timer.setSecondaryTimes((Integer) curWeight);
                }
            }
        }
        return false;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Visibility toggles pause and resume directly, without the isShown check that onResume
        // performs.
        if (timer != null) {
            if (isVisible) {
                timer.resume(getDuration());
            } else {
                timer.pause(getDuration());
            }
        }
    }

    /**
     * Prefers the node's own data; only when that is null does it fall back to the data source's
     * raw JSON. optInt yields 0 for a missing or non-numeric value, so node data that lacks the
     * key returns 0 without consulting the fallback.
     */
    private int getDuration() {
        if (node == null) {
            return 0;
        }
        JSONObject json1 = node.getData();
        if (json1 != null) {//判断 Json 对象是否为空
            return json1.optInt(Base64Decryptor.decodeString(new byte[]{}, 4), 0);
        }
        DataSource dataSource = node.getDataSource();
        if (dataSource != null) {//取出数据的原物料 Json ，如果取出的为空，则返回0
            JSONObject json = dataSource.getJson();
            if (json != null) {
                return json.optInt(StringDecoder.decryptString(new byte[]{}, 21), 0);
            }
        }
        return 0;
    }
}
