/*
 * Wraps a plugin-provided DFA delegate that loads and installs APKs. The constructor checks SDK
 * state and the context, looks up the plugin factory on SdkManager.executor, then creates the
 * delegate on the main looper. loadGDTApk calls made before that point are counted in pendingLoads
 * and replayed once the delegate is ready. startInstall does nothing until the delegate exists.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.comm.AdComponentChecker;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

public class GDTApkManager {
  public Context context;
  public DFA delegate;
  public boolean initialized = false;
  public boolean delegateReady = false;
  // Loads requested before the delegate is ready; replayed once it is.
  public AtomicInteger pendingLoads = new AtomicInteger(0);

  public GDTApkManager(Context context, IGDTApkListener listener) {
    // Any early return leaves initialized false, so loadGDTApk returns at once and startInstall
    // finds no delegate.
    if (!SdkManager.getInstance().isInitialized()) {
      return;
    }
    if (TextUtils.isEmpty(SdkManager.getInstance().getAppId()) || context == null) {
      GDTLogger.e(Base64Decryptor.decrypt(new byte[]{}, 183));
      return;
    }
    if (!AdComponentChecker.checkAdComponents(context)) {
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 224));
      return;
    }
    initialized = true;
    this.context = context;
    SdkManager.executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          final POFactory poFactory = SdkManager.getInstance().getPluginManager().getPOFactory();
          // The factory lookup runs on the executor, while delegate creation and the replay of
          // queued loads run on the main thread.
          new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
              try {
                if (poFactory != null) {
                  delegate = SdkManager.getInstance().getPluginManager().getPOFactory().getGDTApkDelegate(listener);
                  delegateReady = true;
                  // With two queued loads, getAndDecrement returns 2 and then 1, so loadGDTApk
                  // runs twice and goes straight to the delegate. A return of 0 ends the loop.
                  while (pendingLoads.getAndDecrement() > 0) {
                    loadGDTApk();
                  }
                }
              } catch (Throwable e) {
                GDTLogger.e(StringDecoder.decode(new byte[]{}, 88), e);
              } finally {
                // This runs even when the factory is null or creation throws, so later loads stop
                // queuing and reach the null-delegate log branch.
                delegateReady = true;
              }
            }
          });
        } catch (Throwable e) {
          GDTLogger.e(Base64Decryptor.decrypt(new byte[]{}, 10), e);
        }
      }
    });
  }

  public final void loadGDTApk() {
    if (!initialized) {
      return;
    }
    if (!delegateReady) {
      pendingLoads.incrementAndGet();
    } else if (delegate != null) {
      delegate.loadGDTApk();
    } else {
      GDTLogger.e(Base64Decryptor.decrypt(new byte[]{}, 52));
    }
  }

  public final void startInstall(GDTApk gdtapk) {
    if (delegate != null) {
      delegate.startInstall(context, gdtapk);
    }
  }
}
