/*
 * Holds one ad request as a set of public fields, with many alias methods over them: dozens of
 * getters read the same id, codeId, price or ecpm field under the names different SDK callbacks
 * expect. Progress is tracked in two separate fields: status takes the STATUS_* values and changes
 * through changeStatus with a debug log line, while state takes the STATE_* values and is assigned
 * directly. Loaders report success, exposure, clicks, failures and closes through the matching
 * aliases. Bidding results reach the single AdCallback and native close reaches the single
 * NativeCloseCallback. release() drops the loaded object and every callback, and AdManager calls
 * it when it unregisters the request.
 */
package ad.control;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bitmap.AppLog2;
import ads.nativead.view.AdMetaInfo;

/**
 * One ad request of the app's ad layer: the slot it asks for (source, type, code id, size, price),
 * its extras and params, its status as it goes load -> show -> click -> close, and the callbacks that
 * the loaders hang on it (bidding result, native close).
 */
public class AdRequest {
    private static final String TAG = "AdRequest";

    /**
     * Failure is -1 so it stays apart from STATUS_NONE; canShow accepts only READY and LOADED, so
     * ACTIVE (set by AdManager.show) and every later value read as not showable.
     */
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_READY = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_ACTIVE = 3;
    public static final int STATUS_SHOW = 4;
    public static final int STATUS_SHOWN = 5;
    public static final int STATUS_CLICKED = 6;
    public static final int STATUS_CLOSED = 7;
    public static final int STATUS_TIMEOUT = 8;
    public static final int STATUS_EXPIRED = 9;
    public static final int STATUS_DISCARD = 10;
    public static final int STATUS_SKIP = 11;
    public static final int STATUS_RETRY = 12;

    /**
     * STATE_* values live in the state field, independent of status; close() and release() set
     * STATE_CLOSED, while finish and notifyFinished set STATE_FINISHED.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_CLOSED = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_SHOWN = 5;

    public static final int TYPE_BANNER = 1;
    public static final int TYPE_LINK = 2;
    public static final int TYPE_NATIVE = 3;
    public static final int TYPE_INTERSTITIAL = 4;
    public static final int TYPE_REWARDED = 5;
    public static final int TYPE_SPLASH = 6;
    public static final int TYPE_VIDEO = 7;
    public static final int TYPE_FULLSCREEN = 8;

    /**
     * The name() of an AdEventType is the value getParams(AdEventType) stores under the "event"
     * key.
     */
    public enum AdEventType {
        LOAD, LOADED, LOAD_FAIL, LOAD_FAILED, NO_AD, NOT_READY, IMAGE_LOADED, RENDER_SUCCESS,
        SHOW, EXPOSED, CLICK, CLICKED, CLOSE, DISMISS, SKIP, COMPLETE, ERROR, FAIL, ECPM, ACTION, EXTRA
    }

    /** Result of the bidding round for this request. */
    public interface AdCallback {
        void onWin();

        void onFail();
    }

    /** Close asked for a native ad shown by this request. */
    public interface NativeCloseCallback {
        void nativeClose();
    }

    /**
     * The single identity: getRequestId, getSlotId, getAdKey, getTraceId and the other id aliases
     * all return it, and AdManager keys both of its arrays by it.
     */
    public int id;
    /**
     * Hash code of the slot key, or -1 when no key or a null key was given; matchesSlot compares
     * against it.
     */
    public int slotId = -1;
    public int code;
    public int subType;
    public int level;
    public int flag;
    public int mode;
    public int width;
    public int height;
    /**
     * state holds STATE_* and status holds STATUS_* values; both start at 0, which is idle and
     * none.
     */
    public int state;
    public int status;
    /**
     * price is written by every bid setter; ecpm is read by every floor, fallback, position and
     * tracking getter.
     */
    public int price;
    public int ecpm;
    public Integer adSource;
    public boolean bidding;
    public boolean dialogAd;
    public boolean isExpandedFlag;
    public boolean intercepted;
    public boolean appAd;
    public String name = "";
    public String type = "";
    public String adType = "";
    public String source = "";
    public String sourceType = "";
    public String codeId = "";
    public String placement = "";
    public String pageName = "";
    public String adScene = "";
    public String adFormat = "";
    public String renderType = "";
    public String platform = "";
    public String title = "";
    public String content = "";
    public String sessionId = "";
    public String position = "";
    public String closePosition = "";
    public String payload = "";
    public String adKey = "";
    public AdMetaInfo metaInfo;
    public Object nativeAd;
    public HashMap<String, String> meta = new HashMap<>();
    /**
     * extras answer getExtra and hold the reward and tracking keys; params are what the native
     * layer's JSON becomes and what getParams(AdEventType) copies.
     */
    public HashMap<String, String> extras = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();
    public ArrayMap<String, String> customParams = new ArrayMap<>();
    private final Map<AdEventType, List<String>> trackingUrls = new HashMap<>();
    private final List<Object> events = new ArrayList<>();
    /**
     * One slot each: every bid-callback setter writes adCallback and both close setters write
     * closeCallback, so the last call wins.
     */
    private AdCallback adCallback;
    private NativeCloseCallback closeCallback;
    private Object winLossHandler;

    // ---- identity ----

    public int getId() { return id; }

    public int id() { return id; }

    public int getRequestId() { return id; }

    public int requestId() { return id; }

    public int getKey() { return id; }

    public int getAdKey() { return id; }

    /**
     * Changes the id itself, so a request already registered in AdManager stays under its old id.
     */
    public void setAdKey(int key) { this.id = key; }

    /**
     * The String overload writes adKey and leaves id alone.
     */
    public void setAdKey(String key) { this.adKey = key; }

    public int getSlotKey() { return id; }

    /**
     * Stores the hashCode, so setSlotKey("home") followed by matchesSlot("home") is true; a null
     * key stores -1.
     */
    public void setSlotKey(String key) { this.slotId = key == null ? -1 : key.hashCode(); }

    public int getCacheKey() { return id; }

    public int getRequestKey() { return id; }

    public int getAdIndex() { return id; }

    /** The id the loaders keep a request's ad under (the native feed loader stores by it, the adapter's open reads by request id). */
    public int getSlotId() { return id; }

    public boolean matchesSlot(String slotKey) {
        // Comparison is by hash code, so different keys with equal hash codes match the same
        // request; a null key never matches.
        return slotKey != null && slotKey.hashCode() == slotId;
    }

    public int getAdId() { return id; }

    public int getCode() { return code; }

    /**
     * The int form writes code; the String form below names the slot instead and never touches
     * code.
     */
    public void setKeyCode(int keyCode) { this.code = keyCode; }

    /** The key code names the slot the request was loaded for. */
    public void setKeyCode(String keyCode) { setSlotKey(keyCode); }

    public int getSubType() { return subType; }

    public int getLayoutType() { return subType; }

    public int getLevel() { return level; }

    public int getFlag() { return flag; }

    public String getName() { return name; }

    public String getLabel() { return name; }

    public String getAdName() { return name; }

    public String getRequestName() { return name; }

    public String getSourceName() { return name; }

    public String getLogPrefix() { return name + " "; }

    /**
     * name and codeId joined by a colon, for example "feed:123".
     */
    public String getDebugInfo() { return name + ":" + codeId; }

    public String getBidLabel() { return bidding ? "bid" : "normal"; }

    public String getType() { return type; }

    public String getAdType() { return adType; }

    public String getAdFormat() { return adFormat; }

    public String getRenderType() { return renderType; }

    public String getPlatform() { return platform; }

    public String getSourceType() { return sourceType; }

    public String getSource() { return source; }

    public String source() { return source; }

    public Integer getAdSource() { return adSource; }

    public String getPlacement() { return placement; }

    public String getPageName() { return pageName; }

    public String getAdScene() { return adScene; }

    public String getScene() { return adScene; }

    public int getTraceId() { return id; }

    public String getTitle() { return title; }

    public String title() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String position() { return position; }

    public void setPosition(String position) { this.position = position; }

    public String getAdPosition() { return position; }

    /** Where the template puts its close icon (left unless the config names the other side). */
    public String getClosePosition() { return closePosition; }

    public String getContent() { return content; }

    public String getPayload() { return payload; }

    public String eventPayload() { return payload; }

    public String getExtraData() { return payload; }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public AdMetaInfo getMetaInfo() { return metaInfo; }

    // ---- slot ids: one code id under the names each SDK uses ----

    public String getCodeId() { return codeId; }

    public void setCodeId(String codeId) { this.codeId = codeId; }

    public String getPosId() { return codeId; }

    public String getPlacementId() { return codeId; }

    public String getAdUnitId() { return codeId; }

    // ---- price ----

    public boolean isBidding() { return bidding; }

    public boolean isBidMode() { return bidding; }

    public boolean isEcpmEnabled() { return bidding; }

    public boolean isTrackingEnabled() { return bidding; }

    public boolean isDialogAd() { return dialogAd; }

    public int getPrice() { return price; }

    public void setPrice(int price) { this.price = price; }

    public void setBidPrice(int price) { this.price = price; }

    /**
     * A null price counts as 0.
     */
    public void setBiddingPrice(Integer price) { this.price = price == null ? 0 : price; }

    public void submitBid(int price) { this.price = price; }

    public void submitBidPrice(int price) { this.price = price; }

    public void reportBidPrice(int price) { this.price = price; }

    public void bid(int price) { this.price = price; }

    public int getEcpm() { return ecpm; }

    public void setEcpm(int ecpm) { this.ecpm = ecpm; }

    public void reportEcpm(int ecpm) { this.ecpm = ecpm; }

    public void reportPrice(int ecpm) { this.ecpm = ecpm; }

    public int getEcpmFloor() { return ecpm; }

    public int getFloorEcpm() { return ecpm; }

    public int getConfiguredEcpm() { return ecpm; }

    public int getDefaultPrice() { return ecpm; }

    public int getEventValue() { return ecpm; }

    public int getFallbackValue() { return ecpm; }

    public int getFallbackEcpm() { return ecpm; }

    public int getPositionId() { return ecpm; }

    public int getTrackingId() { return ecpm; }

    // ---- extras and params ----

    public String getExtra(String key) {
        // A missing key reads as "", which cannot be told apart from a stored empty value.
        String value = extras.get(key);
        return value == null ? "" : value;
    }

    public String getExtraString(String key) { return getExtra(key); }

    public String getStringValue(String key) { return getExtra(key); }

    public String getString(String key) { return getExtra(key); }

    public int getExtraInt(String key) {
        try {
            // Missing or non-numeric extras give 0: "42" gives 42, while an absent key gives "",
            // which fails to parse and so gives 0.
            return Integer.parseInt(getExtra(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getIntValue(String key) { return getExtraInt(key); }

    public HashMap<String, String> getExtras() { return extras; }

    public void putExtra(String key, String value) { extras.put(key, value); }

    public void setExtra(String key, String value) { extras.put(key, value); }

    public void put(String key, String value) { extras.put(key, value); }

    public String getParam(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public HashMap<String, String> getParams() { return params; }

    public HashMap<String, String> getParams(AdEventType type) {
        // Works on a copy: with params {a=1}, LOAD gives {a=1, event=LOAD} and params stays {a=1};
        // a param named event is overwritten in the copy only.
        HashMap<String, String> result = new HashMap<>(params);
        result.put("event", type.name());
        return result;
    }

    public void setParams(Map<String, String> params) {
        // Refills the same map object instead of replacing it, so references obtained from
        // getParams() see the new contents; null leaves params empty.
        this.params.clear();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public void putParam(String key, String value) { params.put(key, value); }

    public ArrayMap<String, String> getCustomParams() { return customParams; }

    public List<String> getTrackingUrl(String key) {
        // At most one URL: the extras value for key, or an empty list when it is absent or empty.
        List<String> urls = new ArrayList<>();
        String url = extras.get(key);
        if (!TextUtils.isEmpty(url)) {
            urls.add(url);
        }
        return urls;
    }

    public String getTrackingData() { return getExtra("tracking"); }

    public void attachEvent(Object event) { events.add(event); }

    public void attachView(Object view) { this.nativeAd = view; }

    public void setNativeAd(Object nativeAd) { this.nativeAd = nativeAd; }

    public void dispatch(String category, int action) {
        AppLog2.logDebug2(TAG, name + " " + category + " " + action);
    }

    public void update(AdRequest other) {
        // Copies the code id and pricing and merges extras and params, with other's values winning
        // on equal keys; name, status, state and callbacks stay as they were.
        if (other == null) return;
        this.codeId = other.codeId;
        this.price = other.price;
        this.ecpm = other.ecpm;
        this.bidding = other.bidding;
        this.extras.putAll(other.extras);
        this.params.putAll(other.params);
    }

    // ---- callbacks ----

    public void setAdCallback(AdCallback callback) { this.adCallback = callback; }

    public void setBidCallback(AdCallback callback) { this.adCallback = callback; }

    public void setCallback(AdCallback callback) { this.adCallback = callback; }

    public void setBiddingCallback(AdCallback callback) { this.adCallback = callback; }

    public void addBiddingCallback(AdCallback callback) { this.adCallback = callback; }

    public void registerBidCallback(AdCallback callback) { this.adCallback = callback; }

    public void setAuctionCallback(AdCallback callback) { this.adCallback = callback; }

    public void setCloseCallback(NativeCloseCallback callback) { this.closeCallback = callback; }

    public void setNativeCloseCallback(NativeCloseCallback callback) { this.closeCallback = callback; }

    public void setWinLossHandler(Object handler) { this.winLossHandler = handler; }

    public void notifyWin() {
        if (adCallback != null) adCallback.onWin();
    }

    public void onBidWin() { notifyWin(); }

    public void reportWin() { notifyWin(); }

    public void reportWin(Object ad) { notifySuccess(ad); }

    public void onBidFailed(String code, String message) {
        // Status becomes FAILED and is logged before the callback hears onFail; with no callback
        // set, only the status changes.
        fail(STATUS_FAILED, code, message);
        if (adCallback != null) adCallback.onFail();
    }

    public void nativeClose() {
        if (closeCallback != null) closeCallback.nativeClose();
    }

    // ---- state ----

    public int getStatus() { return status; }

    public int status() { return status; }

    public void setStatus(int status) { this.status = status; }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    public void setIntercepted(boolean intercepted) { this.intercepted = intercepted; }

    /**
     * Writes the intercepted flag; there is no separate shown field.
     */
    public void setShown(boolean shown) { this.intercepted = shown; }

    public boolean isAppAd() { return appAd; }

    public void setAppAd(boolean appAd) { this.appAd = appAd; }

    public boolean canShow() { return status == STATUS_LOADED || status == STATUS_READY; }

    private void changeStatus(int status) {
        // Every status change made through here is logged with the request name; setStatus writes
        // the field without logging.
        this.status = status;
        AppLog2.logDebug2(TAG, name + " status " + status);
    }

    private void fail(int status, String code, String message) {
        AppLog2.logDebug2(TAG, name + " failed " + code + " " + message);
        changeStatus(status);
    }

    /**
     * begin, markStarted, beginLoad and resume set STATE_STARTED and leave status untouched.
     */
    public void begin() { state = STATE_STARTED; }

    public void markStarted() { state = STATE_STARTED; }

    public void beginLoad() { state = STATE_STARTED; }

    public void prepare() { changeStatus(STATUS_READY); }

    /**
     * STATUS_RETRY, like every status other than READY and LOADED, makes canShow return false.
     */
    public void retry() { changeStatus(STATUS_RETRY); }

    public void refresh() { changeStatus(STATUS_READY); }

    public void pause() { state = STATE_IDLE; }

    public void resume() { state = STATE_STARTED; }

    /**
     * complete, finishDelivery and markRendered all mark the state as done.
     */
    public void complete() { state = STATE_DONE; }

    public void resetState() { state = STATE_IDLE; }

    public void finish() { state = STATE_FINISHED; }

    public void finishDelivery() { state = STATE_DONE; }

    public void markRendered() { state = STATE_DONE; }

    public void markLoaded() { changeStatus(STATUS_LOADED); }

    public void onLoaded() { changeStatus(STATUS_LOADED); }

    public void onLoadSuccess() { changeStatus(STATUS_LOADED); }

    public void onReceived() { changeStatus(STATUS_LOADED); }

    public void notifyLoaded() { changeStatus(STATUS_LOADED); }

    public void notifyReady() { changeStatus(STATUS_LOADED); }

    public void reportLoaded() { changeStatus(STATUS_LOADED); }

    public void reportReceive() { changeStatus(STATUS_LOADED); }

    public void notifySuccess(Object nativeAd) {
        // The loaded object is stored before the status changes, so AdManager.getAdData can find
        // it once status reads LOADED.
        this.nativeAd = nativeAd;
        changeStatus(STATUS_LOADED);
    }

    public void notifyAdReady(Object nativeAd) {
        notifySuccess(nativeAd);
    }

    public void showAd(Object nativeAd) {
        this.nativeAd = nativeAd;
        changeStatus(STATUS_SHOW);
    }

    public void show() { changeStatus(STATUS_SHOW); }

    public void onRenderStart() { changeStatus(STATUS_SHOW); }

    public void notifyPresent() { changeStatus(STATUS_SHOW); }

    /**
     * SHOW marks a show starting and SHOWN that the ad was seen; every exposure alias sets SHOWN.
     */
    public void notifyShow() { changeStatus(STATUS_SHOWN); }

    public void reportShow() { changeStatus(STATUS_SHOWN); }

    public void onSuccess() { changeStatus(STATUS_SHOW); }

    public void markShown() { changeStatus(STATUS_SHOWN); }

    public void onPresented() { markShown(); }

    public void onImageReady() { changeStatus(STATUS_LOADED); }

    public void notifyShown() { changeStatus(STATUS_SHOWN); }

    public void onShown() { changeStatus(STATUS_SHOWN); }

    public void markExposed() { changeStatus(STATUS_SHOWN); }

    public void notifyExposed() { changeStatus(STATUS_SHOWN); }

    public void onExposed() { changeStatus(STATUS_SHOWN); }

    public void onExpose() { onExposed(); }

    public void onAdExposure() { changeStatus(STATUS_SHOWN); }

    public void handleExposure() { changeStatus(STATUS_SHOWN); }

    public void reportExposure() { changeStatus(STATUS_SHOWN); }

    public void markClicked() { changeStatus(STATUS_CLICKED); }

    public void notifyClick() { changeStatus(STATUS_CLICKED); }

    public void onClick() { changeStatus(STATUS_CLICKED); }

    public void onClicked() { changeStatus(STATUS_CLICKED); }

    public void onAdClicked() { changeStatus(STATUS_CLICKED); }

    public void handleClick() { changeStatus(STATUS_CLICKED); }

    public void reportClick() { changeStatus(STATUS_CLICKED); }

    /**
     * Rewards go into extras under "reward": "1" when verified, or the amount, so onReward(5)
     * stores "5"; notifyReward(false) stores nothing.
     */
    public void notifyReward() { putExtra("reward", "1"); }

    public void notifyReward(boolean verified) { if (verified) notifyReward(); }

    public void notifyRewardVerified() { putExtra("reward", "1"); }

    public void notifyRewardVerify() { putExtra("reward", "1"); }

    public void onReward(int amount) { putExtra("reward", String.valueOf(amount)); }

    public void notifyFinished() { state = STATE_FINISHED; }

    public void markClosed() { close(); }

    public void notifyClose() { close(); }

    public void notifyClosed() { close(); }

    public void notifyDismissed() { close(); }

    public void onClose() { close(); }

    public void onClosed() { close(); }

    public void onAdDismissed() { close(); }

    public void reportClose() { close(); }

    public void close() {
        // Sets both fields: state to STATE_CLOSED and status to STATUS_CLOSED.
        state = STATE_CLOSED;
        changeStatus(STATUS_CLOSED);
    }

    public void close(String code, String message) {
        AppLog2.logDebug2(TAG, name + " close " + code + " " + message);
        close();
    }

    public void onDestroyed() { release(); }

    public void destroy() { release(); }

    public void release() {
        // Status is left unchanged; the loaded object and every callback are dropped, so later
        // nativeClose or notifyWin calls do nothing and AdManager.getAdData returns null.
        state = STATE_CLOSED;
        nativeAd = null;
        adCallback = null;
        closeCallback = null;
        winLossHandler = null;
    }

    public void markEmpty() { changeStatus(STATUS_FAILED); }

    public void notifyError(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void notifyVideoError(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void onNoAd(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void notifyFail(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void notifyFailed(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void notifyLoadFailed(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void notifyShowFailed(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void onError(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void onFailed(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void onLoadError(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void onLoadFail(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void onLoadFailed(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void onCacheLoadError(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void onShowError(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void onShowFailed(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void onShowLoadError(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void onCloseFail(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void fail(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void reportError(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void reportFail(String code, String message) { fail(STATUS_FAILED, code, message); }

    public void reportFailure(String code, String message) { fail(STATUS_FAILED, code, message); }

    /**
     * The url and extra arguments are accepted, but only code and message reach the log.
     */
    public void reportError(String code, String message, String url, String extra) { fail(STATUS_FAILED, code, message); }

    public void notifyError(String code, String message, String url, String extra) { fail(STATUS_FAILED, code, message); }

    public void notifyNoAd(String code, String message, String url, String extra) { fail(STATUS_FAILED, code, message); }

    public void trackEvent(String code, String message, String url, String extra) {
        AppLog2.logDebug2(TAG, name + " " + code + " " + message);
    }

    public void report() {
        // Logs the current status number without changing it.
        AppLog2.logDebug2(TAG, name + " status " + status);
    }

    // ---- Baidu bidding adapter (ad.video.bidding) ----

    public void onAdReady(Object nativeAd) { notifySuccess(nativeAd); }

    public void recordClick() { changeStatus(STATUS_CLICKED); }

    public void setBiddingListener(AdCallback callback) { this.adCallback = callback; }

    public void onRenderFail(String code, String message) { fail(STATUS_FAILED, code, message); }

    /**
     * A dislike goes to the close callback only; status changes only when finishDislike closes the
     * request.
     */
    public void onDislike() { nativeClose(); }

    public void finishDislike() { close(); }

    public void reportFail(String code, String message, String url, String extra) { fail(STATUS_FAILED, code, message); }

    // ---- tracking, no network: the events are logged ----

    public static void report(String name, AdEventType type, String extra) {
        // Logging only; no network request is made.
        AppLog2.logDebug2(TAG, name + " " + type + " " + extra);
    }

    public static void reportEvent(String name, AdEventType type, String slotId) {
        AppLog2.logDebug2(TAG, name + " " + type + " " + slotId);
    }

    public static void reportEvent(String name, AdEventType type, int requestId) {
        // The int id is logged in its decimal form.
        reportEvent(name, type, String.valueOf(requestId));
    }

    public static void trackEvent(List<String> urls, AdEventType type, String data) {
        // One log line per URL, so an empty list, such as getTrackingUrl gives for a missing key,
        // logs nothing.
        for (String url : urls) {
            AppLog2.logDebug2(TAG, type + " " + url + " " + data);
        }
    }
}
