/*
 * Drives a template-rendered ad view from data load to user clicks. loadData builds list items
 * through the subclass's createItems and fetches template JSON through ConfigProvider, and
 * renderTemplate hands both to a TemplateRenderer. On success the resulting root widget is added
 * to the container and the RenderListener is told the outcome. The renderer calls back into this
 * object as click, data and, when the model carries SDK config JSON, bind listener, so
 * handleClick, handleAdData and onBind run on interaction. Clicks either toggle a video's mute
 * state, or report the first click once and then open a web link or run the click and download
 * flow in loadAndShowAd. When closable is set, a hint overlay covers the rendered view until it is
 * tapped, slid, or three seconds pass.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.widget.image.ImageWidgetBase;
import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.ImageResult;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.click.PlayableClickHandler;
import com.bytedance.sdk.openadsdk.core.s.vf.vf.BaseAdReporter;
import com.bytedance.sdk.openadsdk.core.deeplink.WebLinkHandler;
import com.bytedance.sdk.openadsdk.core.shield.check.guard.ReportTracker;
import com.bytedance.sdk.openadsdk.core.common.ActivityStateListener;
import com.bytedance.sdk.openadsdk.core.device.BaseUrlHelper;
import com.bytedance.sdk.openadsdk.core.config.AdConfig4;
import com.bytedance.sdk.openadsdk.core.config.AdData;
import com.bytedance.sdk.openadsdk.core.config.AdDisplayInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo;
import com.bytedance.sdk.openadsdk.core.download.ControllerFactory;
import com.bytedance.sdk.openadsdk.core.download.api.DownloadController;
import com.bytedance.sdk.openadsdk.core.download.api.DownloadListener2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressInteractionListener;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.report2.AdTracker;
import com.bytedance.sdk.openadsdk.core.dispatch.EventStats;
import com.bytedance.sdk.openadsdk.core.vendor.VendorStrategy;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.component.list.ListItem;
import com.bytedance.sdk.openadsdk.core.ugeno.component.list.RecyclerWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.render.RenderListener;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateProps;
import com.bytedance.sdk.openadsdk.core.ugeno.ui.ListAdRender;
import com.bytedance.sdk.openadsdk.core.ugeno.template.NativeTemplate;
import com.bytedance.sdk.openadsdk.core.ugeno.ui.SlideTouchListener;
import com.bytedance.sdk.openadsdk.core.util.AdStatistics;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.MaterialLoader;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.metrics.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWidget implements ExpressInteractionListener, WidgetBindListener, AdDataListener, WidgetClickListener {

    public TemplateProps dataSource;
    public Callback2 callback;
    private boolean closable;
    public Context context;
    /**
     * Together with index and totalCount, this feeds getRemainingCount.
     */
    public int limit;
    public String adSlotKey;
    public int index;
    public List<ListItem> items;
    public AtomicInteger clickCount;
    public int totalCount;
    private TemplateRenderer renderer;
    public AtomicInteger loadCount = new AtomicInteger(2);
    public ViewGroup container;
    private FrameLayout overlayLayout;
    /**
     * Makes handleClick send its click and report events on the first qualifying click only; it is
     * cleared right after that click.
     */
    private boolean firstShow = true;
    public Map<Integer, Boolean> visibilityMap;
    public JSONObject extraJson;
    public RenderListener renderListener;
    public AdModel adModel;
    public int retryCount;
    /**
     * While true, handleAdData skips its click-data event whenever clickCount is still zero.
     */
    private boolean shouldReport = true;
    public UgenoView lifecycleListener;
    /**
     * Set in onRenderSuccess, so it stays null until a render has succeeded; isContentVisible
     * relies on that.
     */
    public com.bytedance.adsdk.ugeno.view.BaseWidget<View> rootWidget;
    public Map<String, Object> extraParams;
    /**
     * The list widget taken from the renderer after rendering; the overlay's slide gesture scrolls
     * it and passes it to notifyWidgetUpdate.
     */
    public com.bytedance.adsdk.ugeno.view.BaseWidget<View> childWidget;
    public AdTracker adEventTracker;

    /**
     * The model must be non-null, because its template props are read here; the renderer is built
     * once and receives this object as its click and data listener.
     */
    public BaseWidget(Context context, ViewGroup container, AdTracker adTracker, AdModel model, String adUnitId, int layoutId) {
        this.context = context;
        this.container = container;
        this.adEventTracker = adTracker;
        this.adModel = model;
        this.adSlotKey = adUnitId;
        this.dataSource = model.getTemplateProps();
        this.clickCount = new AtomicInteger();
        this.visibilityMap = new HashMap<>();
        this.renderer = new TemplateRenderer(this.context, this.adEventTracker, this.adModel, this.adSlotKey, layoutId);
        renderer.setClickListener(this);
        renderer.setDataListener(this);
        // The bind listener is registered only when SDK config JSON exists, so onBind is reached
        // only in that case, and it checks the same condition again.
        if (this.adModel.getSdkConfigJson() != null) {
            renderer.setBindListener(this);
        }
    }

    // Builds an overlay with an animated image and a hint text; it hides itself on touch or after three seconds.
    @SuppressLint("ClickableViewAccessibility")
    private View createOverlay() {
        // Stored in a field so the touch callbacks, the hide timer and getOverlayLayout can reach
        // it; each call replaces the previous reference.
        overlayLayout = new FrameLayout(context);
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(18.0f);
        bgDrawable.setColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 8)));
        bgDrawable.setShape(GradientDrawable.RECTANGLE);
        overlayLayout.setBackground(bgDrawable);

        GifView gifView = new GifView(context);
        String url = StringDecoder.decryptString(new byte[]{}, 118);
        // The image loads asynchronously. On success, byte data marked as GIF goes to setGifData
        // and other byte data is decoded into a Drawable. Non-byte results, decode errors and load
        // failures are ignored, so the overlay still shows its text without an image.
        ImageLoader.from(BaseUrlHelper.buildUrl(url))
                .setType(3).setBitmapConfig(Bitmap.Config.RGB_565).load(new ImageCallback() {
                    @Override
                    @ATSMethod(1)
                    public void onSuccess(ImageResult result) {
                        Object data = result.getData();
                        try {
                            if (data instanceof byte[]) {
                                if (result.isGif()) {
                                    gifView.setGifData((byte[]) data, false);
                                } else {
                                    Drawable drawable = MaterialLoader.decodeDrawable((byte[]) data, 0);
                                    gifView.setImageDrawable(drawable);
                                }
                            }
                        } catch (Throwable err) {
                        }
                    }

                    @Override
                    @ATSMethod(2)
                    public void onFailed(int status, String msg, Throwable t) {

                    }
                });

        // The image is a 120dp square centred in the frame with a 10dp bottom margin. The text
        // below is also centred but pushed down by a 70dp top margin, so it sits beneath the
        // image.
        int size = ScreenUtils2.dpToPx(context, 120.0f);
        FrameLayout.LayoutParams gifParams = new FrameLayout.LayoutParams(size, size);
        gifParams.gravity = Gravity.CENTER;
        gifParams.bottomMargin = ScreenUtils2.dpToPx(context, 10.0f);
        gifView.setLayoutParams(gifParams);
        overlayLayout.addView(gifView);

        TextView textView = new TextView(context);
        textView.setText(StringDecoder.decryptString(new byte[]{}, 214));
        textView.setTextSize(14.0f);
        textView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        textView.setTextColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 250)));
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(-2, -2);
        textParams.gravity = Gravity.CENTER;
        textParams.topMargin = ScreenUtils2.dpToPx(context, 70.0f);
        textView.setLayoutParams(textParams);
        overlayLayout.addView(textView);

        // A tap only hides the overlay. A slide also scrolls the list to position 1, when the
        // child is a RecyclerWidget whose view exists, asks for a widget update and sends a report
        // event.
        SlideTouchListener touchListener = new SlideTouchListener(context,
                new SlideTouchListener.Callback() {
                    @Override
                    public void onClick() {
                        overlayLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSlide() {
                        com.bytedance.adsdk.ugeno.view.BaseWidget<View> widget = childWidget;
                        if (widget instanceof RecyclerWidget) {
                            if (widget.getView() != null) {
                                RecyclerView recyclerView = (RecyclerView) childWidget
                                        .getView();
                                recyclerView.scrollToPosition(1);
                            }
                        }
                        notifyWidgetUpdate(childWidget);
                        overlayLayout.setVisibility(View.GONE);
                        AdReporter.sendEvent(adModel,
                                Base64Decryptor.decodeString(new byte[]{}, 216),
                                Base64Decryptor.decodeString(new byte[]{}, 175),
                                (JsonCallback) null);
                    }
                }, 200);

        overlayLayout.setOnTouchListener(touchListener);

        // Hides the overlay after three seconds whether or not it was touched; setting GONE on an
        // already hidden view has no further effect.
        overlayLayout.postDelayed(() -> {
            overlayLayout.setVisibility(View.GONE);
        }, 3000);

        return overlayLayout;
    }

    /**
     * Before index reaches limit, the count runs from index, and after that from limit, clamped at
     * zero. Example: totalCount 10, limit 3, index 1 gives 9; index 5 gives 10 - 3 = 7; totalCount
     * 2, limit 3, index 5 gives -1, returned as 0.
     */
    public int getRemainingCount() {
        int remaining = (index < limit) ? totalCount - index : totalCount - limit;
        return Math.max(remaining, 0);
    }

    /**
     * Returns false before a successful render, when the named widget is not in the tree, or when
     * its view is missing or not VISIBLE. It looks up the same identifier that notifyWidgetUpdate
     * passes to its task.
     */
    public boolean isContentVisible() {
        if (rootWidget != null) {
            com.bytedance.adsdk.ugeno.view.BaseWidget<View> widget = rootWidget
                    .findView(StringDecoder.decryptString(new byte[]{}, 237));
            if (widget != null) {
                View bodyView = widget.getView();
                return bodyView != null && bodyView.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    public abstract List<ListItem> createItems();

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    /**
     * The type name comes from the held adModel, while the click handler and download controller
     * are built for the clicked model. The clicked widget's description goes into the tracker
     * extras first, so extraParams added afterwards overwrite it on a shared key.
     */
    private void loadAndShowAd(AdModel model, com.bytedance.adsdk.ugeno.view.BaseWidget baseWidget) {
        String appendTid = AdUtils.getTypeNameOf(adModel);
        int tag = AdUtils.toTypeCode(appendTid);
        PlayableClickHandler clickHandler = new PlayableClickHandler(context, model, appendTid, tag);
        ReportTracker tracker = clickHandler.getComponent(ReportTracker.class);
        Map<String, Object> trackerExtras = tracker.getExtras();
        trackerExtras.put(StringDecoder.decryptString(new byte[]{}, 191), baseWidget.getDescription());
        if (extraParams != null) {
            trackerExtras.putAll(extraParams);
        }
        String uniqueId = model.getUniqueKey();
        DownloadController downloadController = ControllerFactory.create(context,
                model,
                appendTid,
                false);
        // The download controller is attached to the reporter before performClick, so the click
        // flow runs with it in place; the progress listener is registered only after the click.
        BaseAdReporter baseReporter = clickHandler.getComponent(BaseAdReporter.class);
        baseReporter.setDownloadController(downloadController);
        clickHandler.performClick(null, new ClickInfo());
        if (downloadController != null) {
            downloadController.setDownloadListener(new DownloadListener2() {
                @Override
                public void onDownloadFailed(long totalBytes, long downloadedBytes, String mimeType, String filePath) {
                    // Progress is computed in long arithmetic before narrowing, so large byte
                    // counts do not overflow int. Example: 500 of 2000 bytes gives 500 * 100 /
                    // 2000 = 25. A zero or negative total is skipped, which avoids dividing by
                    // zero.
                    if (totalBytes > 0L) {
                        int progress = (int) (downloadedBytes * 100L / totalBytes);
                        EventStats.recordStats(uniqueId, 4, progress);
                    }
                }

                @Override
                public void onDownloadActive(long totalBytes, long downloadedBytes, String mimeType, String filePath) {
                    if (totalBytes > 0L) {
                        int progress = (int) (downloadedBytes * 100L / totalBytes);
                        EventStats.recordStats(uniqueId, 2, progress);
                    }
                }

                @Override
                public void onDownloadStart() {
                    // Status codes recorded per unique key: 1 start, 2 active, 3 paused, 4 failed,
                    // 5 finished and 6 installed; the last two always record 100.
                    EventStats.recordStats(uniqueId, 1, 0);
                }

                @Override
                public void onDownloadPaused(long totalBytes, long downloadedBytes, String mimeType, String filePath) {
                    if (totalBytes > 0L) {
                        int progress = (int) (downloadedBytes * 100L / totalBytes);
                        EventStats.recordStats(uniqueId, 3, progress);
                    }
                }

                @Override
                public void onDownloadFinished(long totalBytes, String mimeType, String filePath) {
                    EventStats.recordStats(uniqueId, 5, 100);
                }

                @Override
                public void onInstalled(String mimeType, String filePath) {
                    EventStats.recordStats(uniqueId, 6, 100);
                }
            });
        }
        // Only a context that implements ActivityStateListener is told of state 2; any other
        // context is left untouched.
        if (context instanceof ActivityStateListener) {
            ((ActivityStateListener) context).onStateChanged(2);
        }
    }

    /**
     * Registers the start with the tracker and makes this object the renderer's express listener
     * before every render.
     */
    public void renderTemplate(JSONObject templateJson, List<ListItem> items) {
        adEventTracker.reportStart();
        renderer.setExpressListener(this);
        renderer.render(templateJson, items,
                new RenderCallback() {
                    @Override
                    public void onRenderFailed(int code, String msg) {
                        if (renderListener != null) {
                            renderListener.onRenderFail(code);
                        }
                    }

                    @Override
                    public void onRenderSuccess(com.bytedance.adsdk.ugeno.view.BaseWidget<View> widget) {
                        // Both widget references are stored before any view is added, so callbacks
                        // fired from the listener already see them.
                        rootWidget = widget;
                        childWidget = renderer.getListWidget();
                        // The root view is sized by the widget's own width and height specs.
                        container.addView(widget.getView(), new FrameLayout.LayoutParams(widget.getWidthSpec(), widget.getHeightSpec()));
                        // Added after the root view, the 200dp centred overlay draws above it and
                        // builds a fresh overlay on each successful render.
                        if (closable) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    ScreenUtils2.dpToPx(context, 200.0f),
                                    ScreenUtils2.dpToPx(context, 200.0f));
                            params.gravity = Gravity.CENTER;
                            container.addView(getOverlayView(BaseWidget.this), params);
                        }
                        if (renderListener != null) {
                            renderListener.onRenderSuccess(widget.getView());
                        }
                        // The render-success event is sent after the listener has received the
                        // view.
                        AdReporter.sendEvent(adModel,
                                adSlotKey,
                                Base64Decryptor.decodeString(new byte[]{}, 158),
                                (JsonCallback) null);
                    }
                });
    }

    @Override
    public void onBind(com.bytedance.adsdk.ugeno.view.BaseWidget parent) {
        // Re-checks the config JSON that gated registration in the constructor, then makes the
        // bound parent widget visible.
        if (adModel != null && adModel.getSdkConfigJson() != null) {
            parent.applyVisibility(View.VISIBLE);
        }
    }

    public void reportExposure() {
        // Falls back to a count of 0 when there is no model.
        int event = adModel != null ? adModel.getClickEventCount() : 0;
        AdStatistics.reportShow(event);
    }

    public void setLifecycleListener(UgenoView ugenoView) {
        lifecycleListener = ugenoView;
        if (renderer != null) {
            renderer.setUgenoView(ugenoView);
        }
    }

    /**
     * The update runs on TaskExecutor, so it does not happen on the calling thread, and the
     * calling thread does not wait for it.
     */
    public void notifyWidgetUpdate(com.bytedance.adsdk.ugeno.view.BaseWidget baseWidget) {
        String desc = StringDecoder.decryptString(new byte[]{}, 237);
        TaskExecutor.execute(new WidgetUpdateTask(this, desc, baseWidget));
    }

    /**
     * Returns null, not an empty list, when models is null or empty, so callers must handle null.
     */
    public List<ListItem> buildItems(List<AdModel> models) {
        if (models != null && models.size() > 0) {
            List<ListItem> itemList = new ArrayList<>();
            for (AdModel data : models) {
                ListItem item = new ListItem();
                // Each item is the model's JSON plus a mode value taken from the held adModel, not
                // from the item's own model. A failed put is ignored and the item is still added.
                JSONObject json = data.toJson();
                try {
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 65), AdConfig4.getMode(adModel));
                } catch (JSONException e) {
                }
                // The view type is the hash of one fixed string, so every item shares the same
                // view type.
                item.setViewType(Base64Decryptor.decodeString(new byte[]{}, 31).hashCode());
                item.setData(json);
                itemList.add(item);
            }
            return itemList;
        }
        return null;
    }

    /**
     * The widget description selects the path. The fixed description toggles the mute state of a
     * sibling video; any other description runs the click path.
     */
    public void handleClick(AdModel model, com.bytedance.adsdk.ugeno.view.BaseWidget baseWidget) {
        String desc = baseWidget.getDescription();
        if (!TextUtils.equals(desc, StringDecoder.decryptString(new byte[]{}, 140))) {
            if (firstShow) {
                // The click event is skipped when TemplateUtils says so, but both report events
                // are still sent, and firstShow is cleared either way.
                if (!TemplateUtils.skipClickEvent(adModel)) {
                    sendAdEvent(adModel, extraParams);
                }
                AdReporter.sendEvent(model,
                        adSlotKey,
                        StringDecoder.decryptString(new byte[]{}, 46),
                        (JsonCallback) null);
                AdReporter.sendEvent(model,
                        adSlotKey, Base64Decryptor.decodeString(new byte[]{}, 137),
                        (JsonCallback) null);
                firstShow = false;
            }
            applyProductInfo(model);
            // For list renders, the clicked model is marked with ugeno type 1 and borrows the held
            // model's template props before the link or click flow reads it.
            if (this instanceof ListAdRender) {
                model.setUgenoType(1);
                AdModel master = adModel;
                if (master != null) {
                    model.setTemplateProps(master.getTemplateProps());
                }
            }
            // A ready web link opens through WebLinkHandler, with LinkResultCallback receiving the
            // result; otherwise the in-app click and download flow runs.
            if (WebLinkHandler.checkReady(model, true)) {
                WebLinkHandler handler = new WebLinkHandler(model, context);
                handler.setListener(new LinkResultCallback(this, model, baseWidget));
                handler.startWithCallback(new WebLinkHandler.ReadyCallback() {
                    @Override
                    public void onReady() {
                    }
                });
            } else {
                loadAndShowAd(model, baseWidget);
            }
        } else {
            com.bytedance.adsdk.ugeno.view.BaseWidget parent = baseWidget.getParentHolder();
            if (parent != null) {
                // The video is found among the parent's children by a fixed prefix followed by the
                // model's template name. Nothing happens if there is no parent or the match is not
                // a VideoWidget.
                com.bytedance.adsdk.ugeno.view.BaseWidget target = parent
                        .findView(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 162))
                                .append(model.getTemplateName()).toString());
                if (target instanceof VideoWidget) {
                    VideoWidget videoWidget = (VideoWidget) target;
                    // Flips mute and, when the clicked widget is an image, swaps in the icon for
                    // the new state.
                    if (videoWidget.isMute()) {
                        videoWidget.setMute(false);
                        if (baseWidget instanceof ImageWidgetBase) {
                            ((ImageWidgetBase) baseWidget)
                                    .setImage(ColorUtils.getDrawable(context, Base64Decryptor.decodeString(new byte[]{}, 120)));
                        }
                    } else {
                        videoWidget.setMute(true);
                        if (baseWidget instanceof ImageWidgetBase) {
                            ((ImageWidgetBase) baseWidget)
                                    .setImage(ColorUtils.getDrawable(context, StringDecoder.decryptString(new byte[]{}, 94)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the model's AdData with the one parsed from its native template only when the
     * parsed status is 0 or 5; otherwise the existing data stays.
     */
    private void applyProductInfo(AdModel model) {
        if (model != null) {
            NativeTemplate nativeTemplate = model.getNativeTemplate();
            if (nativeTemplate != null) {
                JSONObject productJson = nativeTemplate.getDataJson();
                if (productJson != null) {
                    AdData productData = AdData.fromJson(productJson);
                    if (productData != null && (productData.getStatus() == 0 || productData.getStatus() == 5)) {
                        model.setAdData(productData);
                    }

                }
            }
        }
    }

    /**
     * Does nothing for null JSON or JSON that AdValidator cannot parse; otherwise it reports the
     * detail and load counters before the optional click-data event.
     */
    public void handleAdData(JSONObject json) {
        if (json == null) {
            return;
        }
        AdModel newModel = AdValidator.parse(json);
        if (newModel == null) {
            return;
        }
        String appendTid = AdUtils.getTypeNameOf(adModel);
        HashMap<String, Object> options = new HashMap<>();
        options.put(Base64Decryptor.decodeString(new byte[]{}, 3), clickCount);
        AdReporter.reportAdDetail(newModel, appendTid, options, null);
        VendorStrategy.getInstance().resolveState();
        int eventCount = adModel != null ? adModel.getClickEventCount() : 0;
        AdStatistics.reportLoad(eventCount);
        JSONObject clickData = new JSONObject();
        try {
            // This return sits inside the try, so with shouldReport set and no counted clicks,
            // only the click-data event is skipped; everything above has already run.
            if (shouldReport && clickCount.get() == 0) {
                return;
            }
            // The event carries the click counter and the current wall-clock time in milliseconds.
            clickData.put(Base64Decryptor.decodeString(new byte[]{}, 147), clickCount);
            clickData.put(Base64Decryptor.decodeString(new byte[]{}, 58), System.currentTimeMillis());
            AdReporter.sendEventWithExtras(newModel, appendTid,
                    StringDecoder.decryptString(new byte[]{}, 151),
                    clickData, null);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
    }

    public void setExtraParams(Map<String, Object> params) {
        this.extraParams = params;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Items are built before the config request, so the callback renders with them. A null
     * template result reports -1, and an exception thrown while building items or starting the
     * load reports -3; both also notify the render listener.
     */
    public void loadData() {
        try {
            items = createItems();
            ConfigProvider.load(dataSource, new ConfigProvider.Callback() {
                @Override
                public void onResult(JSONObject json) {
                    if (json == null) {
                        adEventTracker.reportError(-1, StringDecoder.decryptString(new byte[]{}, 38));
                        if (renderListener != null) {
                            renderListener.onRenderFail(-1);
                        }
                    } else {
                        renderTemplate(json, items);
                    }
                }
            });
        } catch (Exception e) {
            adEventTracker.reportError(-3, e.getMessage());
            if (renderListener != null) {
                renderListener.onRenderFail(-3);
            }
        }
    }

    public void setRenderListener(RenderListener listener) {
        this.renderListener = listener;
    }

    public interface Callback2 {
        void onReady();
    }

    /**
     * A null model sends nothing.
     */
    private void sendAdEvent(AdModel model, Map<String, Object> extras) {
        if (model == null) {
            return;
        }

        String adId = AdUtils.getTypeNameOf(model);

        // Despite the variable names, the size type receives the density DPI, scale Y the density
        // and scale X the scaled density, all read from the SDK context.
        int density = ScreenUtils2.getDensityDpi(SdkContext.getContext());
        float densityDpi = ScreenUtils2.getDensity(SdkContext.getContext());
        float scaleFactor = ScreenUtils2.getScaledDensity(SdkContext.getContext());
        // The scene id is 1 when AdSdkManager reports it is available and 2 otherwise; the
        // remaining fields are fixed values.
        AdDisplayInfo displayInfo = new AdDisplayInfo.Builder()
                .setDurationMs(-1.0F).setClickOffsetY(-1.0F)
                .setHeightRatio(-1.0F).setWidthRatio(-1.0F)
                .setDelayMs(-1L).setTimeoutMs(-1L)
                .setRotation(-1).setMaxCount(-1)
                .setMinCount(-1024).setSceneId(AdSdkManager.getInstance().isAvailable() ? 1 : 2)
                .setSizeType(density).setScaleY(densityDpi)
                .setScaleX(scaleFactor).build();

        AdReporter.reportAdShow(
                Base64Decryptor.decodeString(new byte[]{}, 69),
                model,
                displayInfo,
                adId,
                true,
                extras,
                -1,
                false);
    }

    // Accessors used by the helper classes of this package.
    public static View getOverlayView(BaseWidget widget) {
        // Each call builds a new overlay and replaces the stored overlayLayout.
        return widget.createOverlay();
    }

    public static FrameLayout getOverlayLayout(BaseWidget widget) {
        // Null until createOverlay has run at least once.
        return widget.overlayLayout;
    }

    public static boolean isClosable(BaseWidget widget) {
        return widget.closable;
    }

    public static TemplateRenderer getRenderer(BaseWidget widget) {
        return widget.renderer;
    }

    /**
     * Runs the click and download flow for the given model, not a render.
     */
    public static void renderWith(BaseWidget widget, AdModel model, com.bytedance.adsdk.ugeno.view.BaseWidget baseWidget) {
        widget.loadAndShowAd(model, baseWidget);
    }

}
