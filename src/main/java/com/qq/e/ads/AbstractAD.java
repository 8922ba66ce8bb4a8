package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import app.crypto.text.builder.DecodedTextAppender;
import com.strings.codec.runtime.StringDecoder;
import com.qq.e.comm.AdComponentChecker;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractAD<T> {

  public static final AtomicBoolean oo0OoOo = new AtomicBoolean(true);
  public volatile boolean ooO0OoO_4 = false;
  public volatile boolean oOoOOoOo = false;
  public T a_5;
  public volatile boolean o0Oo00o;
  public volatile long oOOo000o = -1L;
  public final Handler ooO0Oo0O = new Handler(Looper.getMainLooper());

  // Stores the time elapsed since the recorded start time in the global settings.
  public static void oOoo0O00(AbstractAD<?> ad) {
    if (ad.oOOo000o > 0L) {
      try {
        GlobalSetting.getSettings().putOpt(StringDecoder.decryptString(new byte[]{}, 239), SystemClock.elapsedRealtime() - ad.oOOo000o);
      } catch (Throwable ignored) {
      }
    }

  }

  public AbstractAD() {
  }

  public final void a(String loadType) {
    StringBuilder builder = new StringBuilder();
    builder.append(this.getClass().getSimpleName());
    DecodedTextAppender.appendDecoded(new byte[]{}, 6, builder, loadType);
    GDTLogger.e(builder.append(Base64Decryptor.decodeString(new byte[]{}, 218)).toString());
  }

  public final void a(Context context, String posId) {
    if (context != null && !TextUtils.isEmpty(posId)) {
      this.ooO0Oo0O(context, posId, "");
    } else {
      GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 157));
      this.a(2001);
    }
  }

  public final void a(Context context, String posId, String devCode) {
    if (context != null && !TextUtils.isEmpty(posId) && !TextUtils.isEmpty(devCode)) {
      this.ooO0Oo0O(context, posId, devCode);
    } else {
      GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 123));
      this.a(2001);
    }
  }

  // Loads the plugin factory off the main thread, then creates the delegate on the main thread.
  public final void ooO0Oo0O(final Context context, final String posId, final String devCode) {
    this.o0Oo00o = true;
    if (SdkManager.getInstance().isInitialized()) {
      final String sdkAppId = SdkManager.getInstance().getAppId();
      if (AdComponentChecker.checkAdComponents(context)) {
        this.oOoOOoOo = true;
        SdkManager.executor.execute(new Runnable() {
          public void run() {
            try {
              final POFactory adFactory = SdkManager.getInstance().getPluginManager().getPOFactory();
              ooO0Oo0O.post(new Runnable() {
                public void run() {
                  try {
                    if (adFactory != null) {
                      a_5 = a(context, adFactory, sdkAppId, posId, devCode);
                      ooO0OoO_4 = true;
                      if (a_5 == null) {
                        a(200103);
                      } else {
                        oOoo0O00(AbstractAD.this);
                        a(a_5);
                      }
                    } else {
                      ooO0OoO_4 = true;
                      a(200102);
                    }
                  } catch (Throwable t) {
                    GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 64), t);
                    ooO0OoO_4 = true;
                    a(2001);
                  }

                }
              });
            } catch (Throwable t) {
              GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 89), t);
              ooO0OoO_4 = true;
              a(200102);
            }

          }
        });
      } else {
        GDTLogger.e(Base64Decryptor.decodeString(new byte[]{}, 233));
        this.a(4002);
      }
    } else {
      this.a(2003);
    }
  }

  public abstract T a(Context context, POFactory factory, String appId, String posId, String devCode);

  public abstract void a(T delegate);

  public abstract void b(int errorCode);

  // Delivers the error code on the main thread.
  public final void a(final int errorCode) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      this.b(errorCode);
    } else {
      this.ooO0Oo0O.post(new Runnable() {
        public void run() {
          b(errorCode);
        }
      });
    }

  }

  public final boolean a() {
    return this.o0Oo00o && this.oOoOOoOo;
  }

  // Only the first check across all instances records the start time.
  public final boolean b() {
    if (!this.ooO0OoO_4 && oo0OoOo.compareAndSet(true, false)) {
      this.oOOo000o = SystemClock.elapsedRealtime();
    }

    return this.ooO0OoO_4;
  }
}
