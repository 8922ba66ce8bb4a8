/*
 * HybridAD wraps an HADI delegate that the factory builds from the stored setting and listener. It
 * forwards loadUrl calls to that delegate. The one-count latch connects the creation callbacks to
 * loadUrl. a(HADI) and b(int) each release the latch, and b(int) also reports the error code to
 * the listener. If loadUrl runs before the delegate is ready, a background thread waits on the
 * latch for up to 30 seconds and then forwards the call or reports code 2001.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

public class HybridAD extends AbstractAD<HADI> implements HADI {
    public static final int DEFAULT_VALUE;
    public HybridADListener listener;
    public HybridADSetting setting;
    /**
     * Only the first countDown matters; later calls on a released latch have no effect, so success
     * and failure can both fire safely.
     */
    public CountDownLatch loadLatch;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The latch, setting and listener are set before a(context, ...) runs, so callbacks made
     * during that call find them assigned.
     */
    public HybridAD(Context context, HybridADSetting hybridADSetting, HybridADListener hybridADListener) {
        this.loadLatch = new CountDownLatch(1);
        this.setting = hybridADSetting;
        this.listener = hybridADListener;
        String decode = Base64Decryptor.decodeString(new byte[]{}, 229);
        a(context, decode);
    }

    @Override
    public HADI a(Context context, POFactory factory, String first, String second, String third) {
        // Only the factory is used; the three string arguments are ignored.
        return factory.getHybridAD(setting, listener);
    }

    @Override
    public void a(HADI ad) {
        loadLatch.countDown();
    }

    @Override
    public void b(int i) {
        HybridADListener listener = this.listener;
        if (listener != null) {
            listener.onError(AdErrorConvertor.formatErrorCode(i));
        }
        // The latch is released even when no listener is set, so a waiting loadUrl thread wakes
        // now instead of at the timeout.
        loadLatch.countDown();
    }

    @Override
    public void loadUrl(final String str) {
        if (!a()) {
            return;
        }
        if (b()) {
            HADI delegate = this.a_5;
            if (delegate != null) {
                delegate.loadUrl(str);
            } else {
                a(Base64Decryptor.decodeString(new byte[]{}, 55));
            }
        } else {
            // Wait for the delegate to be created before loading the URL.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The await result is not checked; after a timeout the code re-tests b()
                        // and a_5, and reaches a(2001) if either fails.
                        loadLatch.await(30, TimeUnit.SECONDS);
                        if (b()) {
                            HADI delegate = HybridAD.this.a_5;
                            if (delegate != null) {
                                delegate.loadUrl(str);
                                return;
                            }
                        }
                        GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 51));
                        a(2001);
                    } catch (InterruptedException unused) {
                        GDTLogger.e(Base64Decryptor.decodeString(new byte[]{}, 101));
                        int value = HybridAD.DEFAULT_VALUE;
                        a(2001);
                    }
                }
            }).start();
        }
    }
}
