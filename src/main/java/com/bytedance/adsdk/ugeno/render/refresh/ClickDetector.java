/*
 * Decides whether a touch sequence on a widget counts as an action and, if so, calls a
 * ClickListener with either the main or the fallback template. onTouch remembers the down
 * position; on up or cancel it tests first for a small-movement tap, then for a distance threshold
 * in dp along a configured direction. readConfig reads the threshold, direction, click limit and
 * disabling delay from the template JSON at construction. When a gesture is rejected, or the limit
 * or delay has run out, the touches held by an optional TouchRecorder are replayed to the root
 * view instead.
 */
package com.bytedance.adsdk.ugeno.render.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.layout.ClickListener;
import com.bytedance.adsdk.ugeno.layout.ConfigNode;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

public class ClickDetector {

  private Context context;
  private ConfigNode template;
  private ConfigNode fallbackTemplate;
  private boolean clickable;

  /**
   * Float.MIN_VALUE marks that no down event has been seen since the last reset.
   */
  private float downX = Float.MIN_VALUE;
  private float downY = Float.MIN_VALUE;
  private int slop = 0;
  /**
   * Integer.MAX_VALUE in maxClicks and delayMillis means no limit; these defaults also remain when
   * template is null.
   */
  private int maxClicks = Integer.MAX_VALUE;
  private int delayMillis = Integer.MAX_VALUE;
  private AtomicBoolean enabled = new AtomicBoolean(true);
  private String clickAction;
  private boolean trackTouches;
  private TouchRecorder tracker;

  public ClickDetector(Context context, ConfigNode template, boolean clickable, boolean trackTouches) {
    this.context = context;
    this.template = template;
    this.clickable = clickable;
    this.trackTouches = trackTouches;
    readConfig();
  }


  public ClickDetector(Context context, ConfigNode template,
                       ConfigNode fallbackTemplate, boolean clickable, boolean trackTouches) {
    this.context = context;
    this.template = template;
    this.fallbackTemplate = fallbackTemplate;
    this.clickable = clickable;
    this.trackTouches = trackTouches;
    readConfig();
  }

  private void readConfig() {
    if (trackTouches) {
      tracker = new TouchRecorder();
    }
    if (template == null) {
      return;
    }
    // Without this key, optInt gives 0, so any up that is not a tap performs the click directly.
    slop = template.getJson().optInt(Base64Decryptor.decodeString(new byte[]{}, 134));
    clickAction = template.getJson().optString(Base64Decryptor.decodeString(new byte[]{}, 200));
    maxClicks = template.getJson().optInt(Base64Decryptor.decodeString(new byte[]{}, 28), Integer.MAX_VALUE);
    delayMillis = template.getJson().optInt(Base64Decryptor.decodeString(new byte[]{}, 78), Integer.MAX_VALUE);
    enabled.get();
  }

  private void notifyCancel(BaseWidget baseWidget) {
    if (tracker != null) {
      tracker.dispatchPending(baseWidget);
    }
  }

  public void reset() {
    downX = Float.MIN_VALUE;
    downY = Float.MIN_VALUE;
  }

  /**
   * After delayMillis on the main looper this sets enabled to false, after which performClick
   * replays touches instead of calling the listener. Nothing is scheduled when no delay was
   * configured.
   */
  public void scheduleEnable() {
    if (delayMillis == Integer.MAX_VALUE) {
      return;
    }
    Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        enabled.set(false);
      }
    }, delayMillis);
  }

  public boolean onTouch(ClickListener listener, BaseWidget baseWidgetImpl, MotionEvent event, boolean multiple) {
    if (tracker != null) {
      // Events the recorder itself replayed return false so they pass on to other views; every
      // other event is recorded before being interpreted.
      if (tracker.isRecorded(event)) {
        return false;
      }
      tracker.record(baseWidgetImpl, event);
    }
    float x;
    float y;
    int action = event.getAction();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // A cancel with no remembered down is ignored, while an up proceeds even then.
        if (action == MotionEvent.ACTION_CANCEL) {
          if (downX == Float.MIN_VALUE || downY == Float.MIN_VALUE) {
            return false;
          }
        }
        x = event.getX();
        y = event.getY();
        // The tap test uses raw pixels, at most 10 on each axis, and acts with fallbackTemplate;
        // moving 6 px right and 3 px down counts as a tap.
        if (clickable && (Math.abs(x - downX) <= 10 && Math.abs(y - downY) <= 10) && listener != null) {
          reset();
          listener.onAction(fallbackTemplate, baseWidgetImpl, baseWidgetImpl);
          return true;
        }
        if (slop == 0 && listener != null) {
          reset();
          performClick(listener, template, baseWidgetImpl);
          return true;
        }
        // Offsets are converted to dp, so slop is compared in dp.
        int dx = DensityUtils.pxToDp(context, x - downX);
        int dy = DensityUtils.pxToDp(context, y - downY);

        // Distance along the configured direction, or the straight-line distance otherwise
        double distance = 0;
        // Each of the four direction values picks one signed component, so moving the opposite way
        // gives a negative distance that stays under slop. Any other value uses straight-line
        // distance: dx 30 and dy 40 give 50, which passes a slop of 50.
        if (TextUtils.equals(clickAction, StringDecoder.decryptString(new byte[]{19,99}, 139))) {
          distance = -dy;
        } else if (TextUtils.equals(clickAction, Base64Decryptor.decodeString(new byte[]{}, 94))) {
          distance = dy;
        } else if (TextUtils.equals(clickAction, Base64Decryptor.decodeString(new byte[]{}, 202))) {
          distance = -dx;
        } else if (TextUtils.equals(clickAction, Base64Decryptor.decodeString(new byte[]{}, 249))) {
          distance = dx;
        } else {
          distance = Math.abs(Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2)));
        }

        // A gesture that is too short resets, replays the recorded touches and returns false.
        if (distance < slop) {
          reset();
          this.notifyCancel(baseWidgetImpl);
          return false;
        } else if (listener != null) {
          reset();
          performClick(listener, template, baseWidgetImpl);
          return true;
        }
        reset();
    }
    return true;
  }

  /**
   * The limit and the enabled flag are checked before the listener is called; with maxClicks 2,
   * the third qualifying gesture replays touches instead. The count drops only when a limit was
   * set.
   */
  private void performClick(ClickListener listener, ConfigNode template, BaseWidget baseWidgetImpl) {
    if (maxClicks <= 0) {
      this.notifyCancel(baseWidgetImpl);
      return;
    }
    if (!enabled.get()) {
      this.notifyCancel(baseWidgetImpl);
      return;
    }
    listener.onAction(template, baseWidgetImpl, baseWidgetImpl);
    if (maxClicks != Integer.MAX_VALUE) {
      maxClicks--;
    }
  }

}
