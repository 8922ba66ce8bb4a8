/*
 * Counts attributes of interest while a tree is built and compares show and end callbacks against
 * a threshold derived from that count. recordEvent raises totalCount, and computeThreshold sets
 * threshold to ratio times totalCount, truncated. onRenderEnd acts when endCount reaches the
 * threshold exactly, while onItemShow acts once showCount exceeds totalCount minus threshold.
 * Atomic counters allow calls from any thread, and each crossing is checked again under the
 * object's lock.
 */
package com.bytedance.adsdk.ugeno.layout;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

public class RenderTracker implements WidgetRenderListener {

    private AtomicInteger showCount = new AtomicInteger();
    private AtomicInteger totalCount = new AtomicInteger();
    private AtomicInteger threshold = new AtomicInteger();
    private AtomicInteger endCount = new AtomicInteger();
    private AtomicInteger startCount = new AtomicInteger();
    private float ratio;
    private CompletionListener listener;
    private EventHandler handler;
    private RenderStateListener tracker;

    /**
     * False whenever the threshold is 0, for instance when nothing was counted.
     */
    public boolean isReady() {
        return threshold.get() > 0;
    }

    public int computeThreshold() {
        // For example, ratio 0.3 and total 7 give 2.1, which truncates to 2.
        int count = (int) (ratio * totalCount.get());
        threshold.set(count);
        return count;
    }

    public void recordEvent(String key, String value) {
        // Counts only when the key matches one of two names and the value starts with a fixed
        // prefix. An empty key or value is ignored.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        if (TextUtils.equals(key, StringDecoder.decryptString(new byte[]{}, 225)) || TextUtils.equals(key, StringDecoder.decryptString(new byte[]{}, 207))) {
            if (value.startsWith(Base64Decryptor.decodeString(new byte[]{}, 161))) {
                totalCount.incrementAndGet();
            }
        }
    }

    @Override
    public void onItemShow(com.bytedance.adsdk.ugeno.view.BaseWidget view, String key) {
        int count = showCount.incrementAndGet();
        // For example, with total 10 and threshold 2 this holds from the ninth show onward.
        if (count > totalCount.get() - threshold.get()) {
            synchronized (this) {
                if (count > totalCount.get() - threshold.get()) {
                    if (handler != null) {
                        RenderEvent event = new RenderEvent();
                        event.setCode(-3);
                        event.setMessage(StringDecoder.decryptString(new byte[]{}, 68));
                        event.setWidget(view.resolveParent(view));
                    }
                }
            }
        }
    }

    public void setHandler(EventHandler handler) {
        this.handler = handler;
    }

    public void setTracker(RenderStateListener tracker) {
        this.tracker = tracker;
    }


    @Override
    public void onRenderStart() {
        startCount.incrementAndGet();
        if (startCount.get() == 1) {
            synchronized (this) {
                startCount.get();
            }
        }
    }


    @Override
    public void onRenderEnd(com.bytedance.adsdk.ugeno.view.BaseWidget view, String message) {
        int count = endCount.incrementAndGet();
        // Equality means only the call that reaches the threshold exactly acts. With a threshold
        // of 0 it never acts, because the count starts at 1.
        if (count == threshold.get()) {
            synchronized (this) {
                if (endCount.get() == threshold.get()) {
                    if (listener != null) {
                        totalCount.get();
                    }
                    if (handler != null) {
                        RenderEvent event = new RenderEvent();
                        event.setCode(0);
                        event.setWidget(view.resolveParent(view));
                    }
                }
            }
        }
    }
}
