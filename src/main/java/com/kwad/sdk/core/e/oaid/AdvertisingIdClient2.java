/*
 * Collects an OAID string and a limit-tracking flag, which arrive asynchronously through two
 * binder result callbacks. A caller sets mContext and result, hands the callback objects to a
 * remote service, and waits on latch. When resultCode is 0, each callback copies its value into
 * result, then counts the latch down. If reading the bundle throws, the callback returns without
 * counting down. Results that arrive while result is still null are dropped.
 * isAdvertisingIdAvailable lets a caller check that a matching service exists before binding.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.oaid.ResultCallback;

import java.util.concurrent.CountDownLatch;

import app.crypto.Base64Decryptor;

/**
 * 获取oaid类
 */
public final class AdvertisingIdClient2 {
    public final OaidCallback oaidCallback = new OaidCallback();
    public final LimitTrackingCallback limitCallback = new LimitTrackingCallback();
    // 两个回调各计数一次
    public final CountDownLatch latch = new CountDownLatch(2);

    public Context mContext;
    /**
     * Null until the caller assigns it, so both callbacks test for null before writing.
     */
    public AdvertisingIdResult result;

    /**
     * Receives the limit-tracking flag and stores it in result.limitAdTracking.
     */
    public final class LimitTrackingCallback extends ResultCallback.ResultCallbackStub {
        @Override
        public final void dispatchResult(int resultCode, Bundle resultData) {
            new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 191)).append(resultCode).append(StringDecoder.decode(new byte[]{}, 122)).append(resultData);
            // A non-zero code skips the read but still reaches onCallbackDone, so a failed call
            // does not hold the waiter for this count.
            if (resultCode == 0) {
                try {
                    if (result != null) {
                        boolean limitAdTracking = resultData.getBoolean(StringDecoder.decode(new byte[]{}, 54));
                        result.limitAdTracking = limitAdTracking;
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 183)).append(limitAdTracking);
                    }
                } catch (Throwable th2) {
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 104)).append(th2.getMessage());
                    // Returning here bypasses onCallbackDone, so the latch keeps this callback's
                    // count.
                    return;
                }
            }
            onCallbackDone(AdvertisingIdClient2.this);
        }
    }

    /**
     * Receives the OAID string and stores it in result.oaid.
     */
    public final class OaidCallback extends ResultCallback.ResultCallbackStub {
        @Override
        public final void dispatchResult(int resultCode, Bundle resultData) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 58)).append(resultCode).append(Base64Decryptor.decrypt(new byte[]{}, 242)).append(resultData);
            if (resultCode == 0) {
                try {
                    // The outer field is read once into a local, so the null check and the write
                    // use the same object.
                    AdvertisingIdResult result = AdvertisingIdClient2.this.result;
                    if (result != null) {
                        String string = resultData.getString(Base64Decryptor.decrypt(new byte[]{}, 9));
                        result.oaid = string;
                    }
                } catch (Throwable th2) {
                    new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 92)).append(th2.getMessage());
                    return;
                }
            }
            onCallbackDone(AdvertisingIdClient2.this);
        }
    }

    public static final class AdvertisingIdResult {
        public boolean limitAdTracking;
        public String oaid;
    }

    /**
     * Returns true only when queryIntentServices finds at least one service for the action limited
     * to one package; any exception, such as from a null context, gives false.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 195));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 158));
            return !packageManager.queryIntentServices(intent, 0).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Both callbacks share this helper; countDown once the count is already zero has no effect.
     */
    public static void onCallbackDone(AdvertisingIdClient2 client) {
        try {
            client.latch.countDown();
        } catch (Exception e) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 57)).append(e.getMessage());
        }
    }
}
