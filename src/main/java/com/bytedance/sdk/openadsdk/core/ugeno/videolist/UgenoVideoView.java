/*
 * Runs a template-rendered list of ad items inside a container. loadData gets ad models from the
 * response cache or a network request, retrying while loadCount stays positive, and onAdListLoaded
 * turns them into list items and renders them with a loaded template. As items are bound,
 * bindVideoData finds each item's video widget, applies the stored mute flag and starts it;
 * setMuted and controlVideo then act on the last widget found. A main-looper handler drives a
 * guide: message 10081 starts it 5 s after being queued, and message 10082 repeats a toast every 6
 * s while guideShowing is set. Visibility and scroll changes stop the guide, and reportExposure
 * and reportPlayDuration remove both messages.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.videolist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.load.AdLoadCallback;
import com.bytedance.sdk.openadsdk.core.playable.ResponseBody2;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.report2.AdTracker;
import com.bytedance.sdk.openadsdk.core.request.AdRequester;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.component.list.ListItem;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.render.RenderListener;
import com.bytedance.sdk.openadsdk.core.ugeno.overlay.TemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.overlay.UgenoView;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;

import app.crypto.Base64Decryptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class UgenoVideoView extends com.bytedance.sdk.openadsdk.core.ugeno.overlay.BaseWidget implements MessageHandler.Callback {

  /**
   * Last video widget that bindVideoData found, and the target of setMuted and controlVideo; it
   * stays null until an item with a video widget is bound.
   */
  private VideoWidget videoComponent;

  private AdLoadCallback adLoadCallback;

  /**
   * Kept apart from any widget so that widgets bound later start with the same mute state.
   */
  private boolean muted = false;

  /**
   * Messages posted here come back to handleMessage on the main thread: 10081 starts the guide and
   * 10082 repeats its toast.
   */
  private final Handler handler = new MessageHandler(Looper.getMainLooper(), this);

  /**
   * Cleared on the first reportPlayDuration call, so the duration event is sent at most once per
   * instance.
   */
  private boolean reportPending = true;

  /**
   * Set when message 10081 starts the guide, and cleared when onVisibilityChanged gets a non-zero
   * value; message 10082 only re-queues itself while it is set.
   */
  private AtomicBoolean guideShowing = new AtomicBoolean();

  /**
   * Taken at construction and sent as the start time in reportPlayDuration.
   */
  private long startTime = System.currentTimeMillis();

  /**
   * List position at which onItemShow also calls notifyWidgetUpdate.
   */
  private int remainingCount;

  public UgenoVideoView(Context context,
                        ViewGroup container,
                        AdTracker eventTracker,
                        AdModel adModel,
                        String adSlotKey,
                        int renderType) {
    super(context, container, eventTracker, adModel, adSlotKey, renderType);
  }

  /**
   * Each call queues one more 10081 message and does not remove an earlier pending one, so two
   * calls start the guide twice.
   */
  public void scheduleGuide() {
    if (TemplateUtils.isGuideEnabled(adModel)) {
      handler.sendEmptyMessageDelayed(10081, 5000L);
    }
  }

  /**
   * Builds a vertical, scrollable column of two full-width images, each with 10 dp top, left and
   * right margins, and lays it over the whole container.
   */
  public void createOverlay() {
    ScrollView scrollView = new ScrollView(context);
    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.setOrientation(LinearLayout.VERTICAL);

    ImageView logoView = new ImageView(context);
    ColorUtils.loadImage(context, StringDecoder.decryptString(new byte[]{}, 47), logoView);
    logoView.setScaleType(ImageView.ScaleType.FIT_XY);
    LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    logoParams.topMargin = ScreenUtils2.dpToPx(context, 10.0F);
    logoParams.leftMargin = ScreenUtils2.dpToPx(context, 10.0F);
    logoParams.rightMargin = ScreenUtils2.dpToPx(context, 10.0F);
    linearLayout.addView(logoView, logoParams);

    ImageView descriptionView = new ImageView(context);
    descriptionView.setScaleType(ImageView.ScaleType.FIT_XY);
    ColorUtils.loadImage(context, StringDecoder.decryptString(new byte[]{}, 251), descriptionView);
    LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    descriptionParams.topMargin = ScreenUtils2.dpToPx(context, 10.0F);
    descriptionParams.leftMargin = ScreenUtils2.dpToPx(context, 10.0F);
    descriptionParams.rightMargin = ScreenUtils2.dpToPx(context, 10.0F);
    linearLayout.addView(descriptionView, descriptionParams);

    // The scroll view's single child gets a wrap-content height so it can grow taller than the
    // viewport and scroll.
    scrollView.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    container.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  @Override
  public void reportExposure() {
    // After the base exposure report, the cached response for this ad is released and the guide
    // timers are removed, so no guide or toast follows an exposure.
    super.reportExposure();
    ResponseBody2.getInstance().release(adModel);
    cancelTimers();
  }

  public void cancelToastTimer() {
    // Drops only the pending toast repeat; a queued guide start is kept.
    handler.removeMessages(10082);
  }

  public void cancelTimers() {
    Handler handler = this.handler;
    if (handler != null) {
      handler.removeMessages(10081);
      this.handler.removeMessages(10082);
    }
  }

  public void reportPlayDuration() {
    // Timers are removed even when the event was already sent.
    cancelTimers();
    if (this.reportPending) {
      this.reportPending = false;
      // Captured by the callback below, which nests it under one key of the event's JSON; for
      // example, if construction was at T and this runs at T+12000, the two timestamps differ by
      // 12000 ms.
      JSONObject extraJson = new JSONObject();
      try {
        extraJson.put(Base64Decryptor.decodeString(new byte[]{}, 143), startTime);
        extraJson.put(StringDecoder.decryptString(new byte[]{}, 236), System.currentTimeMillis());
      } catch (JSONException e) {
        // A failed put is only logged, and the event is still sent with whatever fields were
        // added.
        Logger2.error(e);
      }
      AdReporter.sendEvent(
              this.adModel,
              StringDecoder.decryptString(new byte[]{}, 70),
              Base64Decryptor.decodeString(new byte[]{}, 224),
              new JsonCallback() {
                @Override
                public void apply(JSONObject jSONObject) throws JSONException {
                  jSONObject.put(StringDecoder.decryptString(new byte[]{}, 188), extraJson);
                }
              });
    }
  }

  /**
   * loadData calls this only with a non-empty list. index and totalCount both become the list
   * size, and the first model's meta JSON becomes extraJson when that model is not null.
   */
  private void onAdListLoaded(@NonNull List<AdModel> adModels) {
    this.index = adModels.size();
    this.totalCount = adModels.size();
    // Runs only after index and totalCount hold the new list size.
    this.remainingCount = getRemainingCount();
    AdModel model = adModels.get(0);
    if (model != null) {
      this.extraJson = model.getMetaJson();
    }
    this.items = buildItems(adModels);
    TemplateLoader.load(dataSource, new TemplateLoader.Callback() {
      @Override
      public void onLoaded(JSONObject jsonObject) {
        // A null template ends rendering: error -1 is reported to the tracker and to the render
        // listener, and no items are shown.
        if (jsonObject == null) {
          adEventTracker.reportError(-1, StringDecoder.decryptString(new byte[]{}, 62));
          if (renderListener != null) {
            renderListener.onRenderFail(-1);
          }
        } else {
          renderTemplate(jsonObject, items);
        }
      }
    });
  }

  @Override
  public void bindVideoData(BaseWidget<View> videoItem) {
    if (videoItem == null) {
      return;
    }
    JSONObject data = videoItem.getData();
    if (data == null) {
      return;
    }
    // optInt yields 0 when the key is absent, so such an item looks up the widget whose id ends in
    // 0; an index of 3 looks up the prefix followed by "3".
    int i = data.optInt(Base64Decryptor.decodeString(new byte[]{}, 127));
    BaseWidget<View> videoWidget = videoItem.findView(Base64Decryptor.decodeString(new byte[]{}, 214).concat(String.valueOf(i)));
    // Any other widget type is ignored and videoComponent keeps the last video widget.
    if ((Object) videoWidget instanceof VideoWidget) {
      videoComponent = (VideoWidget) (Object) videoWidget;
      videoComponent.setMuted(muted);
      videoComponent.startPlay();
    }
  }

  public void setMuted(boolean muted) {
    // The flag is stored even when no widget is bound, so the next bindVideoData applies it.
    this.muted = muted;
    VideoWidget videoComponent = this.videoComponent;
    if (videoComponent != null) {
      videoComponent.setMuted(muted);
    }
  }

  @Override
  public List<ListItem> createItems() {
    // Replaces items with a single entry: the ad model's JSON with the global template config
    // added under one key.
    items = new ArrayList<>();
    JSONObject metaObject = adModel.toJson();
    JSONObject config = TemplateUtils.getGlobalConfig();
    try {
      metaObject.put(Base64Decryptor.decodeString(new byte[]{}, 75), config);
    } catch (JSONException e) {
      Logger2.error(e);
    }
    // The entry's type is the hash code of a fixed string, so every list built here uses the same
    // item type.
    items.add(new ListItem(metaObject, StringDecoder.decryptString(new byte[]{}, 53).hashCode()));
    return items;
  }

  @Override
  public void loadData() {
    // Each load, whether from cache or network, ends in adLoadCallback. A failure, an empty
    // success or an exception while setting up spends one unit of loadCount and calls loadData
    // again. Once loadCount is 0, the render listener gets -2 for an empty result or -3 for a
    // failure. With loadCount at 2 and every attempt failing, there are three attempts before -3
    // is reported.
    try {
      limit = TemplateUtils.getLimit(this.adModel);
      JSONObject extra = this.adModel.getMetaJson();

      adLoadCallback = new AdLoadCallback() {
        @Override
        public void onLoaded(boolean success, List<AdModel> adModels, boolean rendered) {
          if (success) {
            if (adModels != null && adModels.size() > 0) {
              onAdListLoaded(adModels);
              return;
            }
            // An empty success goes only to the render listener as -2; unlike -3, nothing is sent
            // to adEventTracker.
            if (loadCount.get() <= 0) {
              if (renderListener != null) {
                renderListener.onRenderFail(-2);
                return;
              }
            } else {
              loadCount.get();
              loadCount.decrementAndGet();
              loadData();
            }
            return;
          }
          // A failed load reports -3 to both the tracker and the render listener once no retries
          // remain.
          if (loadCount.get() <= 0) {
            adEventTracker.reportError(-3, StringDecoder.decryptString(new byte[]{}, 73));
            if (renderListener != null) {
              renderListener.onRenderFail(-3);
              return;
            }
          } else {
            loadCount.get();
            loadCount.decrementAndGet();
            loadData();
          }
        }
      };

      AdModel adModel = this.adModel;
      // The cache is tried unless the template config sets the flag to something other than 1
      boolean tryCache = !(adModel != null
              && adModel.getTemplateInfo() != null
              && this.adModel.getTemplateInfo().getConfig() != null
              && this.adModel.getTemplateInfo().getConfig().optInt(StringDecoder.decryptString(new byte[]{}, 61), 0) != 1);
      // A true result from loadFromCache skips the network; a false result, or a skipped cache,
      // sends the request with the meta JSON and the model's request extra through the same
      // callback.
      if (!(tryCache && ResponseBody2.getInstance().loadFromCache(this.adModel, adLoadCallback))) {
        AdModel requestModel = this.adModel;
        AdRequester.loadAds(requestModel, extra, adLoadCallback, requestModel.getRequestExtra());
      }
      return;
    } catch (Exception e) {
      // An exception while setting up uses the same retry budget as a failed load, and its message
      // becomes the reported error text.
      if (loadCount.get() <= 0) {
        adEventTracker.reportError(-3, e.getMessage());
        RenderListener renderListener = this.renderListener;
        if (renderListener != null) {
          renderListener.onRenderFail(-3);
          return;
        }
      } else {
        loadCount.get();
        loadCount.decrementAndGet();
        loadData();
      }
      return;
    }
  }

  @Override
  public void resumeVideo(BaseWidget<View> videoItem) {
    // The video widget is found the same way as in bindVideoData, but only resume is called;
    // videoComponent and the mute state are not touched.
    if (videoItem == null) {
      return;
    }
    JSONObject data = videoItem.getData();
    if (data == null) {
      return;
    }
    int i = data.optInt(StringDecoder.decryptString(new byte[]{}, 163));
    BaseWidget<View> videoWidget = videoItem.findView(StringDecoder.decryptString(new byte[]{}, 148)
            .concat(String.valueOf(i)));
    if ((Object) videoWidget instanceof VideoWidget) {
      ((VideoWidget) (Object) videoWidget).resume();
    }
  }

  @Override
  public void onScrollChanged(int l, int t) {
    // Any positive vertical offset marks the list as scrolled; nothing here resets the flag, and
    // onItemShow sends its event only once the flag is set.
    if (t > 0) {
      clickCount.set(1);
    }
  }

  public void onVisibilityChanged(int visibility) {
    // 0 queues a guide start in 5 s unless the guide is already showing, and repeated 0s queue one
    // message each. Any other value stops a showing guide, tells the listener, and removes both
    // pending messages.
    if (visibility == 0) {
      if (!guideShowing.get()) {
        handler.sendEmptyMessageDelayed(10081, 5000L);
        return;
      }
    } else {
      if (guideShowing.get()) {
        UgenoView lifecycleListener = this.lifecycleListener;
        if (lifecycleListener != null) {
          lifecycleListener.onGuideStop();
        }
        guideShowing.set(false);
      }
      handler.removeMessages(10081);
      handler.removeMessages(10082);
    }
  }

  @Override
  public void onRecyclerScroll(RecyclerView recyclerView, int scrollState) {
    // The scroll state is passed on as a visibility value, so state 0 restarts the 5 s countdown
    // and any other state stops the guide.
    if (TemplateUtils.isGuideEnabled(adModel)) {
      onVisibilityChanged(scrollState);
    }
  }

  @Override
  public void onItemShow(BaseWidget baseWidget, int position, View view, ListItem adItem) {
    // Each ad model, keyed by its hash code, is handled only on its first show; an absent, null or
    // false entry in visibilityMap counts as not yet shown.
    if (adItem != null && adItem.getAdModel() != null) {
      int tag = adItem.getAdModel().hashCode();
      if (visibilityMap.get(tag) == null || !visibilityMap.containsKey(tag) || !visibilityMap.get(tag).booleanValue()) {
        handleAdData(adItem.getAdModel());
        if (position == this.remainingCount) {
          notifyWidgetUpdate(baseWidget);
        }
        // The model is marked as shown before the event check, so a first show that comes before
        // any scroll never sends the show event later.
        visibilityMap.put(tag, Boolean.TRUE);
        JSONObject extraJson = new JSONObject();
        try {
          extraJson.put(Base64Decryptor.decodeString(new byte[]{}, 172), System.currentTimeMillis());
          extraJson.put(Base64Decryptor.decodeString(new byte[]{}, 89), 1);
        } catch (JSONException e) {
          Logger2.error(e);
        }
        if (clickCount.get() == 1) {
          AdReporter.sendJsonEvent(
                  this.adModel,
                  this.adSlotKey,
                  Base64Decryptor.decodeString(new byte[]{}, 122),
                  extraJson
          );
        }
      }
    }
  }

  @Override
  public void bindVideoItem(BaseWidget widget) {
    if (widget == null) {
      return;
    }
    AdModel adModel;
    // The ad model is parsed from a nested object when the data has the marker key, and from the
    // whole data otherwise; a null parse result means no click handling.
    if (widget.getData().has(Base64Decryptor.decodeString(new byte[]{}, 213))) {
      adModel = AdValidator.parse(widget.getData().optJSONObject(StringDecoder.decryptString(new byte[]{}, 89)));
    } else {
      adModel = AdValidator.parse(widget.getData());
    }
    if (adModel != null) {
      handleClick(adModel, widget);
    }
  }

  /** Handles a video control command: 2 pauses, 3 replays. */
  @Override
  public void controlVideo(int cmd) {
    VideoWidget videoComponent = this.videoComponent;
    // With no bound video widget, the command is only logged; commands other than 2 and 3 do
    // nothing.
    if (videoComponent == null) {
      Logger2.debug(StringDecoder.decryptString(new byte[]{}, 193), Base64Decryptor.decodeString(new byte[]{}, 140));
      return;
    }
    if (cmd == 2) {
      videoComponent.pause();
      return;
    }
    if (cmd == 3) {
      videoComponent.replay();
    }
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      // The guide starts only when a lifecycle listener is set; without one, nothing is shown and
      // no toast repeat is queued. If the guide is queued at time 0, it starts at 5 s and toasts
      // show at 5, 11, 17 s and so on until guideShowing is cleared.
      case 10081:
        UgenoView lifecycleListener = this.lifecycleListener;
        if (lifecycleListener != null) {
          lifecycleListener.onGuideStart();
          guideShowing.set(true);
          showToast(ColorUtils.getString(this.context, StringDecoder.decryptString(new byte[]{}, 82)));
          handler.sendEmptyMessageDelayed(10082, 6000L);
        }
        break;
      case 10082:
        if (guideShowing.get()) {
          showToast(ColorUtils.getString(this.context, Base64Decryptor.decodeString(new byte[]{}, 94)));
          handler.sendEmptyMessageDelayed(10082, 6000L);
          return;
        }
        // Once the guide has stopped, any other queued repeat is also removed, which ends the
        // toast cycle.
        handler.removeMessages(10082);
        break;
    }
  }

  public void showToast(String msg) {
    ViewGroup container = this.container;
    // A hidden container skips the toast, but the 6 s repeat stays queued, so toasts resume when
    // the container is shown again.
    if (container != null && container.isShown()) {
      ToastUtils.show(this.context, msg, 0, 49, 0, 60);
    }
  }

  /**
   * Playback callbacks from here down do nothing; playback is driven through videoComponent.
   */
  @Override
  public void onVideoPause() {
  }

  @Override
  public void onVideoResume() {
  }

  @Override
  public void onVideoStop() {
  }

  @Override
  public void onVideoRelease() {
  }

  @Override
  public long getActualPlayDuration() {
    // Always 0, so callers get no play duration from this view.
    return 0L;
  }

  @Override
  public int getVideoStatus() {
    // The status is always reported as 0, whatever videoComponent is doing.
    return 0;
  }

  @Override
  public void onVideoComplete() {
  }

  @Override
  public void onWidgetDetached(BaseWidget<View> widget) {
  }

  @Override
  public int getPlayState() {
    return 0;
  }

  @Override
  public void onVideoStateChanged(int type) {
  }

  @Override
  public void setPauseFromExpressView(boolean pause) {
  }

  @Override
  public void onVideoStart() {
  }

  @Override
  public void onVideoReplay() {
  }

  @Override
  public long getCurrentPlayPosition() {
    // The position is always 0, even while a video plays.
    return 0L;
  }

  @Override
  public void onProgressUpdate(float progress) {
  }

  @Override
  public void onVideoTouch(float x1, float y1, float x2, float y2, int action) {
  }

  @Override
  public void onVideoError(int code, String message) {
  }

  @Override
  public void setAutoPlay(boolean enable) {
  }

  @Override
  public void onVideoDestroy() {
  }
}
