/*
 * Base for reward interaction dialogs: a subclass supplies toJson(), isValid(), getType() and
 * getRatio(), and showDialog() loads a template for the tracking item, renders it with
 * NodeRenderer, binds the subclass JSON (or an override) into it and shows it in a transparent
 * RewardDialog. showDialog() blocks its caller for up to 500 ms waiting for the load callback, and
 * the two share the result field and the finished flag. Clicks on the rendered view either
 * dispatch a configured event or dismiss the dialog and report finish or close to the
 * RewardCallback.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.event.ComponentListener;
import com.bytedance.adsdk.ugeno.layout.ClickListener;
import com.bytedance.adsdk.ugeno.layout.ConfigNode;
import com.bytedance.adsdk.ugeno.layout.NodeRenderer;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.event.config.loader.Loader;
import com.bytedance.sdk.component.event.dispatch.builder.EventBuilder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.ugeno.overlay.TemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateProps;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;

import app.crypto.Base64Decryptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RewardDialogBase {
    public AdModel rewardInfo;
    public TrackingInfo adItem;
    public Activity activity;
    public String nameTag;
    public Map<String, Object> extraParams;
    /**
     * When non-empty, resolveJson() returns this instead of the subclass toJson(), so callers can
     * replace the bound data.
     */
    public String overrideJson;
    public String templateId;
    public NodeRenderer renderer;
    /**
     * Written by the template load callback and read by showDialog() after the wait; reset at the
     * start of each showDialog() call.
     */
    public ShowResult result = new ShowResult(false, 0, "");
    /**
     * Set once showDialog() stops waiting, so a load callback that arrives after the 500 ms
     * timeout returns without binding or showing anything.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);

    public RewardDialogBase(Activity activity, AdModel rewardInfo) {
        this.activity = activity;
        this.rewardInfo = rewardInfo;
    }

    public RewardDialogBase(Activity activity, AdModel rewardInfo, TrackingInfo adItem) {
        this(activity, rewardInfo);
        this.adItem = adItem;
    }

    public void setNameTag(String nameTag) {
        this.nameTag = nameTag;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Default reports failure; the strategies here override it to call showDialog().
     */
    public ShowResult show(RewardCallback callback) {
        return new ShowResult(false, 0, "");
    }

    public String resolveJson() {
        if (!TextUtils.isEmpty(overrideJson)) {
            return overrideJson;
        }
        return toJson();
    }

    public abstract String toJson();

    public boolean isValid() {
        return true;
    }

    public ShowResult tryShow(RewardCallback callback) {
        return new ShowResult(false, 0, "");
    }

    public float getRatio() {
        return 0.55f;
    }

    public void onReady() {

    }

    public void onShown() {

    }

    public void onHide() {

    }

    public boolean canShow() {
        return false;
    }

    public int getType() {
        return 0;
    }

    public ShowResult showDialog(RewardCallback callback) {
        // An invalid strategy fails at once, without creating a dialog or loading a template.
        if (!isValid()) {
            return new ShowResult(false, 0, "");
        }
        RewardDialog dialog = new RewardDialog(activity);
        setTransparentWindow(dialog);

        ViewGroup container = new FrameLayout(activity);
        // Dismissal detaches the click listener from the renderer, so clicks after dismissal no
        // longer reach it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (renderer != null) {
                    renderer.setDataBinder(null);
                }
            }
        });
        TemplateProps props = new TemplateProps();
        // Requires a non-null adItem; the item name serves as both template name and id, and later
        // as the result message.
        props.setName(adItem.getName());
        props.setUrl(adItem.getUrl());
        props.setId(adItem.getName());
        // Resetting both lets the same strategy object be shown again after an earlier call has
        // finished.
        finished.set(false);
        result = new ShowResult(false, 0, "");
        CountDownLatch latch = new CountDownLatch(1);
        TemplateLoader.load(props, new TemplateLoader.LoadCallback() {
            @Override
            public void onLoaded(JSONObject data) {
                if (finished.get()) {
                    return;
                }
                // A null template ends the wait early with a failed result.
                if (data == null) {
                    result = new ShowResult(false, 0, "");
                    latch.countDown();
                    return;
                }
                bindView(dialog, container, callback, data);
                // Success is recorded once bindView() returns, but the dialog appears only when
                // the posted runnable runs, so isShowing() can still be false right after
                // showDialog() returns.
                result = new ShowResult(true, getType(), adItem.getName(), dialog);
                latch.countDown();
            }
        });
        // give the template a short time to load before reporting the result
        try {
            // If the timeout passes first, result still holds the failed value set above and that
            // is returned; the return value of await is not checked.
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Logger2.logError(e);
        }
        finished.set(true);
        return result;
    }

    public void callbackFinish(RewardCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setTransparentWindow(RewardDialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOverrideJson(String overrideJson) {
        this.overrideJson = overrideJson;
    }

    /**
     * The first non-null map is kept by reference, so later merges write their entries into that
     * caller's map; null input changes nothing, and later keys overwrite earlier ones.
     */
    public void mergeParams(Map<String, Object> extraParams) {
        if (extraParams == null) {
            return;
        }
        if (this.extraParams == null) {
            this.extraParams = extraParams;
            return;
        }
        this.extraParams.putAll(extraParams);

    }

    public void bindView(RewardDialog dialog, ViewGroup container, RewardCallback callback, JSONObject data) {
        JSONObject dataBindJson;
        try {
            // Malformed JSON binds an empty object instead of failing the show.
            dataBindJson = new JSONObject(resolveJson());
        } catch (JSONException e) {
            dataBindJson = new JSONObject();
        }
        View innerView = createView(data, dataBindJson, new ClickListener() {
            @Override
            public void onClick(ConfigNode node, ClickListener.ClickType type, ClickListener.ClickAction action) {
                JSONObject json = node.getJson();
                if (json == null) {
                    return;
                }
                String eventName = json.optString(Base64Decryptor.decrypt(new byte[]{}, 68));
                JSONObject eventData = data.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 159));
                boolean defaultEvent = json.optBoolean(Base64Decryptor.decrypt(new byte[]{}, 249), false);
                // All three conditions are needed for the event route; otherwise the name falls
                // through to the two fixed actions below, and an unmatched name does nothing.
                if (eventData != null && defaultEvent && rewardInfo != null) {
                    // The dialog is dismissed first; components are then registered and eventData
                    // loaded before the named event is built from rewardInfo's JSON and sent with
                    // the callback in its params.
                    dialog.dismiss();
                    AdUtils.registerComponents();
                    Loader.load(eventData);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put(Base64Decryptor.decrypt(new byte[]{}, 189), callback);
                    new EventBuilder(eventName)
                            .setJson(rewardInfo.toJson())
                            .setParams(params)
                            .build()
                            .send();
                    return;
                }
                // match the event name by its hash first, then confirm with equals
                switch (eventName.hashCode()) {
                    case 1923611447:
                        if (eventName.equals(StringDecoder.decode(new byte[]{}, 209))) {
                            // One name dismisses and reports finish through callbackFinish(),
                            // which tolerates a null callback; the other dismisses and calls
                            // onClose().
                            dialog.dismiss();
                            callbackFinish(callback);
                        }
                        break;
                    case 496177774:
                        if (eventName.equals(Base64Decryptor.decrypt(new byte[]{}, 88))) {
                            dialog.dismiss();
                            if (callback != null) {
                                callback.onClose();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onComponentEvent(BaseWidget widget, String type, ComponentListener.ComponentCallback cb) {
            }
        });

        if (innerView == null) {
            return;
        }
        // Posting to the decor view runs the view insertion, layout and show on the activity's UI
        // thread, whichever thread delivered the template.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                container.addView(innerView);
                applyLayout(dialog, innerView, getRatio());
                dialog.setContentContainer(container);
                dialog.show();
            }
        });
    }

    public View createView(JSONObject data, JSONObject dataBindJson, ClickListener listener) {
        // A new renderer replaces the field on every call; the listener is set before updateData()
        // binds the JSON, and a null root yields null, so bindView() shows nothing.
        renderer = new NodeRenderer(activity);
        BaseWidget<View> root = renderer.renderFromData(data);
        renderer.setDataBinder(listener);
        renderer.updateData(dataBindJson);
        if (root == null) {
            return null;
        }
        return root.getView();
    }

    public void applyLayout(Dialog dialog, View innerView, float ratio) {
        if (dialog == null) {
            return;
        }
        if (innerView == null) {
            return;
        }
        // Layout 1 lifts the window by 20 dp; layout 2 scales the content to ratio and positions
        // it; other values leave the view as created.
        int adLayout = rewardInfo.getAdLayout();
        if (adLayout == 1) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.y = ScreenUtils2.dpToPx(activity, -20);
            dialog.getWindow().setAttributes(attributes);
        }

        if (rewardInfo.getAdLayout() == 2) {
            innerView.setScaleX(ratio);
            innerView.setScaleY(ratio);
            innerView.setPivotY(0);
            // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the view's natural
            // size before scaling.
            innerView.measure(0, 0);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    innerView.getMeasuredHeight());
            int measuredWidth = innerView.getMeasuredWidth();
            // With ratio 0.6 and a measured width of 1000 px, leftMargin is 400 px.
            layoutParams.leftMargin = (int) ((1 - ratio) * measuredWidth);
            int measuredHeight = innerView.getMeasuredHeight();
            int screenHeight = ScreenUtils2.getScreenHeight((Context) activity);
            // Centres the scaled height below the status bar but never places it above the bar:
            // screen 2000, height 1000, ratio 0.6 and status bar 60 give max((2000 - 600) / 2 -
            // 60, 60) = 640.
            layoutParams.topMargin = (int) Math.max((screenHeight - ratio * measuredHeight) / 2f -
                    ScreenUtils2.getStatusBarHeight(activity), ScreenUtils2.getStatusBarHeight(activity));
            innerView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Outcome of a show attempt: on success, code carries the strategy type and message the item
     * name; dialog is null for failures, which makes dismiss() do nothing and isShowing() return
     * false.
     */
    public static class ShowResult {
        private boolean success;
        private int code;
        private String message;
        private Dialog dialog;

        public ShowResult(boolean success, int code, String message) {
            this(success, code, message, null);
        }

        public ShowResult(boolean success, int code, String message, Dialog dialog) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.dialog = dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean isShowing() {
            if (dialog == null) {
                return false;
            }
            return dialog.isShowing();
        }


        public String getMessage() {
            return message;
        }

        public int getCode() {
            return code;
        }
    }
}
