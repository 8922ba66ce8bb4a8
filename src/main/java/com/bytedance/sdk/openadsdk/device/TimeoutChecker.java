/*
 * Watches for inactivity. A one-thread scheduled pool compares the current time with the last
 * recorded activity time. Once the gap exceeds the timeout, it shuts itself down and notifies the
 * BridgeHost. Callers record activity with setLastActivityTime and can end checking early with
 * stopChecking.
 */
package com.bytedance.sdk.openadsdk.device;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedThreadFactory;
import com.bytedance.sdk.component.thread.ThreadPool;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

/**
 * 超时检查器
 */
public class TimeoutChecker {
    
    private ScheduledExecutorService executor = null;
    private BridgeHost listener;
    /**
     * Starts at zero. If it is not set before startChecking, the first run (scheduled with no
     * delay) sees a huge gap and fires the timeout at once.
     */
    private long lastActivityTime = 0;
    private int timeoutMillis = 700;
    
    /**
     * The timeout is in milliseconds and is compared with differences between
     * System.currentTimeMillis values.
     */
    public TimeoutChecker(BridgeHost bridgeHost, int timeout) {
        listener = bridgeHost;
        timeoutMillis = timeout;
    }
    
    /**
     * 开始超时检查
     */
    public void startChecking(int checkInterval) {
        executor = ThreadPool.newScheduledPool(1, new NamedThreadFactory(Base64Decryptor.decodeString(new byte[]{}, 231)));
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                // Example: with a timeout of 700, activity recorded at 10000 and a check at 10701,
                // the gap of 701 exceeds 700 and fires. shutdown then stops later periodic runs.
                if (currentTime - lastActivityTime > timeoutMillis) {
                    executor.shutdown();
                    if (listener != null) {
                        listener.onTimeout(0, StringDecoder.decryptString(new byte[]{}, 41));
                    }
                }
            }
        }, 0, checkInterval, TimeUnit.MILLISECONDS);
    }
    
    /**
     * 停止超时检查
     */
    public void stopChecking() {
        if (executor != null) {
            executor.shutdown();
        }
    }
    
    /**
     * 设置最后活动时间
     */
    public void setLastActivityTime(long time) {
        lastActivityTime = time;
    }
    
    /**
     * 检查执行器是否已关闭
     */
    public boolean isExecutorShutdown() {
        // Reports true before startChecking has created an executor.
        return executor != null ? executor.isShutdown() : true;
    }
}
