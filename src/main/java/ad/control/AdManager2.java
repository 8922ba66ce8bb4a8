/*
 * Coordinates ad loading, opening and result delivery between native calls in AdNative, the
 * AdManager and AdManager3 singletons, and listeners registered here. An open request goes through
 * openAD: AdNative returns a response string, which is parsed into an AdRequest, given position
 * and size extras, and registered with AdManager. Results come back through changeStatus, onShow,
 * onClicked, openSuccess, openFail, onLoadFail and onLoadEnd. Each of these passes the event to
 * the matching AgreementItem render and, in most of them, to the registered ADParamCallbacks. An
 * activity lifecycle hook counts started activities whose names pass the keyword filters; when
 * that count falls to zero with no dialog ad or icon dialog showing, it sets a pending flag that
 * openGameAwaken consumes. applicationOnCreate must run first, because it loads the filters and
 * registers that hook.
 */
package ad.control;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.AdDevice;
import com.cxt.swwfksl.R;
import com.lannelin.AdNative;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.bitmap.FileUtils;
import app.bitmap.MainThreadHelper;
import app.bitmap.AppLog2;
import app.bitmap.StringCodec;
import app.registry.service.ServiceLocator;
import app.ads.api.AdLayoutHolder;
import app.event.registry.Singleton;
import app.event.toast.ViewUtils;
import app.sdk.core.manager.SdkManager;
import app.config3.SecureConfig;
import app.settings.io.AdStatistics;
import ad.core.api.group.GroupList;
import app.ad.boxutil.BoxAdUtil;
import app.ad.boxutil.BoxAdImageLoader;
import app.ad.boxutil.PageRules;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come from getInstance, which casts whatever Singleton.getInstance returns for this
 * class. All fields below live on that object, except isFromOut, which is static.
 */
public class AdManager2 extends Singleton {
    /**
     * Set through setIsFromOut and read by openGameAwaken to choose between two slot names;
     * openGameAwaken resets it to false only when an awaken is actually pending.
     */
    private static boolean isFromOut;
    /**
     * Receives init results. setADInitListener first replays the results already stored in
     * initState, so a late listener still sees earlier outcomes.
     */
    private AppConfig initListener;
    /**
     * Overlay inflated in onShow and removed by onADReward or onRemoveFloatView; each inflate
     * replaces this reference, so only the most recent overlay can be removed through it.
     */
    private View floatView;
    /**
     * While true, stopping the last counted activity does not set awakenPending.
     */
    private boolean iconDialog;
    /**
     * Last reported init result per name; reporting the same name again overwrites the earlier
     * value.
     */
    private HashMap<String, Boolean> initState = new HashMap<>();
    /**
     * Copy-on-write list, so the callback loops below can iterate while renders are added or
     * removed without a ConcurrentModificationException.
     */
    private final List<AgreementItem> renders = new CopyOnWriteArrayList<>();
    /**
     * Stays null until loadConfig finds the filter key; while it is null, isKeywordAllowed accepts
     * every name.
     */
    private JSONArray keywordFilters = null;
    private List<ADParamCallback> paramCallbacks = new CopyOnWriteArrayList<>();
    private List<CoolSplashCallback> coolSplashCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Started, filter-allowed activities minus stopped ones; the lifecycle hook keeps it from
     * going below zero.
     */
    private int activityCount = 0;
    /**
     * Latches to true once 15000 ms have passed since initTime; no code in this class sets it back
     * to false.
     */
    private boolean awakenTimeout = false;
    /**
     * Set in init; zero means init has not run, and openGameAwaken then fills it lazily.
     */
    private long initTime = 0L;
    private boolean awakenPending = false;
    /**
     * Incremented in onShow for dialog ads and decremented on STATUS_SHOW in changeStatus, with a
     * floor of zero.
     */
    private int dialogAdCount = 0;

    public static AdManager2 getInstance() {
        return (AdManager2) Singleton.getInstance(AdManager2.class);
    }

    /**
     * Builds an asset path from two SecureConfig values and decoded parts, reads that asset,
     * decodes it with StringCodec, parses it as JSON and keeps its filter array. If the asset is
     * empty or missing, the method returns early and keywordFilters keeps its previous value.
     * Malformed JSON is only printed.
     */
    private void loadConfig(Context context) {
        StringBuilder builder = ParamBuilder.builderOf(SecureConfig.getSharedInstance()
                .fetchValue(Base64Decryptor.decodeString(new byte[]{}, 108)));
        String content = FileUtils.readAssetFile(ParamBuilder.builderOf(ParamBuilder.appendDecodedAndBuild(new byte[]{}, 120, builder))
                .append(SecureConfig.getSharedInstance()
                        .fetchValue(Base64Decryptor.decodeString(new byte[]{}, 185)))
                .toString(), context);
        StringBuilder logBuilder = new StringBuilder();
        String message = ParamBuilder.joinDecodedText(new byte[]{}, 127, logBuilder, content);
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 169), message);

        try {
            // The read result is logged before this check, so an empty read still leaves a log
            // line.
            if (TextUtils.isEmpty(content)) {
                return;
            }

            String decoded = StringCodec.decode(content);
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 95),
                    Base64Decryptor.decodeString(new byte[]{}, 98) + decoded);
            // Throws JSONException on malformed text; the catch below leaves keywordFilters
            // unchanged.
            JSONObject object = new JSONObject(decoded);
            if (object.has(Base64Decryptor.decodeString(new byte[]{}, 23))) {
                this.keywordFilters = object.getJSONArray(Base64Decryptor.decodeString(new byte[]{}, 115));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Returns false when the name matches one of the configured keyword filters.
    private boolean isKeywordAllowed(String name) {
        StringBuilder builder = new StringBuilder();
        String message = ParamBuilder.concatDecodedText(new byte[]{}, 70, builder, name);
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 237), message);
        // A null or empty name, or no filters loaded, falls through to true.
        if (!TextUtils.isEmpty(name) && this.keywordFilters != null) {
            for (int i = 0; i < this.keywordFilters.length(); ++i) {
                try {
                    // Both sides are lowercased, so matching ignores case. For example,
                    // "MainActivity" becomes "mainactivity", which contains the filter "main", so
                    // the name is rejected.
                    name = name.toLowerCase();
                    String filter = this.keywordFilters.getString(i).toLowerCase();
                    // Empty filters are skipped; otherwise the empty string would be contained in
                    // every name and would reject them all.
                    if (!TextUtils.isEmpty(filter)) {
                        // Containment is checked both ways, so a filter longer than the name, such
                        // as "splashactivityx" against "splashactivity", also rejects it.
                        if (name.contains(filter) || filter.contains(name)) {
                            return false;
                        }
                    }
                } catch (JSONException e) {
                    // A bad entry only skips that entry; the loop goes on with the next filter.
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    private void addCoolSplashCallback(CoolSplashCallback callback) {
        this.coolSplashCallbacks.add(callback);
    }

    /**
     * Called from onClicked. It acts only when the source type equals one decoded value and the
     * type differs from another. It builds a slot name from the request content, appending a
     * suffix when a marker is absent. If that slot is ready, it closes the ad named by the
     * original content and reopens the derived slot later.
     */
    private void handleStateChange(final AdRequest request) {
        if (TextUtils.equals(request.getSourceType(), Base64Decryptor.decodeString(new byte[]{}, 59))
                && !TextUtils.equals(request.getType(), Base64Decryptor.decodeString(new byte[]{}, 123))) {
            String content = request.getContent();
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 3) + request.getKey(),
                    Base64Decryptor.decodeString(new byte[]{}, 201) + content);
            StringBuilder builder = new StringBuilder(content);
            // Content that is empty, or that already contains the marker, is used as it is.
            if (!TextUtils.isEmpty(content) && !content.contains(Base64Decryptor.decodeString(new byte[]{}, 254))) {
                builder.append(StringDecoder.decryptString(new byte[]{}, 103));
            }

            // Kept final so the delayed Runnable can capture it.
            final String slot = builder.toString();
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 232) + request.getKey(),
                    StringDecoder.decryptString(new byte[]{}, 203) + slot);
            if (this.isADReady(slot)) {
                String tag = StringDecoder.decryptString(new byte[]{}, 137) + request.getKey();
                StringBuilder logBuilder = new StringBuilder();
                ParamBuilder.joinDecodedText(new byte[]{}, 116, logBuilder, content);
                AppLog2.logDebug2(tag, logBuilder.append(StringDecoder.decryptString(new byte[]{}, 247)).toString());
                // The close runs now, while the reopen is deferred by 1500 ms through
                // MainThreadHelper.postDelayed2, so the two never run in the same pass.
                this.closeAD(content);
                MainThreadHelper.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 143) + request.getKey(),
                                Base64Decryptor.decodeString(new byte[]{}, 65) + slot
                                        + StringDecoder.decryptString(new byte[]{}, 63));
                        AdManager2.this.openAD(slot);
                    }
                }, 1500L);
            } else {
                String tag = StringDecoder.decryptString(new byte[]{}, 155) + request.getKey();
                StringBuilder logBuilder = new StringBuilder();
                ParamBuilder.appendDecodedText(new byte[]{}, 126, logBuilder, slot);
                AppLog2.logDebug2(tag, logBuilder.append(Base64Decryptor.decodeString(new byte[]{}, 116)).toString());
            }
        }
    }

    /**
     * This hook and the next three forward unchanged to AdManager; activityOnStop below does
     * nothing.
     */
    public void activityOnCreate(Activity activity) {
        AdManager.getInstance().activityOnCreate(activity);
    }

    public void activityOnDestory(Activity activity) {
        AdManager.getInstance().activityOnDestroy(activity);
    }

    public void activityOnPause(Activity activity) {
        AdManager.getInstance().activityOnPause(activity);
    }

    public void activityOnResume(Activity activity) {
        AdManager.getInstance().activityOnResume(activity);
    }

    public void activityOnStop(Activity activity) {
    }

    /**
     * Duplicates are not checked; a callback added twice is notified twice.
     */
    public void addADParamCallback(ADParamCallback callback) {
        this.paramCallbacks.add(callback);
    }

    public void addRender(AgreementItem render) {
        this.renders.add(render);
    }

    public void applicationAttachBaseContext(Application application, Context context) {
        AdManager.getInstance().applicationAttachBaseContext(application, context);
    }

    /**
     * AdManager is set up first, then loadConfig runs before the lifecycle hook is registered, so
     * the filters exist when the first callbacks check names.
     */
    public void applicationOnCreate(Application application) {
        AdManager.getInstance().applicationOnCreate(application);
        this.loadConfig(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                // Opening a screen that the filters reject cancels a pending awaken.
                if (!AdManager2.checkKeyword(AdManager2.this, activity.getLocalClassName())
                        && AdManager2.isAwakenPending(AdManager2.this)) {
                    AdManager2.setAwakenPending(AdManager2.this, false);
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // If no counted activity remains when an activity is destroyed, the pending awaken
                // is dropped.
                if (AdManager2.getActivityCount(AdManager2.this) == 0) {
                    AdManager2.setAwakenPending(AdManager2.this, false);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Only filter-allowed activities are counted, so filtered screens never hold the
                // count up.
                if (AdManager2.checkKeyword(AdManager2.this, activity.getLocalClassName())) {
                    AdManager2.incrementActivityCount(AdManager2.this);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The greater-than-zero guard stops the count from going negative, for example
                // when an activity stops that was started before the hook existed. With count 1,
                // stopping an allowed activity brings it to 0. If no dialog ad is counted and
                // iconDialog is false, awakenPending becomes true.
                if (AdManager2.getActivityCount(AdManager2.this) > 0
                        && AdManager2.checkKeyword(AdManager2.this, activity.getLocalClassName())) {
                    AdManager2.decrementActivityCount(AdManager2.this);
                    if (AdManager2.getActivityCount(AdManager2.this) == 0
                            && AdManager2.getDialogAdCount(AdManager2.this) == 0
                            && !AdManager2.isIconDialog(AdManager2.this)) {
                        AdManager2.setAwakenPending(AdManager2.this, true);
                    }
                }
            }
        });
    }

    /**
     * Every param callback hears the status first. STATUS_SHOW then lowers the dialog count, calls
     * AdManager3.finishCallback and shows the first render whose key code matches. STATUS_LOADED
     * calls deliverLoaded and passes the request to the first render whose load result equals the
     * slot id. Any other status only reaches the callbacks.
     */
    public void changeStatus(AdRequest request) {
        if (this.paramCallbacks.size() > 0) {
            for (ADParamCallback callback : this.paramCallbacks) {
                callback.onStatusChange(request, request.getStatus());
            }
        }

        String message = Base64Decryptor.decodeString(new byte[]{}, 17) + request.getStatus();
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 15), message);
        if (request.getStatus() == AdRequest.STATUS_SHOW) {
            if (request.isDialogAd()) {
                // Floors the count at zero so a show without a matching onShow cannot make it
                // negative.
                if (this.dialogAdCount > 0) {
                    this.dialogAdCount--;
                }
            }

            AdManager3.getShared().finishCallback(request);
            for (AgreementItem item : this.renders) {
                if (item != null && request.matchesSlot(item.getKeyCode())) {
                    item.show();
                    // Only the first matching render is handled; later matches are skipped.
                    return;
                }
            }
            return;
        }

        if (request.getStatus() == AdRequest.STATUS_LOADED) {
            AdManager3.getShared().deliverLoaded(request);
            for (AgreementItem item : this.renders) {
                // Loaded events match by numeric slot id, while show events match by key code.
                if (item != null && request.getSlotId() == item.getLoadResult()) {
                    item.onRequest(request);
                    return;
                }
            }
        }
    }

    /**
     * Passes the name straight to the native side; the overload below goes through AdManager by
     * key code and ignores a null render or a null key code.
     */
    public void closeAD(String name) {
        AdNative.closeAd(name);
    }

    public void closeAD(AgreementItem render) {
        if (render != null && render.getKeyCode() != null) {
            AdManager.getInstance().closeSlot(render.getKeyCode());
        }
    }

    public void closeBanner() {
        this.closeBanner(false);
    }

    public void closeBanner(boolean destroy) {
        // true maps to 1 and false to 0.
        AdNative.closeBanner(destroy ? 1 : 0);
    }

    public void closeMSGAD(AdRequest request) {
        AdManager.getInstance().closeMessage(request);
    }

    /**
     * Sends one splash event to every registered callback: state 0 loaded, 1 shown, 2 closed, 3
     * error with code. Any other state is ignored, and code is used only for state 3.
     */
    public void coldSplashOpenResult(int state, int code) {
        List<CoolSplashCallback> callbacks = this.coolSplashCallbacks;
        if (callbacks != null) {
            for (CoolSplashCallback callback : callbacks) {
                if (state == 0) {
                    callback.onAdLoaded();
                } else if (state == 1) {
                    callback.onAdShow();
                } else if (state == 2) {
                    callback.onAdClosed();
                } else if (state == 3) {
                    callback.onAdError(code);
                }
            }
        }
    }

    public void dispatchTouchEvent(MotionEvent event) {
        AdManager.getInstance().dispatchTouchEvent(event);
    }

    // Reads a map of records by reflection and returns the activity of the first record whose flag is not set.
    public Activity getActivity() {
        try {
            // The class name, static accessor, map field, flag field and activity field names all
            // come from decoded strings; if any lookup fails, the trace is printed and null is
            // returned.
            Class<?> targetClass = Class.forName(Base64Decryptor.decodeString(new byte[]{}, 156));
            Object instance = targetClass.getMethod(Base64Decryptor.decodeString(new byte[]{}, 120)).invoke(null);
            Field mapField = targetClass.getDeclaredField(Base64Decryptor.decodeString(new byte[]{}, 153));
            // setAccessible lets get read the field whatever its declared access.
            mapField.setAccessible(true);
            // "First" means first in the map's value iteration order; if every record has its flag
            // set, null is returned.
            for (Object record : ((Map<?, ?>) mapField.get(instance)).values()) {
                Class<?> recordClass = record.getClass();
                Field flagField = recordClass.getDeclaredField(Base64Decryptor.decodeString(new byte[]{}, 83));
                flagField.setAccessible(true);
                if (!flagField.getBoolean(record)) {
                    Field activityField = recordClass.getDeclaredField(StringDecoder.decryptString(new byte[]{}, 115));
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
            }
            return null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | NoSuchFieldException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect what
     * setADInitListener replays.
     */
    public HashMap getInitState() {
        return this.initState;
    }

    /**
     * Requests with zero geometry and flag. The same response is read twice: once into a string
     * map with PageRules, and once into an AdRequest that receives that map. Returns null for an
     * empty response, and passes through a null parse result.
     */
    public AdRequest getReadyParam(String name) {
        String response = AdNative.requestAd(name, 0, 0, 0, 0, 0);
        if (response != null && response.length() > 0) {
            HashMap<String, String> params = PageRules.parseJsonMap(response);
            AdRequest request = AdManager.getInstance().parseRequest(response);
            if (request != null) {
                request.setParams(params);
            }
            return request;
        }

        return null;
    }

    public void init() {
        // The time is recorded before native init; it starts the 15000 ms window that
        // openGameAwaken checks.
        this.initTime = System.currentTimeMillis();
        AdNative.init();
    }

    public boolean isADLimit(String name) {
        return AdNative.isAdLimit(name);
    }

    public boolean isADReady(String name) {
        // When the risk value is zero, this reports not ready without asking the native side.
        if (AdDevice.getEnvironmentRisk() == 0) {
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 22),
                    Base64Decryptor.decodeString(new byte[]{}, 188));
            return false;
        }

        return AdNative.isAdReady(name);
    }

    public boolean isAdBeOpenInLevel(String name, int level) {
        return AdNative.isOpenInLevel(name, level);
    }

    /**
     * True while onShow has counted more dialog ads than changeStatus has seen STATUS_SHOW events
     * for them.
     */
    public boolean isDialogADShowing() {
        return this.dialogAdCount > 0;
    }

    /**
     * Returns -1 when canLoad refuses; otherwise returns whatever the native load returns. The
     * sized overload below behaves the same way.
     */
    public int loadAD(String name) {
        if (AdNative.canLoad(name)) {
            return AdNative.loadAd(name);
        } else {
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 30), StringDecoder.decryptString(new byte[]{}, 52));
            return -1;
        }
    }

    public int loadAD(String name, int width, int height) {
        if (AdNative.canLoad(name)) {
            return AdNative.loadAdSized(name, width, height);
        } else {
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 211), StringDecoder.decryptString(new byte[]{}, 60));
            return -1;
        }
    }

    public void loadAllAD() {
        AdNative.loadAllAds();
    }

    /**
     * For either of two decoded types, marks statistics as reported and removes the current
     * overlay.
     */
    public void onADReward(AdRequest request) {
        String type = request.getType();
        if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 109))
                || type.equals(Base64Decryptor.decodeString(new byte[]{}, 36))) {
            AdStatistics.setReported(true);
            ViewUtils.removeView(this.floatView);
        }
    }

    /**
     * A null request is ignored. The order is: native click, every param callback, the first
     * matching render, AdManager3, and finally handleStateChange, which may close this ad and
     * reopen another.
     */
    public void onClicked(AdRequest request) {
        if (request != null) {
            AdNative.onClick(request.getAdId());
            if (this.paramCallbacks.size() > 0) {
                for (ADParamCallback callback : this.paramCallbacks) {
                    callback.onClicked2(request);
                }
            }

            for (AgreementItem item : this.renders) {
                if (item != null && request.matchesSlot(item.getKeyCode())) {
                    item.click();
                    break;
                }
            }

            AdManager3.getShared().onCallbackComplete(request);
            this.handleStateChange(request);
        }
    }

    /**
     * Only the param callbacks are told; renders and AdManager3 are not.
     */
    public void onDiscard(AdRequest request) {
        for (ADParamCallback callback : this.paramCallbacks) {
            callback.onStatusChange(request, AdRequest.STATUS_DISCARD);
        }
    }

    public void onLoadEnd(final int requestCode, final String key, final AdRequest request) {
        // Deferred by 10 ms; requestCode, key and request are final so the Runnable can capture
        // them.
        MainThreadHelper.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // Locks on the same list object that getRenders returns, so this loop excludes any
                // other code that synchronizes on it.
                synchronized (AdManager2.getRenders(AdManager2.this)) {
                    for (AgreementItem item : (List<AgreementItem>) AdManager2.getRenders(AdManager2.this)) {
                        // Unlike the other handlers, this one notifies every render whose load
                        // result matches, not just the first; AdManager3 is told afterwards.
                        if (item != null && item.getLoadResult() == requestCode) {
                            item.onRequestResult(request);
                        }
                    }
                }
                AdManager3.getShared().finishLoadListener(key);
            }
        }, 10L);
    }

    /**
     * The first matching render fails before AdManager3 receives the result.
     */
    public void onLoadFail(AdRequest request, EventPayload error) {
        for (AgreementItem item : this.renders) {
            if (item != null && request.matchesSlot(item.getKeyCode())) {
                item.fail(error);
                break;
            }
        }

        AdManager3.getShared().deliverResult(request, error);
    }

    /**
     * The image load sits inside the loop, so it starts once per callback. With three callbacks
     * the same request is loaded three times; with none, it is not loaded at all.
     */
    public void onNativeLoaded(AdRequest request) {
        if (this.paramCallbacks.size() > 0) {
            for (ADParamCallback callback : this.paramCallbacks) {
                callback.onNativeLoaded2(request);
                if (request != null) {
                    BoxAdImageLoader.loadAdImage(request);
                }
            }
        }
    }

    /**
     * Removes the overlay only for two decoded names.
     */
    public void onRemoveFloatView(String name) {
        if (name.equals(StringDecoder.decryptString(new byte[]{}, 44))
                || name.equals(Base64Decryptor.decodeString(new byte[]{}, 68))) {
            ViewUtils.removeView(this.floatView);
        }
    }

    /**
     * In order: AdManager3 is told, the first matching render is dismissed, dialog ads raise
     * dialogAdCount, and for two types with a non-empty extra an overlay with text is added.
     */
    public void onShow(AdRequest request) {
        AdManager3.getShared().onCallbackClosed(request);
        for (AgreementItem item : this.renders) {
            if (item != null && request.matchesSlot(item.getKeyCode())) {
                item.dismiss();
                break;
            }
        }

        if (request != null && request.isDialogAd()) {
            ++this.dialogAdCount;
        }

        if (request != null
                && !TextUtils.isEmpty(request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 100)))) {
            String type = request.getType();
            if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 142))
                    || type.equals(StringDecoder.decryptString(new byte[]{}, 198))) {
                // The reflection lookup comes first, with SdkManager's current activity as the
                // fallback; if both are null, no overlay is added.
                Activity activity = this.getActivity();
                if (activity == null) {
                    activity = SdkManager.getSharedInstance().getCurrentActivity();
                }

                String message = Base64Decryptor.decodeString(new byte[]{}, 94) + activity;
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 96), message);
                if (activity == null) {
                    return;
                }

                // -1 is MATCH_PARENT, so the overlay fills the content area in both directions.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                // Inflated with no parent; addContentView below supplies the layout params.
                this.floatView = activity.getLayoutInflater().inflate(R.layout.v07, null);
                TextView textView = (TextView) this.floatView.findViewById(R.id.cj);
                activity.addContentView(this.floatView, params);
                // The text comes from a second extra, set after the view is attached.
                textView.setText(request.getExtra(StringDecoder.decryptString(new byte[]{}, 194)));
            }
        }
    }

    public boolean openAD(String name) {
        return this.openAD(name, 0, 0, 0, 0);
    }

    /**
     * Maps the three numbers to x, width and height with y at zero. For example, openAD("n", 10,
     * 300, 200) becomes openAD("n", 10, 0, 300, 200).
     */
    public boolean openAD(String name, int x, int width, int height) {
        return this.openAD(name, x, 0, width, height);
    }

    /**
     * The main open path. It applies a risk gate and a remote-version gate for two names, then
     * treats names containing a marker as shown. Otherwise it builds a response, either from
     * layout-holder info or a direct native request, parses the first request and registers it.
     * True means a request was registered or marked, not that an ad appeared.
     */
    public boolean openAD(String name, int x, int y, int width, int height) {
        StringBuilder builder = new StringBuilder();
        String message = ParamBuilder.concatDecodedText(new byte[]{}, 52, builder, name);
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 52), message);
        if (AdDevice.getEnvironmentRisk() == 0) {
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 92), Base64Decryptor.decodeString(new byte[]{}, 82));
            return false;
        }

        // With a non-zero remote version, these two names are refused.
        if (AdDevice.getRemoteVersion() != 0
                && (TextUtils.equals(name, Base64Decryptor.decodeString(new byte[]{}, 149))
                || TextUtils.equals(name, Base64Decryptor.decodeString(new byte[]{}, 134)))) {
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 236), StringDecoder.decryptString(new byte[]{}, 128));
            return false;
        }

        // Names containing the marker are marked shown and return true; no AdRequest is built or
        // registered.
        if (name.contains(StringDecoder.decryptString(new byte[]{}, 152))) {
            AdNative.markShown(name);
            StringBuilder shownBuilder = new StringBuilder();
            String shownMessage = ParamBuilder.concatDecodedText(new byte[]{}, 137, shownBuilder, name);
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 10), shownMessage);
            return true;
        }

        JSONObject info = null;
        AdLayoutHolder layoutHolder = ServiceLocator.layoutHolder;
        boolean matched;
        boolean passed;
        // Without a layout holder, info stays null, matched and passed are false, and the direct
        // native request below is used.
        if (layoutHolder != null) {
            boolean enabled = layoutHolder.isEnabled(name);
            String key = AdNative.resolveKey(name);
            info = ServiceLocator.layoutHolder.fetchInfo(key, enabled);
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 34), info != null ? info.toString() : "");
            matched = AdNative.checkMatch(name, info != null ? info.toString() : "");
            // checkResult is used only when info exists and lacks a value under the decoded key; a
            // null info or a present value uses defaultResult.
            if (info != null && TextUtils.isEmpty(info.optString(Base64Decryptor.decodeString(new byte[]{}, 28), ""))) {
                passed = ServiceLocator.layoutHolder.checkResult(enabled, name, key);
            } else {
                passed = ServiceLocator.layoutHolder.defaultResult();
            }

            StringBuilder resultBuilder = new StringBuilder();
            ParamBuilder.appendDecodedFlag(new byte[]{}, 25, resultBuilder, matched);
            String resultMessage = ParamBuilder.joinDecodedFlag(new byte[]{}, 79, resultBuilder, passed);
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 223), resultMessage);
        } else {
            passed = false;
            matched = false;
        }

        String response;
        // With info, name, position, size and a result field are written into the JSON, and the
        // native side parses its text. Any exception yields "", which leads to the fallback path.
        if (info != null) {
            try {
                info.put(Base64Decryptor.decodeString(new byte[]{77, 108, 48, 115, 83, 68, 82, 106, 72, 116, 117, 49, 117, 79, 99, 98, 10}, 97), name);
                info.put(StringDecoder.decryptString(new byte[]{69}, 73), x);
                info.put(StringDecoder.decryptString(new byte[]{56}, 250), y);
                info.put(Base64Decryptor.decodeString(new byte[]{103, 103, 61, 61, 10}, 5), width);
                info.put(StringDecoder.decryptString(new byte[]{-7}, 100), height);
                // One specific name gets a fixed value; any other name gets one of two values
                // depending on matched && passed. For example, matched true with passed false
                // picks the second value.
                if (name.equals(Base64Decryptor.decodeString(new byte[]{89, 119, 100, 117, 80, 70, 107, 85, 89, 90, 88, 78, 107, 118, 56, 74, 78, 65, 111, 61, 10}, 226))) {
                    info.put(Base64Decryptor.decodeString(new byte[]{69, 109, 115, 90, 99, 81, 61, 61, 10}, 139),
                            Base64Decryptor.decodeString(new byte[]{74, 120, 99, 61, 10}, 83));
                } else {
                    String resultKey = Base64Decryptor.decodeString(new byte[]{}, 251);
                    String resultValue = matched && passed ? StringDecoder.decryptString(new byte[]{}, 107)
                            : Base64Decryptor.decodeString(new byte[]{}, 80);
                    info.put(resultKey, resultValue);
                }

                response = AdNative.parseResponse(info.toString());
            } catch (Exception e) {
                response = "";
            }
        } else {
            try {
                response = AdNative.requestAd(name, x, y, width, height, 0);
            } catch (Exception e) {
                response = "";
            }
        }

        // Only the first parsed request is used; the raw response is stored on it as an extra.
        if (response != null && response.length() > 0) {
            List<AdRequest> requests = AdManager.getInstance().parseRequests(response);
            AdRequest request = null;
            if (requests != null && requests.size() >= 1) {
                request = requests.get(0);
                request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 232), response);
            }

            if (request != null) {
                String requestMessage = Base64Decryptor.decodeString(new byte[]{}, 124) + request.getAdId();
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 191), requestMessage);
                // For two types, or one specific name, the same-named ad is closed first and the
                // geometry is added as string extras.
                if (StringDecoder.decryptString(new byte[]{}, 125).equals(request.getType())
                        || Base64Decryptor.decodeString(new byte[]{}, 69).equals(request.getType())
                        || name.equals(Base64Decryptor.decodeString(new byte[]{}, 196))) {
                    this.closeAD(name);
                    Log.i(Base64Decryptor.decodeString(new byte[]{}, 71), Base64Decryptor.decodeString(new byte[]{}, 170));
                    request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 248), "" + x);
                    request.putExtra(StringDecoder.decryptString(new byte[]{}, 236), "" + y);
                    request.putExtra(StringDecoder.decryptString(new byte[]{}, 238), "" + width);
                    request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 216), "" + height);
                }

                // prepare runs before the source type is read, and the source type check ignores
                // case.
                request.prepare();
                if (request.getSourceType().equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 121))) {
                    request.putExtra(StringDecoder.decryptString(new byte[]{}, 21), String.valueOf(x));
                    request.putExtra(StringDecoder.decryptString(new byte[]{}, 204), String.valueOf(y));
                    request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 115), String.valueOf(width));
                    request.putExtra(StringDecoder.decryptString(new byte[]{}, 0), String.valueOf(height));
                }

                // Registered with the callback that AdManager returns for this request.
                AdManager.getInstance().registerRequest(request, AdManager.getInstance().getParamCallback(request));
                return true;
            }
        }

        // Reached when the response is empty or yields no request. A non-empty fallback string is
        // reported, exceptions are only printed, and the method returns false regardless.
        String fallback = AdNative.fallbackConfig(name);
        if (!TextUtils.isEmpty(fallback)) {
            String tag = StringDecoder.decryptString(new byte[]{}, 177);
            try {
                AppLog2.logDebugTraced(tag, StringDecoder.decryptString(new byte[]{}, 86) + fallback);
                BoxAdUtil.reportEvent(name, fallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder failBuilder = new StringBuilder();
        ParamBuilder.appendDecodedText(new byte[]{}, 164, failBuilder, name);
        String failMessage = ParamBuilder.appendDecodedAndBuild(new byte[]{}, 212, failBuilder);
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 52), failMessage);
        return false;
    }

    /**
     * Like the five-number openAD, but without the risk gate, remote-version gate or layout
     * holder. A marker name cancels every native ad and returns true. The slot key is set after
     * prepare, and registration uses the given host.
     */
    public boolean openAD(String name, int x, int y, int width, int height, ActivityHost host) {
        StringBuilder builder = new StringBuilder();
        String message = ParamBuilder.joinDecodedText(new byte[]{}, 66, builder, name);
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 24), message);
        if (name.contains(Base64Decryptor.decodeString(new byte[]{}, 25))) {
            AdNative.cancelAll();
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 213), StringDecoder.decryptString(new byte[]{}, 16));
            return true;
        }

        String response = AdNative.requestAd(name, x, y, width, height, 0);
        if (response != null && response.length() > 0) {
            AdRequest request = AdManager.getInstance().parseRequest(response);
            if (request != null) {
                String requestMessage = Base64Decryptor.decodeString(new byte[]{}, 241) + request;
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 255), requestMessage);
                if (Base64Decryptor.decodeString(new byte[]{}, 26).equals(request.getType())
                        || Base64Decryptor.decodeString(new byte[]{}, 229).equals(request.getType())
                        || name.equals(Base64Decryptor.decodeString(new byte[]{}, 112))) {
                    this.closeAD(name);
                    Log.i(Base64Decryptor.decodeString(new byte[]{}, 55), Base64Decryptor.decodeString(new byte[]{}, 68));
                    request.putExtra(StringDecoder.decryptString(new byte[]{}, 117), "" + x);
                    request.putExtra(StringDecoder.decryptString(new byte[]{}, 126), "" + y);
                    request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 8), "" + width);
                    request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 201), "" + height);
                }

                request.prepare();
                request.setSlotKey(name);
                if (request.getSourceType().equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 28))) {
                    request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 106), String.valueOf(x));
                    request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 98), String.valueOf(y));
                    request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 65), String.valueOf(width));
                    request.putExtra(StringDecoder.decryptString(new byte[]{}, 201), String.valueOf(height));
                }

                AdManager.getInstance().registerRequest(request, host);
                return true;
            }
        }

        String fallback = AdNative.fallbackConfig(name);
        if (!TextUtils.isEmpty(fallback)) {
            String tag = StringDecoder.decryptString(new byte[]{}, 65);
            try {
                AppLog2.logDebugTraced(tag, StringDecoder.decryptString(new byte[]{}, 46) + fallback);
                // The parsed object is discarded; it only validates the text, so invalid JSON
                // throws and skips reportEvent.
                new JSONObject(fallback);
                BoxAdUtil.reportEvent(name, fallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder failBuilder = new StringBuilder();
        ParamBuilder.appendDecodedText(new byte[]{}, 55, failBuilder, name);
        String failMessage = ParamBuilder.appendDecodedAndBuild(new byte[]{}, 230, failBuilder);
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 71), failMessage);
        return false;
    }

    public boolean openAD(String name, ActivityHost host) {
        return this.openAD(name, 0, 0, 0, 0, host);
    }

    /**
     * Registers an already built request with geometry extras, skipping the readiness and risk
     * checks; a null request returns false.
     */
    public boolean openAD(AdRequest request, int x, int y, int width, int height) {
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 220), Base64Decryptor.decodeString(new byte[]{}, 186));
        if (request != null) {
            String message = StringDecoder.decryptString(new byte[]{}, 203) + request;
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 250), message);
            request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 19), String.valueOf(x));
            request.putExtra(StringDecoder.decryptString(new byte[]{}, 132), String.valueOf(y));
            request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 72), String.valueOf(width));
            request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 246), String.valueOf(height));
            AdManager.getInstance().registerRequest(request, AdManager.getInstance().getParamCallback(request));
            return true;
        } else {
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 3), Base64Decryptor.decodeString(new byte[]{}, 88));
            return false;
        }
    }

    /**
     * Status 1 always goes to the native side. Only a request with non-empty content goes on to
     * AdManager3, the first matching render and every callback with SOURCE_FAIL.
     */
    public void openFail(AdRequest request, EventPayload error) {
        int adId = request.getAdId();
        AdOpenResult result = AdOpenResult.SOURCE_FAIL;
        AdNative.reportStatus(adId, 1);
        if (!TextUtils.isEmpty(request.getContent())) {
            AdManager3.getShared().dispatchCallback(request, error);
            for (AgreementItem item : this.renders) {
                if (item != null && request.matchesSlot(item.getKeyCode())) {
                    item.fail(error);
                    break;
                }
            }

            for (ADParamCallback callback : this.paramCallbacks) {
                callback.onOpenFail(request, result, error);
            }
        }
    }

    /**
     * Consumes awakenPending once. If it is not pending, nothing happens and isFromOut is kept. If
     * it is pending, a slot is chosen from isFromOut and opened only when the timeout has latched,
     * the slot is ready and native preloading is done; loadAllAD follows only after an open.
     */
    public void openGameAwaken() {
        String pendingMessage = Base64Decryptor.decodeString(new byte[]{}, 209) + this.awakenPending;
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 226), pendingMessage);
        if (this.awakenPending) {
            this.awakenPending = false;
            if (!this.awakenTimeout) {
                // When init never ran, the first call sets the start to now, so 0 ms have elapsed
                // and no ad opens on that call.
                if (this.initTime == 0L) {
                    this.initTime = System.currentTimeMillis();
                }

                long now = System.currentTimeMillis();
                long start = this.initTime;
                // Example: init at T and a call at T+20000 gives 20000 >= 15000, so the timeout
                // latches, while T+5000 does not. A start later than the current time, as after
                // the clock moves back, also latches.
                if (now - start >= 15000L || start > System.currentTimeMillis()) {
                    this.awakenTimeout = true;
                }
            }

            String timeoutMessage = Base64Decryptor.decodeString(new byte[]{}, 30) + this.awakenTimeout;
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 16), timeoutMessage);
            String fromOutMessage = StringDecoder.decryptString(new byte[]{}, 169) + isFromOut;
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 7), fromOutMessage);
            String slot = Base64Decryptor.decodeString(new byte[]{}, 200);
            if (isFromOut) {
                slot = Base64Decryptor.decodeString(new byte[]{}, 58);
            }

            StringBuilder builder = new StringBuilder();
            String slotMessage = ParamBuilder.concatDecodedText(new byte[]{}, 19, builder, slot);
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 114), slotMessage);
            if (this.awakenTimeout && this.isADReady(slot) && AdNative.isPreloaded()) {
                this.openAD(slot);
                this.loadAllAD();
            }

            // Reset whether or not an ad opened.
            isFromOut = false;
        }
    }

    public void openResultNative(AdRequest request, int result) {
    }

    /**
     * Status 0 goes to the native side, then AdManager3, the first matching render and every
     * callback. Success is reported through onOpenFail with SOURCE_SUCCESS and a null error, so
     * implementers must check the result. Two types also report statistics.
     */
    public void openSuccess(AdRequest request) {
        int adId = request.getAdId();
        AdOpenResult result = AdOpenResult.SOURCE_SUCCESS;
        AdNative.reportStatus(adId, 0);
        AdManager3.getShared().onCallbackShown(request);
        for (AgreementItem item : this.renders) {
            if (item != null && request.matchesSlot(item.getKeyCode())) {
                item.show();
                break;
            }
        }

        for (ADParamCallback callback : this.paramCallbacks) {
            callback.onOpenFail(request, result, null);
        }

        String type = request.getType();
        if (type.equals(StringDecoder.decryptString(new byte[]{}, 104))
                || type.equals(Base64Decryptor.decodeString(new byte[]{}, 114))) {
            AdStatistics.reportSuccess();
        }
    }

    public void removeADParamCallback(ADParamCallback callback) {
        // Removes one occurrence; a callback added twice stays registered once.
        this.paramCallbacks.remove(callback);
    }

    public void removeRender(AgreementItem render) {
        this.renders.remove(render);
    }

    /**
     * Replays every stored result to the new listener before storing it, in the HashMap's
     * unspecified order; passing null clears the listener.
     */
    public void setADInitListener(AppConfig listener) {
        if (listener != null && this.initState.size() > 0) {
            for (Map.Entry<String, Boolean> entry : this.initState.entrySet()) {
                listener.onInitResult(entry.getValue().booleanValue(), entry.getKey());
            }
        }

        this.initListener = listener;
    }

    /**
     * Stores the result before notifying, so a listener set later still gets it through replay.
     */
    public void setADInitState(boolean success, String name) {
        this.initState.put(name, success);
        AppConfig listener = this.initListener;
        if (listener != null) {
            listener.onInitResult(success, name);
        }
    }

    /**
     * Adds rather than replaces; setSingleADParamCallback is the replacing form.
     */
    public void setADParamCallback(ADParamCallback callback) {
        this.addADParamCallback(callback);
    }

    public void setCoolSplashCallback(CoolSplashCallback callback) {
        this.addCoolSplashCallback(callback);
    }

    public void setIconDialog(boolean iconDialog) {
        this.iconDialog = iconDialog;
    }

    public void setIsFromOut(boolean fromOut) {
        AdManager2.isFromOut = fromOut;
    }

    /**
     * Clears every existing callback first, leaving only this one.
     */
    public void setSingleADParamCallback(ADParamCallback callback) {
        List<ADParamCallback> callbacks = this.paramCallbacks;
        if (callbacks != null) {
            callbacks.clear();
        }

        this.addADParamCallback(callback);
    }

    /**
     * Needs a group holding a request. The content is stored as an extra, and AdManager.showMsg
     * receives a host whose methods forward to AdManager. Otherwise only a log line is written.
     */
    public void showMsgAD(GroupList group, String content) {
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 194), Base64Decryptor.decodeString(new byte[]{}, 76));
        if (group != null && group.getRequest() != null) {
            AdRequest request = group.getRequest();
            String message = StringDecoder.decryptString(new byte[]{}, 177) + request;
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 56), message);
            request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 90), content);
            AdManager.getInstance().showMsg(group, new ActivityHost() {
                @Override
                public Activity getActivity() {
                    return AdManager.getInstance().currentActivity();
                }

                @Override
                public void showView(View view, String tag) {
                    AdManager.getInstance().addViewToHost(view, tag);
                }

                public ViewGroup getContainer() {
                    return AdManager.getInstance().findViewGroup(Base64Decryptor.decodeString(new byte[]{}, 69));
                }
            });
            return;
        }

        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 205), Base64Decryptor.decodeString(new byte[]{}, 157));
    }

    public static boolean isIconDialog(AdManager2 manager) {
        return manager.iconDialog;
    }

    /**
     * These static accessors give the anonymous lifecycle class access to private state; this one
     * returns the value just set.
     */
    public static boolean setAwakenPending(AdManager2 manager, boolean pending) {
        manager.awakenPending = pending;
        return pending;
    }

    /**
     * Returns the live list, which onLoadEnd also uses as its lock.
     */
    public static List getRenders(AdManager2 manager) {
        return manager.renders;
    }

    public static boolean checkKeyword(AdManager2 manager, String name) {
        return manager.isKeywordAllowed(name);
    }

    public static int getDialogAdCount(AdManager2 manager) {
        return manager.dialogAdCount;
    }

    public static int getActivityCount(AdManager2 manager) {
        return manager.activityCount;
    }

    public static boolean isAwakenPending(AdManager2 manager) {
        return manager.awakenPending;
    }

    /**
     * Post-increment, so the value before the change is returned; for example, with a count of 2
     * this returns 2 and leaves 3. Callers ignore the result.
     */
    public static int incrementActivityCount(AdManager2 manager) {
        return manager.activityCount++;
    }

    /**
     * Post-decrement as well: with a count of 2 this returns 2 and leaves 1.
     */
    public static int decrementActivityCount(AdManager2 manager) {
        return manager.activityCount--;
    }

    /**
     * Driven by coldSplashOpenResult, where states 0 to 3 map to loaded, shown, closed and error.
     */
    public static interface CoolSplashCallback {
        void onAdClosed();

        void onAdError(int code);

        void onAdLoaded();

        void onAdShow();
    }

    /**
     * onOpenFail receives both open outcomes; the AdOpenResult tells them apart, and the error is
     * null on success.
     */
    public static interface ADParamCallback {
        void onNativeLoaded2(AdRequest request);

        void onClicked2(AdRequest request);

        void onOpenFail(AdRequest request, AdOpenResult result, EventPayload error);

        void onStatusChange(AdRequest request, int status);
    }
}
