/*
 * Keeps copies of the current gesture's touch events and can later replay them on the root view.
 * record stores each event shifted by the widget view's position in the window and starts a new
 * list at each down. dispatchPending replays the list on the main thread after 300 ms and
 * remembers a key for each replayed event, which isRecorded looks up so a detector can skip those
 * events.
 */
package com.bytedance.adsdk.ugeno.render.refresh;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import FormatPackage.ParamBuilder;

public class TouchRecorder {
  private List<MotionEvent> events = new ArrayList<>();
  private Set<String> pointerKeys = Collections.synchronizedSet(new HashSet<String>());
  public String tag = StringDecoder.decryptString(new byte[]{},21);

  /**
   * Each copy from MotionEvent.obtain belongs to this recorder and is recycled after replay; the
   * original event stays with the caller.
   */
  public void record(BaseWidget renderContext, MotionEvent event) {
    if (renderContext != null && event != null && events != null) {
      tag = StringDecoder.decryptString(new byte[]{}, 61) + renderContext.getDescription();
      View view = renderContext.getView();
      int[] location = new int[2];
      view.getLocationInWindow(location);
      int x = location[0];
      int y = location[1];
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        events.clear();
      }
      // Store a copy in window coordinates so it can be replayed on the root view
      MotionEvent clone = MotionEvent.obtain(event);
      clone.offsetLocation(x, y);
      events.add(clone);
    }
  }

  /**
   * Builds a key from the event's down time and the pointer id at its action index, then looks it
   * up in the set that dispatchPending fills.
   */
  public boolean isRecorded(MotionEvent event) {
    if (event == null || pointerKeys == null) {
      return false;
    }
    int pointerId = event.getPointerId(event.getActionIndex());
    StringBuilder builder = new StringBuilder().append(event.getDownTime());
    String pointerKey = ParamBuilder.joinKey(new byte[]{},86,builder,pointerId);
    return pointerKeys.contains(pointerKey);
  }

  public void dispatchPending(BaseWidget renderContext) {
    // Nothing happens without recorded events, or without a view and a root view.
    if (events.isEmpty() || pointerKeys == null || renderContext == null) {
      return;
    }
    if (renderContext.getView() == null || renderContext.getView().getRootView() == null) {
      return;
    }
    View view = renderContext.getView().getRootView();
    events.size();
    Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // The key is added before dispatch, so the replayed event is recognised when it reaches
        // the detector again. Each event is recycled after use and the list is cleared, so one
        // recording is replayed only once.
        for (MotionEvent event : events) {
          if (event != null) {
            int pointerId = event.getPointerId(event.getActionIndex());
            StringBuilder builder = new StringBuilder().append(event.getDownTime());
            String pointerKey = ParamBuilder.concatKey(new byte[]{95},112,builder,pointerId);
            pointerKeys.add(pointerKey);
            view.dispatchTouchEvent(event);
            event.recycle();
          }
        }
        events.clear();
      }
    }, 300);
  }

}
