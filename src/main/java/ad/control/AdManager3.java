/*
 * Routes ad requests from the app to AdManager2 for loading and to AdManager for showing, then
 * relays their outcomes to app callbacks held in three maps on one shared instance. Loading turns
 * the given key into a scene through AdNative.XiOub and maps a negative result code to an
 * EventPayload. On success it keeps the load listener under that scene, so deliverResult and
 * deliverLoaded can find it by the request's scene. Showing resolves the key the same way,
 * registers the show callback under the request id, fills in the request's code id and key, then
 * calls showAd. Lifecycle events go through getCallback, which checks the id map before the scene
 * map.
 */
package ad.control;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.lannelin.AdNative;

import ad.model.AdInstance;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.event.registry.Singleton;
import app.sdk.core.manager.SdkManager;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.util.HashMap;

//提供APP 使用的，直接从这个类引入广告
public class AdManager3 extends Singleton {
    /**
     * Show callbacks keyed by the scene value that AdNative.XiOub returns for the key given to
     * registerCallback; entries stay until replaced.
     */
    private final HashMap<String, AdCallback> callbacksByName  = new HashMap<String, AdCallback>();
    /**
     * Load listeners keyed by scene. registerLoadListener fills this map, as does a successful
     * load with a non-null listener; deliverResult, deliverLoaded and finishLoadListener read it.
     */
    private final HashMap<String, AdLoadListener> loadListeners  = new HashMap<String, AdLoadListener>();
    /**
     * Show callbacks keyed by request id; handleResult or registerCallbackById puts an entry, and
     * only finishCallback removes one, after onReward.
     */
    private final HashMap<Integer, AdCallback> callbacksById = new HashMap<Integer, AdCallback>();

    /**
     * A null request or an empty map leaves the map unchanged; only the id entry is dropped, so a
     * scene callback for the same request keeps answering later events.
     */
    private void removeCallbackById(AdRequest adRequest){
        if(adRequest != null){
            if(callbacksById.size() > 0){
                callbacksById.remove(Integer.valueOf(adRequest.getId()));
            }
        }
    }
    /**
     * Returns null when the request is null or has an empty scene, so callers skip delivery
     * instead of failing.
     */
    private AdLoadListener getLoadListener(AdRequest param){
        AdLoadListener callback = null;
        if(param != null){
            if(!TextUtils.isEmpty(param.getAdScene())){
                callback = loadListeners.get(param.getAdScene());
            }
        }
        return callback;
    }

    /**
     * Every call goes through Singleton.getInstance with this class, so all callers share the same
     * maps.
     */
    public static AdManager3 getShared(){
        return (AdManager3) Singleton.getInstance(AdManager3.class);
    }
    // Callbacks registered for the request id win over those registered for the scene
    private AdCallback getCallback(AdRequest adRequest){
        AdCallback callback = null;
        if(adRequest != null){
            // For example, if request id 7 is registered by id and its scene is also registered by
            // name, the id callback answers; once finishCallback removes id 7, later events for
            // that request fall back to the scene callback.
            if(callbacksById.size() > 0 && callbacksById.containsKey(adRequest.getId())){
                callback = callbacksById.get(adRequest.getId());
            }else if(callbacksByName.size() > 0 && !TextUtils.isEmpty(adRequest.getAdScene())){
                callback = callbacksByName.get(adRequest.getAdScene());
            }
        }
        return callback;
    }
    /**
     * Show-side events for one ad request; handleResult uses onError when no request can be shown,
     * and the forwarding methods below drive the others.
     */
    public interface AdCallback {
        void onFailed(AdRequest adParamModel, EventPayload adError);
        void onShow(AdRequest adParamModel);
        void onReward(AdRequest adParamModel);
        void onClose(AdRequest adParamModel);
        void onClick(AdRequest adParamModel);
        void onError(EventPayload adError);
    }
    /**
     * Load-side events; every failed load calls onLoadError and then onComplete, while a
     * successful load calls onSuccess only.
     */
    public interface AdLoadListener {
        void onResult(AdRequest adParamModel, EventPayload adError);
        void onLoaded(AdRequest adParamModel);
        void onSuccess();
        void onLoadError(EventPayload adError);
        void onComplete();
    }

    /**
     * With no listener, a failed load is only logged and a successful one stores nothing, so
     * deliverResult and deliverLoaded later find no listener unless one was registered for the
     * scene.
     */
    public void loadAd(String kk){
        loadAdWithListener(kk,null);
    }

    /**
     * Does nothing when no listener is stored for the request's scene.
     */
    public void deliverResult(AdRequest adRequest, EventPayload adError){
        AdLoadListener listener = getLoadListener(adRequest);
        if(listener != null){
            listener.onResult(adRequest,adError);
        }
    }


    public void deliverLoaded(AdRequest adRequest){
        AdLoadListener listener = getLoadListener(adRequest);
        if(listener != null){
            listener.onLoaded(adRequest);
        }
    }
    /**
     * Returns whatever AdNative.uaEYvAMqsdKpam gives for the key, unchanged.
     */
    public String transformKey(String kk){
        return AdNative.uaEYvAMqsdKpam(kk);
    }
    /**
     * Returns false while the SDK config is not loaded, without asking AdNative.
     */
    public boolean canPlay(String kk){
        if(SdkManager.getSharedInstance().isConfigLoaded()){
            if(AdNative.TiVTMRWOE(kk)){
                return true;
            }
        }
        return false;
    }
    /**
     * A null request is ignored; otherwise the report goes to AdManager.
     */
    public void reportClick(AdRequest adRequest){
        if(adRequest != null){
            AdManager.getInstance().reportClick(adRequest);

        }

    }
    /**
     * Drops the event while the SDK config is not loaded.
     */
    public void reportEvent(String adRequest){
        if(SdkManager.getSharedInstance().isConfigLoaded()){
            AdNative.jOhmyRwleQyswZW(adRequest);
        }
    }
    /**
     * Reward is the point at which the id-keyed callback is released; onReward runs first so the
     * callback still sees the request.
     */
    public void finishCallback(AdRequest param){

        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 118), StringDecoder.decryptString(new byte[]{}, 1)+callbacksByName.size());
        AdCallback callback = getCallback(param);
        if(callback != null){
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 20), StringDecoder.decryptString(new byte[]{}, 201));
            callback.onReward(param);
            // Removing after the callback means a second reward for the same request falls back to
            // a scene callback, if one exists.
            removeCallbackById(param);
        }
    }

    /**
     * Unlike finishCallback, closing removes no entry, so the id callback keeps receiving events
     * for this request.
     */
    public void onCallbackClosed(AdRequest param){
        AdCallback callback = getCallback(param);
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 137), StringDecoder.decryptString(new byte[]{}, 247));
        if(callback != null){
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 88), StringDecoder.decryptString(new byte[]{}, 133));
            callback.onClose(param);
        }
    }

    /**
     * Forwards to onClick of the resolved callback; no entry is removed.
     */
    public void onCallbackComplete(AdRequest param){
        AdCallback callback = getCallback(param);
        if(callback != null){
            callback.onClick(param);
        }
    }
    public void onCallbackShown(AdRequest param){
        AdCallback callback = getCallback(param);
        if(callback != null){
            callback.onShow(param);
        }
    }
    /**
     * Forwards a show failure to onFailed with the given payload; no entry is removed.
     */
    public void dispatchCallback(AdRequest param, EventPayload error){
        AdCallback callback = getCallback(param);
        if(callback != null){
            callback.onFailed(param,error);
        }
    }
    /**
     * The key resolves through the same AdNative.XiOub call used for loading; an empty result is
     * reported through callback.onError and nothing is shown.
     */
    public void handleResult(String key, AdRequest adRequest,ActivityHost activityHost, AdCallback callback){
        String adKey = AdNative.XiOub(key);//取出真正的广告位
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 63), StringBuilderHelper.formatTimer(new byte[]{}, 16, new StringBuilder(), adKey));
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 110), StringDecoder.decryptString(new byte[]{}, 60)+callback);
        if(TextUtils.isEmpty(adKey)){
            if(callback != null){
                callback.onError(new EventPayload(StringDecoder.decryptString(new byte[]{}, 60), StringDecoder.decryptString(new byte[]{}, 41), "", ""));
            }
        }else{
            if(adRequest != null){
                if(callback != null){

                    // Stored before showing so that events raised during showAd can already reach
                    // this callback through getCallback.
                    callbacksById.put(adRequest.getId(), callback);
                }

                // adKey must contain the separator string, because indexOf returns -1 otherwise
                // and substring throws; the code id is the text before the first occurrence.
                String codeId = adKey.substring(0,adKey.indexOf(Base64Decryptor.decodeString(new byte[]{}, 255)));

                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 27), StringBuilderHelper.buildWithString(new byte[]{}, 43, new StringBuilder(), codeId));
                // If AdManager already holds a request under this id with a non-empty code id,
                // that request supplies the code id and one stored value instead of the prefix
                // taken from adKey.
                AdRequest knownRequest = AdManager.getInstance().getRequestById(adRequest.getId());
                if(knownRequest != null){
                    if(!knownRequest.getCodeId().isEmpty()){
                        adRequest.setCodeId(knownRequest.getCodeId());
                        String transtlateCode = knownRequest.getString(Base64Decryptor.decodeString(new byte[]{}, 9));
                        adRequest.put(StringDecoder.decryptString(new byte[]{}, 194), transtlateCode);
                    }
                }
                // The prefix of adKey is used, both as the code id and as a stored value, only
                // when neither the caller nor the known request set a code id.
                if(adRequest.getCodeId().isEmpty()){
                    adRequest.setCodeId(codeId);
                    adRequest.put(StringDecoder.decryptString(new byte[]{}, 98), codeId);
                }
                // The request keeps the key as passed in, not the resolved adKey.
                adRequest.setAdKey(key);
                AdManager.getInstance().showAd(adRequest, activityHost);
            }else{
                if(callback != null){
                    callback.onError(new EventPayload(StringDecoder.decryptString(new byte[]{}, 53), Base64Decryptor.decodeString(new byte[]{}, 245), "", ""));
                }
            }

        }
    }
    /**
     * AdManager2 answers both queries with the raw key.
     */
    public AdRequest getReadyParam(String kk){
        return AdManager2.getInstance().getReadyParam(kk);
    }
    public boolean isADReady(String kk){
        return AdManager2.getInstance().isADReady(kk);
    }


    /**
     * The stored key is the scene returned by AdNative.XiOub, which matches what getLoadListener
     * reads from the request; an empty result stores nothing, and a second registration for the
     * same scene replaces the first.
     */
    public void registerLoadListener(String adLog, AdLoadListener loadListener){
        adLog = AdNative.XiOub(adLog);
        if(!TextUtils.isEmpty(adLog)){
            this.loadListeners.put(adLog, loadListener);
        }
    }
    /**
     * Keyed the same way as registerLoadListener; a null callback can be stored, and getCallback
     * then returns null for that scene.
     */
    public void registerCallback(String adLog, AdCallback callback){

        adLog = AdNative.XiOub(adLog);
        if(!TextUtils.isEmpty(adLog)){
            this.callbacksByName.put(adLog, callback);
        }

    }

    /**
     * Overwrites any callback already held for this id; a null request is ignored.
     */
    public void registerCallbackById(AdRequest id, AdCallback callback){
        if(id != null){
            this.callbacksById.put(id.getId(), callback);
        }

    }

    /**
     * The raw key goes to AdManager2.loadAD, while the resolved scene is used only for the empty
     * check and as the listener key.
     */
    public void loadAdWithListener(String kk,AdLoadListener listener){
        String adSence = AdNative.XiOub(kk);
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 105), StringBuilderHelper.buildWithString(new byte[]{}, 3, new StringBuilder(), adSence));
        if(TextUtils.isEmpty(adSence)){
            if(listener != null){
                listener.onLoadError(new EventPayload(Base64Decryptor.decodeString(new byte[]{}, 244), StringDecoder.decryptString(new byte[]{}, 179), "", ""));
                listener.onComplete();
            }
        }else {

            int code = AdManager2.getInstance().loadAD(kk);
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 242), StringBuilderHelper.buildWithInt(new byte[]{}, 234, new StringBuilder(), code));
            // Negative codes are failures; 0 and positive values count as success.
            if(code < 0){
                EventPayload error = null;
                if(code == -1){
                    error = new EventPayload(Base64Decryptor.decodeString(new byte[]{}, 250), Base64Decryptor.decodeString(new byte[]{}, 216), "", "");
                }else if(code == -2){
                    error = new EventPayload(Base64Decryptor.decodeString(new byte[]{}, 55), Base64Decryptor.decodeString(new byte[]{}, 244), "", "");
                }else if(code == -3){
                    error = new EventPayload(Base64Decryptor.decodeString(new byte[]{}, 220), Base64Decryptor.decodeString(new byte[]{}, 113), "", "");
                }else if(code == -4){
                    error = new EventPayload(StringDecoder.decryptString(new byte[]{}, 175), StringDecoder.decryptString(new byte[]{}, 46), "", "");
                }else if(code == -5){
                    error = new EventPayload(StringDecoder.decryptString(new byte[]{}, 98), Base64Decryptor.decodeString(new byte[]{}, 89), "", "");
                }else {
                    // Codes without a fixed payload carry their number as text in the first field;
                    // for example, -9 gives "-9" followed by three empty strings.
                    error = new EventPayload(""+code, "", "", "");
                }
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 67), StringDecoder.decryptString(new byte[]{}, 243)+ error.getErrorInfo());
                if(listener != null){
                    listener.onLoadError(error);
                    listener.onComplete();
                }
            }else{
                if(listener != null){
                    // Stored before onSuccess so that later deliverResult and deliverLoaded calls
                    // for this scene reach the same listener; a later successful load for the
                    // scene replaces it.
                    loadListeners.put(adSence, listener);
                    listener.onSuccess();
                }
            }

        }
    }
    /**
     * The key is looked up as given, so it must already be the resolved scene value; only
     * onComplete is called, and the entry stays.
     */
    public void finishLoadListener(String kk){
        AdLoadListener listener = loadListeners.get(kk);
        if(listener != null){
            listener.onComplete();
        }
    }
    /**
     * Same flow and error mapping as loadAdWithListener, with width and height passed on to
     * AdManager2.loadAD.
     */
    public void loadAdWithSize(String kk,AdLoadListener listener, int width, int height){
        String adSence = AdNative.XiOub(kk);
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 141), StringBuilderHelper.formatTimer(new byte[]{}, 57, new StringBuilder(), adSence));
        if(TextUtils.isEmpty(adSence)){
            if(listener != null){
                listener.onLoadError(new EventPayload(Base64Decryptor.decodeString(new byte[]{}, 86), Base64Decryptor.decodeString(new byte[]{}, 108), "", ""));
                listener.onComplete();
            }

        }else {
            int code = AdManager2.getInstance().loadAD(kk,width,height);
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 23), StringBuilderHelper.buildWithInt(new byte[]{}, 103, new StringBuilder(), code));
            if(code < 0){
                EventPayload error = null;
                if(code == -1){
                    error = new EventPayload(Base64Decryptor.decodeString(new byte[]{}, 226), StringDecoder.decryptString(new byte[]{}, 159), "", "");
                }else if(code == -2){
                    error = new EventPayload(Base64Decryptor.decodeString(new byte[]{}, 45), StringDecoder.decryptString(new byte[]{}, 36), "", "");
                }else if(code == -3){
                    error = new EventPayload(StringDecoder.decryptString(new byte[]{}, 182), StringDecoder.decryptString(new byte[]{}, 226), "", "");
                }else if(code == -4){
                    error = new EventPayload(StringDecoder.decryptString(new byte[]{}, 178), StringDecoder.decryptString(new byte[]{}, 238), "", "");
                }else if(code == -5){
                    error = new EventPayload(Base64Decryptor.decodeString(new byte[]{}, 178), Base64Decryptor.decodeString(new byte[]{}, 136), "", "");
                }else {
                    error = new EventPayload(""+code, "", "", "");
                }
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 18), Base64Decryptor.decodeString(new byte[]{}, 217)+ error.getErrorInfo());
                if(listener != null){
                    listener.onLoadError(error);
                    listener.onComplete();
                }
            }else{
                if(listener != null){
                    loadListeners.put(adSence, listener);
                    listener.onSuccess();
                }
            }

        }
    }

    /**
     * AdManager answers both lookups, by request or by raw key.
     */
    public AdInstance getAdInstance(AdRequest adRequest){
        return AdManager.getInstance().getAdInstance(adRequest);
    }

    public AdInstance getAdInstanceByKey(String kk){
        return AdManager.getInstance().getAdInstanceByKey(kk);
    }
}
