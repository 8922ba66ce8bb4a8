/*
 * Runs a reflective static call on the class that StaticCallHelper supplies and stores the return
 * value back into StaticCallHelper. It then wakes one thread waiting on the shared lock, whether
 * or not the call succeeded.
 */
package com.bytedance.pangle.nativeabi;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;

import app.crypto.Base64Decryptor;

public final class LockNotifyRunnable implements Runnable {
    public final Object lock;

    public LockNotifyRunnable(Object lock) {
        this.lock = lock;
    }

    @Override
    public void run() {
        try {
            try {
                // If the call throws, the error is logged and no result is stored.
                StaticCallHelper.setResult(MethodUtils.invokeStaticMethod(StaticCallHelper.getTargetClass(), Base64Decryptor.decodeString(new byte[]{}, 0)));
            } catch (Exception e) {
                ZeusLogger.errReport(Base64Decryptor.decodeString(new byte[]{}, 74), Base64Decryptor.decodeString(new byte[]{}, 121), e);
            }
        } finally {
            // 无论调用是否成功都唤醒等待的线程
            synchronized (this.lock) {
                // notify wakes only one waiter, and only one waiting on this same lock object.
                this.lock.notify();
            }
        }
    }
}
