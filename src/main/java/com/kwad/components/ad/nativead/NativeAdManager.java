/*
 * Singleton hub that shares two device sensors among many native ad views. A shake detector,
 * created on the first registerView, picks the registered view nearest the vertical screen center
 * on each shake and hands it the angle, then schedules its own reset 500 ms later. A gyro rotation
 * detector, created on the first registerListener, forwards each rotation to the first registered
 * listener that has a callback. Views are held weakly, and both registries are copy-on-write
 * lists, so unregistering while a sensor callback iterates does not disturb it. isIntervalElapsed
 * is a separate static throttle with its own 500 ms window.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.kwad.sdk.common.utils.MemoryUtils;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.GyroRotationDetector;
import com.kwad.sdk.core.sensor.RotationCallback;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ViewUtils;
import com.strings.codec.runtime.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import guard.runtime.strings.codec.secondary.AltStringDecoder;

public final class NativeAdManager {
   /**
    * Time of the last accepted tick for isIntervalElapsed, in elapsedRealtime milliseconds; starts
    * at 0.
    */
   private static long lastTickTime;
   /**
    * Shake detector that drives updateClosestView; created lazily by registerView.
    */
   private ShakeDetector rotationSensor;
   /**
    * Rotation detector feeding RotateListener entries; created lazily by registerListener and the
    * only sensor that startSensor and stopSensor touch.
    */
   private GyroRotationDetector rotateSensor;
   private CopyOnWriteArrayList<NativeAdManager.ViewEntry> trackedViews = new CopyOnWriteArrayList<>();
   private CopyOnWriteArrayList<NativeAdManager.ListenerEntry> listeners = new CopyOnWriteArrayList<>();
   /**
    * Viewport height captured once when the shake sensor is created; half of it is the center line
    * for distance checks.
    */
   private int viewportHeight;

   // Notifies the visible view whose edge is closest to the vertical center of the screen.
   private void updateClosestView(double angle) {
      CopyOnWriteArrayList<NativeAdManager.ViewEntry> entries = this.trackedViews;
      // The configured visible ratio becomes a whole percentage, truncated, e.g. 0.6 gives 60.
      int visiblePercent = (int)(100.0F * SdkConfigs.getVisibleRatio());
      if (!entries.isEmpty()) {
         int minDistance = Integer.MAX_VALUE;
         NativeAdManager.ViewEntry closest = null;
         NativeAdManager.ViewEntry tied = null;

         for (NativeAdManager.ViewEntry entry : entries) {
            WeakReference<View> viewRef = entry.viewRef;
            if (viewRef != null) {
               Rect rect = new Rect();
               // A view counts only if part of it is on screen and at least that percentage of it
               // is visible.
               if (viewRef.get().getGlobalVisibleRect(rect) && ViewUtils.isVisibleOver(viewRef.get(), visiblePercent)) {
                  int center = this.viewportHeight / 2;
                  // Distance is measured from whichever edge, top or bottom, is nearer the center;
                  // e.g. viewport 2000 gives center 1000, and a rect from 800 to 1300 scores
                  // min(200, 300) = 200.
                  int distance = Math.min(Math.abs(rect.top - center), Math.abs(rect.bottom - center));
                  if (distance < minDistance) {
                     closest = entry;
                     minDistance = distance;
                  } else if (distance == minDistance) {
                     tied = entry;
                  }
               }
            }
         }

         if (closest != null) {
            if (tied != null) {
               Rect closestRect = new Rect();
               closest.viewRef.get().getGlobalVisibleRect(closestRect);
               Rect tiedRect = new Rect();
               tied.viewRef.get().getGlobalVisibleRect(tiedRect);
               // On a tie, the view whose top is lower on screen wins.
               if (closestRect.top < tiedRect.top) {
                  closest = tied;
               }
            }

            // Exactly one view receives the angle per shake.
            closest.listener.onAngleChanged(angle);
         }
      }
   }

   public static NativeAdManager getInstance() {
      return NativeAdManager.SingletonHolder.getInstance();
   }

   private void initRotateSensor(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
      this.rotateSensor = new GyroRotationDetector(rotateInfo);
      this.rotateSensor.setCallback(new RotationCallback() {
         @Override
         public final void onRotate(String rotation) {
            if (NativeAdManager.this.listeners != null) {
               // only the first entry that has a callback is notified
               for (NativeAdManager.ListenerEntry entry : NativeAdManager.this.listeners) {
                  if (entry != null && entry.callback != null) {
                     entry.callback.onRotate(rotation);
                     return;
                  }
               }
            }
         }

         @Override
         public final void onRotationReset() {
         }
      });
      // The sensor starts as soon as it is created, so the first registerListener begins listening
      // without a startSensor call.
      this.rotateSensor.start(context);
   }

   private void initSensor(float threshold, Context context) {
      this.rotationSensor = new ShakeDetector(threshold);
      // The tracked list is replaced with a fresh one here; this runs just before registerView
      // adds its first entry.
      this.trackedViews = new CopyOnWriteArrayList<>();
      this.rotationSensor.setCallback(new ShakeCallback() {
         @Override
         public final void onShake(double angle) {
            if (NativeAdManager.this.trackedViews != null) {
               NativeAdManager.this.updateClosestView(angle);
               // Each handled shake schedules a reset of the detector 500 ms later.
               IoUtils.runDelayed(new Task() {
                  @Override
                  public final void doTask() {
                     Logger2.d(StringDecoder.decryptString(new byte[]{}, 10), StringDecoder.decryptString(new byte[]{}, 78));
                     NativeAdManager.this.rotationSensor.reset();
                  }
               }, null, 500L);
            }
         }

         @Override
         public final void onShakeReset() {
         }
      });
      this.rotationSensor.setThreshold(threshold);
      this.rotationSensor.start(context);
   }

   public final void registerListener(final AdMatrixInfo.RotateInfo rotateInfo, Context context, final NativeAdManager.RotateListener listener) {
      // Only the first call creates and starts the rotation sensor; later calls replace its
      // RotateInfo, so the last registered RotateInfo applies to all listeners.
      if (this.rotateSensor == null) {
         this.initRotateSensor(rotateInfo, context);
      } else {
         this.rotateSensor.setRotateInfo(rotateInfo);
      }

      NativeAdManager.ListenerEntry entry = new NativeAdManager.ListenerEntry(listener, context);
      // Duplicates are allowed: registering the same listener twice adds two entries, and
      // unregisterListener removes both.
      this.listeners.add(entry);
   }

   public final void registerView(float threshold, View view, NativeAdManager.AngleListener listener) {
      if (view != null) {
         // Views without a context are ignored, since both the viewport height and the sensor need
         // one.
         if (view.getContext() == null) {
            return;
         }

         // The first view's threshold and context set up the shake sensor; thresholds passed with
         // later views are not applied.
         if (this.rotationSensor == null) {
            this.viewportHeight = MemoryUtils.getViewportHeight(view.getContext());
            this.initSensor(threshold, view.getContext());
         }

         NativeAdManager.ViewEntry entry = new NativeAdManager.ViewEntry(listener, view);
         this.trackedViews.add(entry);
      }
   }

   public final void startSensor(Context context) {
      try {
         // Exceptions from the sensor are reported and swallowed, so the caller sees none.
         if (this.rotateSensor != null) {
            this.rotateSensor.start(context);
         }
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   public final void stopSensor(Context context) {
      try {
         if (this.rotateSensor != null) {
            this.rotateSensor.stop(context);
         }
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   public final void unregisterListener(NativeAdManager.RotateListener listener) {
      Iterator<NativeAdManager.ListenerEntry> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         NativeAdManager.ListenerEntry entry = iterator.next();
         // Entries match by identity, and removing during this loop is allowed because a
         // CopyOnWriteArrayList iterator walks a snapshot.
         if (entry != null && entry.callback == listener) {
            this.listeners.remove(entry);
         }
      }

      Logger2.d(StringDecoder.decryptString(new byte[]{}, 130), AltStringDecoder.decryptString(new byte[]{}, 114) + this.listeners.size());
   }

   public final void unregisterView(NativeAdManager.AngleListener listener) {
      Iterator<NativeAdManager.ViewEntry> iterator = this.trackedViews.iterator();

      while(iterator.hasNext()) {
         NativeAdManager.ViewEntry entry = iterator.next();
         // Same identity match as unregisterListener; every entry with this listener is removed.
         if (entry.listener == listener) {
            this.trackedViews.remove(entry);
         }
      }

      Logger2.d(StringDecoder.decryptString(new byte[]{}, 7), AltStringDecoder.decryptString(new byte[]{}, 230) + this.trackedViews.size());
   }

   /**
    * Returns true at most once per 500 ms across all callers, and only a true result moves the
    * window; e.g. calls at 1000, 1300 and 1600 give true, false, true, because 1300 is only 300
    * after 1000 while 1600 is 600 after it.
    */
   public static synchronized boolean isIntervalElapsed() {
      long now = SystemClock.elapsedRealtime();
      boolean elapsed;
      if (now - lastTickTime > 500L) {
         elapsed = true;
      } else {
         elapsed = false;
      }

      if (!elapsed) {
         return false;
      } else {
         lastTickTime = now;
         return true;
      }
   }

   public interface AngleListener {
      void onAngleChanged(double angle);
   }

   public interface RotateListener {
      void onRotate(String rotation);
   }

   public static final class ListenerEntry {
      /**
       * Listener notified by rotation events; compared by identity in unregisterListener.
       */
      private NativeAdManager.RotateListener callback;
      private Context mContext;

      public ListenerEntry(NativeAdManager.RotateListener callback, Context context) {
         this.callback = callback;
         this.mContext = context;
      }
   }

   public static final class SingletonHolder {
      /**
       * Holder idiom: the instance is created when this nested class is first used through
       * getInstance.
       */
      private static final NativeAdManager INSTANCE = new NativeAdManager();

      public static NativeAdManager getInstance() {
         return INSTANCE;
      }
   }

   public static final class ViewEntry {
      private final NativeAdManager.AngleListener listener;
      /**
       * Weak reference, so tracking does not keep the view alive.
       */
      private final WeakReference<View> viewRef;

      public ViewEntry(NativeAdManager.AngleListener listener, View view) {
         this.viewRef = new WeakReference<>(view);
         this.listener = listener;
      }
   }
}
