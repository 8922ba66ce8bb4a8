/*
 * Keeps a single registry of PlatformAdapter objects and routes calls to them by integer type.
 * init() runs once: loadConfigs fills the static configFiles list with adapter class names read
 * from XML, loadAgent instantiates each name, and a separate XML asset sets the default type.
 * Activity lifecycle calls are forwarded to every registered adapter. Feature calls such as login,
 * share, invite and updateUserInfo find one adapter through getAgent, and most of them run on the
 * main thread through MainThreadHelper.post2, turning ProductInfo results into HashMaps for
 * SocialCallbacks. The wxAppid field and its queued StringCallbacks form a separate channel that
 * setWxAppid releases.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.strings.codec.runtime.StringDecoder;
import com.bridge.SocialCallbacks;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.bitmap.AppLog2;
import app.bitmap.EncryptedAssetLoader;
import app.bitmap.MainThreadHelper;
import app.config3.SecureConfig;
import app.crypto.Base64Decryptor;
import app.sdk.core.manager.SdkManager;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AgentManager {
    private static AgentManager instance = null;
    /**
     * Adapters in registration order. getAgent returns the first entry whose getType matches, so
     * when two adapters share a type the earlier one wins. Entries are added only inside the
     * Runnable passed to runAfterInit, not when the class is instantiated.
     */
    private List<PlatformAdapter> agents = new ArrayList();
    /**
     * Guards init() so config loading and adapter creation happen at most once. It is set before
     * the work begins, so an exception during loading still leaves it true and the work is not
     * retried.
     */
    private boolean inited = false;
    /**
     * Holds 0 until init() runs. init then sets 1 and may change it to 2, 3 or 4 from the XML
     * asset. getDefaultAgent looks up whatever value is current.
     */
    private int defaultAgentType = 0;
    /**
     * volatile so a value written by setWxAppid on one thread is seen by registerWxConfigCallback
     * on another. While it is null or empty, new callbacks are queued instead of called.
     */
    private volatile String wxAppid;
    /**
     * Static and shared by all instances. loadConfigs clears and refills it, and init() then
     * iterates it to load each adapter class name.
     */
    private static final List<String> configFiles = new ArrayList<String>() {
    };
    /**
     * Created lazily by registerMiniProgramCallbacks and null until the first registration, which
     * is why both dispatch methods check for null first.
     */
    private List<EventCallback> miniProgramCallbacks;
    /**
     * Callbacks waiting for wxAppid. A CopyOnWriteArrayList iterates over a snapshot, so
     * flushWxAppid can remove each entry during the loop without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<StringCallback> wxConfigCallbacks;
    /**
     * Lazily creates the single instance on the first call; later calls return the same object.
     */
    public static AgentManager getInstance() {
        if (instance == null) {
            instance = new AgentManager();
        }
        return instance;
    }

    // Instantiates the named adapter class and registers it once the adapter has initialised.
    private void loadAgent(String platformClazzName) {
        StringBuilder builder = new StringBuilder();
        String message = StringBuilderHelper.buildString(new byte[]{}, 47, builder, platformClazzName);
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 153), message);
        // The message above is built before this check, so a null name is still logged and then
        // ignored without an exception.
        if (platformClazzName == null) {
            return;
        }
        // Resolves the name through this class's own loader, so the adapter class must be visible
        // to that loader.
        ClassLoader loader = getClass().getClassLoader();
        try {
            Class<?> platformClazz = loader.loadClass(platformClazzName);
            final Class<PlatformAdapter> cls = PlatformAdapter.class;
            // Classes that are not PlatformAdapter subtypes are skipped without notice.
            // newInstance needs an accessible no-argument constructor, and any load or
            // construction failure is swallowed by the empty catch, leaving agents unchanged.
            if (cls.isAssignableFrom(platformClazz)) {
                PlatformAdapter platform = (PlatformAdapter) platformClazz.newInstance();
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 67), Base64Decryptor.decodeString(new byte[]{}, 105));
                // The adapter joins agents only when it runs this Runnable. Until then getAgent
                // returns null for its type, and so does every call that depends on it.
                platform.runAfterInit(SdkManager.getSharedInstance().getContext(), new Runnable() {
                    @Override
                    public void run() {
                        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 53), StringDecoder.decryptString(new byte[]{}, 191) + platformClazzName);
                        // Reaches the outer instance's list through the static getAgents accessor.
                        getAgents(AgentManager.this).add(platform);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the live list field itself, so changes the caller makes to it change the registry.
     */
    public static List getAgents(AgentManager x0) {
        return x0.agents;
    }

    /**
     * Hands the current wxAppid to each queued callback and removes that callback, so each one
     * fires once. It locks on the class object, not the instance. With nothing queued it only
     * writes a log line.
     */
    private void flushWxAppid() {
        synchronized (AgentManager.class) {
            if (this.wxConfigCallbacks != null && this.wxConfigCallbacks.size() != 0) {
                for (StringCallback callback : this.wxConfigCallbacks) {
                    callback.onResult(this.wxAppid);
                    this.wxConfigCallbacks.remove(callback);
                }
                return;
            }
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 119), Base64Decryptor.decodeString(new byte[]{}, 222));
        }
    }

    // Collects adapter class names from the XML files of the configured asset directory.
    private void loadConfigs(Context context) {
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 221), Base64Decryptor.decodeString(new byte[]{}, 104));
        // A null context returns before the clear() below, so configFiles keeps any names it
        // already holds.
        if (context == null) {
            return;
        }
        // Cleared first so that a repeated call does not add the same class names twice.
        configFiles.clear();
        try {
            try {
                // The directory name is read from SecureConfig under a fixed key. Each string that
                // listPathsInDir returns is parsed directly as XML text below, not opened as a
                // file.
                String agentConfigDirName = SecureConfig.getSharedInstance().fetchValue(StringDecoder.decryptString(new byte[]{}, 118));
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 210), Base64Decryptor.decodeString(new byte[]{}, 191) + agentConfigDirName);
                List<String> xmls = EncryptedAssetLoader.listPathsInDir(context, agentConfigDirName);
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 58), StringDecoder.decryptString(new byte[]{78, 33, 66, 43, 98, 59, 76, -119, -35, -62, -48, 105, 66, 103, 107, -120, 109, -101, 77, 100, -59, -96, 38, -59, -40, 124}, 49) + xmls);
                // With no entries, configFiles stays empty and init() loads no adapters.
                if (xmls == null || xmls.size() == 0) {
                    AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 251), StringDecoder.decryptString(new byte[]{}, 125));
                    return;
                }
                for (String xmlStr : xmls) {
                    // Each entry is converted to bytes with the platform default charset and
                    // parsed as a whole document. The catches sit outside the loop, so one
                    // malformed entry ends the loop and later entries are not read.
                    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xmlStr.getBytes())).getDocumentElement();
                    if (root != null) {
                        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 153), Base64Decryptor.decodeString(new byte[]{119, 113, 51, 79, 112, 43, 54, 51, 119, 65, 86, 82, 84, 108, 122, 108, 110, 101, 101, 49, 65, 103, 61, 61, 10}, 7));
                        // Only the first element with the looked-up tag is used, and its text is
                        // taken as an adapter class name. Example: three valid files give
                        // configFiles three names, loaded in the order listPathsInDir returned
                        // them.
                        Element file = (Element) root.getElementsByTagName(Base64Decryptor.decodeString(new byte[]{}, 243)).item(0);
                        if (file != null) {
                            configFiles.add(file.getTextContent());
                            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 42), Base64Decryptor.decodeString(new byte[]{67, 109, 115, 79, 90, 103, 66, 75, 70, 116, 121, 82, 109, 73, 111, 112, 81, 81, 61, 61, 10}, 141) + file.getTextContent());
                        }
                    }
                }
            } catch (IOException e) {
                // IO, parser-setup and parse errors are printed and swallowed. Names added before
                // the failure stay in configFiles and are still loaded.
                e.printStackTrace();
            } catch (ParserConfigurationException e2) {
                e2.printStackTrace();
            } catch (SAXException e3) {
                e3.printStackTrace();
            }
        } catch (Throwable t) {
            // Any other Throwable is logged and rethrown, so it propagates out of init() after
            // inited is already true.
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 4), Base64Decryptor.decodeString(new byte[]{}, 122));
            throw t;
        }
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 196), Base64Decryptor.decodeString(new byte[]{}, 158));
    }

    /**
     * Each activityOn* forwarder calls every registered adapter in list order with the same
     * arguments. With no adapters registered, these calls do nothing.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        for (PlatformAdapter adapter : this.agents) {
            adapter.onActivityResult(activity, requestCode, resultCode, intent);
        }
    }

    public void activityOnConfigurationChanged(Activity activity, Configuration configuration) {
        for (PlatformAdapter adapter : this.agents) {
            adapter.onConfigurationChanged(activity, configuration);
        }
    }

    /**
     * The only lifecycle entry point that triggers init(), so adapters are loaded on the first
     * onCreate. Forwarders called before that find an empty list.
     */
    public void activityOnCreate(Activity activity) {
        init();
        for (PlatformAdapter adapter : this.agents) {
            adapter.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (PlatformAdapter adapter : this.agents) {
            adapter.onDestroy(activity);
        }
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
        for (PlatformAdapter adapter : this.agents) {
            adapter.onNewIntent(activity, intent);
        }
    }

    public void activityOnPause(Activity activity) {
        for (PlatformAdapter adapter : this.agents) {
            adapter.onPause(activity);
        }
    }

    public void activityOnRestart(Activity activity) {
        for (PlatformAdapter adapter : this.agents) {
            adapter.onRestart(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (PlatformAdapter adapter : this.agents) {
            adapter.onResume(activity);
        }
    }

    public void activityOnSaveInstanceState(Activity activity, Bundle bundle) {
        for (PlatformAdapter adapter : this.agents) {
            adapter.onSaveInstanceState(activity, bundle);
        }
    }

    public void activityOnStop(Activity activity) {
        for (PlatformAdapter adapter : this.agents) {
            adapter.onStop(activity);
        }
    }

    public void activityonStart(Activity activity) {
        for (PlatformAdapter adapter : this.agents) {
            adapter.onStart(activity);
        }
    }

    /**
     * An unknown agentType drops the request with no callback. Otherwise the adapter's ProductInfo
     * is copied into a new map by fill and passed to SocialCallbacks.onAskResult, with callbackId
     * given to the adapter unchanged.
     */
    public void askPeopleForSomething(int callbackId, String[] permissions, String title, String content, int agentType) {
        PlatformAdapter ins = getInstance().getAgent(agentType);
        if (ins != null) {
            ins.askPeopleForSomething(callbackId, permissions, title, content, new DataCallback() {
                @Override
                public void onComplete(ProductInfo productInfo) {
                    HashMap<String, String> result = new HashMap<>();
                    productInfo.fill(result);
                    SocialCallbacks.onAskResult(result);
                }
            });
        }
    }

    /**
     * Calls every registered EventCallback in registration order and skips null entries. Before
     * any registration it does nothing.
     */
    public void dispatchLaunchAppResult(String appId, int code, String message, String extra) {
        if (this.miniProgramCallbacks != null && !this.miniProgramCallbacks.isEmpty()) {
            for (EventCallback eventCallback : this.miniProgramCallbacks) {
                if (eventCallback != null) {
                    eventCallback.onLaunchAppResult(appId, code, message, extra);
                }
            }
        }
    }

    /**
     * Same fan-out as dispatchLaunchAppResult, but without an app id.
     */
    public void dispatchLaunchMiniProgramResult(int code, String message, String extra) {
        if (this.miniProgramCallbacks != null && !this.miniProgramCallbacks.isEmpty()) {
            for (EventCallback eventCallback : this.miniProgramCallbacks) {
                if (eventCallback != null) {
                    eventCallback.onLaunchMiniProgramResult(code, message, extra);
                }
            }
        }
    }

    /**
     * Linear search in which the first match wins. A null result means no adapter of that type has
     * finished registering.
     */
    public PlatformAdapter getAgent(int type) {
        for (PlatformAdapter platformAdapter : this.agents) {
            if (platformAdapter.getType() == type) {
                return platformAdapter;
            }
        }
        return null;
    }

    /**
     * Before init() runs, defaultAgentType is 0, so this looks up type 0.
     */
    public PlatformAdapter getDefaultAgent() {
        return getAgent(this.defaultAgentType);
    }

    /**
     * Builds a new map on each call. It returns null when the type is unknown or when the adapter
     * reports no login result.
     */
    public HashMap<String, String> getLoginResult(int agentType) {
        PlatformAdapter ins = getInstance().getAgent(agentType);
        if (ins != null) {
            ProductInfo info = ins.getLoginResult();
            if (info != null) {
                HashMap<String, String> result = new HashMap<>();
                info.fill(result);
                return result;
            }
        }
        return null;
    }

    /**
     * Same pattern as getLoginResult, but reads the adapter's getUserInfo.
     */
    public HashMap<String, String> getUserInfo(int agentType) {
        PlatformAdapter ins = getInstance().getAgent(agentType);
        if (ins != null) {
            ProductInfo info = ins.getUserInfo();
            if (info != null) {
                HashMap<String, String> result = new HashMap<>();
                info.fill(result);
                return result;
            }
        }
        return null;
    }

    /**
     * Synchronised on the instance so concurrent first callers load only once. A second caller
     * waits, then returns at the inited check.
     */
    public void init() {
        synchronized (this) {
            if (this.inited) {
                return;
            }
            this.inited = true;
            // configFiles must be filled before the loop below reads it, which is why loading
            // comes first.
            loadConfigs(SdkManager.getSharedInstance().getContext());
            for (String clazzName : configFiles) {
                loadAgent(clazzName);
            }
            // Type 1 is the fallback when the asset is missing, cannot be parsed, or names no
            // known agent.
            this.defaultAgentType = 1;
            // The default agent type is read from an XML asset.
            try {
                InputStream is = SdkManager.getSharedInstance().getContext().getAssets().open(StringDecoder.decryptString(new byte[]{}, 186));
                DocumentBuilderFactory fct = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = fct.newDocumentBuilder();
                Document doc = builder.parse(is);
                Element root = doc.getDocumentElement();
                if (root != null) {
                    Element element = (Element) root.getElementsByTagName(StringDecoder.decryptString(new byte[]{}, 64)).item(0);
                    if (element != null) {
                        String agentName = element.getTextContent();
                        // The element text is compared case-insensitively with four decoded names,
                        // in order, mapping to types 1 to 4. Unmatched text keeps 1, and any
                        // exception on the way is swallowed, which also keeps 1.
                        if (agentName.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 113))) {
                            this.defaultAgentType = 1;
                        } else if (agentName.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 23))) {
                            this.defaultAgentType = 2;
                        } else if (agentName.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 136))) {
                            this.defaultAgentType = 3;
                        } else if (agentName.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 138))) {
                            this.defaultAgentType = 4;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The body runs on the main thread. The type value must parse as an int, otherwise parseInt
     * throws NumberFormatException inside the posted Runnable. The adapter's completion result is
     * ignored.
     */
    public void invite(final HashMap<String, String> params) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                if (params != null && params.get(StringDecoder.decryptString(new byte[]{}, 31)) != null) {
                    PlatformAdapter ins = AgentManager.getInstance().getAgent(Integer.parseInt(params.get(StringDecoder.decryptString(new byte[]{}, 198))));
                    if (ins != null) {
                        ins.invite(params, new DataCallback() {

                            @Override
                            public void onComplete(ProductInfo res) {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Runs synchronously, unlike invite. It returns FALSE for null params, a missing key or an
     * unknown type; a non-numeric type value throws NumberFormatException to the caller.
     */
    public Boolean inviteEnable(HashMap<String, String> params) {
        if (params != null && params.get(Base64Decryptor.decodeString(new byte[]{}, 31)) != null) {
            PlatformAdapter ins = getInstance().getAgent(Integer.parseInt(params.get(Base64Decryptor.decodeString(new byte[]{}, 78))));
            if (ins != null) {
                return ins.inviteEnable();
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Returns false when no adapter of the type is registered, otherwise the adapter's own answer;
     * isLogined and isSupportSocialAgent follow the same rule.
     */
    public boolean isInited(int type) {
        PlatformAdapter ins = getInstance().getAgent(type);
        if (ins != null) {
            return ins.isInited();
        }
        return false;
    }

    public boolean isLogined(int type) {
        PlatformAdapter ins = getInstance().getAgent(type);
        if (ins != null) {
            return ins.isLogined();
        }
        return false;
    }

    public boolean isSupportSocialAgent(int agentType) {
        PlatformAdapter platformAdapter = getInstance().getAgent(agentType);
        if (platformAdapter != null) {
            return platformAdapter.isSupported();
        }
        return false;
    }

    /**
     * If path contains one decoded substring, every occurrence of another decoded substring is
     * removed before the call. An empty or null path is passed through unchanged.
     */
    public void launchMiniProgram(int agentType, String originalId, String path) {
        if (!TextUtils.isEmpty(path) && path.contains(StringDecoder.decryptString(new byte[]{}, 118))) {
            path = path.replace(StringDecoder.decryptString(new byte[]{}, 134), "");
        }
        PlatformAdapter ins = getInstance().getAgent(agentType);
        if (ins != null) {
            ins.launchMiniProgram(originalId, path);
        }
    }

    /**
     * Only i == 3 does anything. getPackageInfo throws when the named package is not installed,
     * which sends control to the catch branch; that branch builds its URI from str2 instead of
     * str. An exception from the first startActivity also ends up in the catch branch.
     */
    public void launchPage(int i, String str, String str2) {
        if (i == 3) {
            try {
                SdkManager.getSharedInstance().getContext().getPackageManager().getPackageInfo(Base64Decryptor.decodeString(new byte[]{}, 164), 0);
                Context context = SdkManager.getSharedInstance().getContext();
                Uri uri = Uri.parse(StringDecoder.decryptString(new byte[]{}, 20) + str);
                String action = StringDecoder.decryptString(new byte[]{}, 144);
                context.startActivity(new Intent(action, uri));
            } catch (Exception e) {
                Context context2 = SdkManager.getSharedInstance().getContext();
                Uri uri2 = Uri.parse(Base64Decryptor.decodeString(new byte[]{}, 121) + str2);
                String action = StringDecoder.decryptString(new byte[]{}, 87);
                context2.startActivity(new Intent(action, uri2));
            }
        }
    }

    /**
     * Posted to the main thread. The adapter's result is copied into a map and reported through
     * SocialCallbacks.onLoginResult under the same agentType. An unknown type produces no callback
     * at all.
     */
    public void login(int agentType) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                PlatformAdapter ins = AgentManager.getInstance().getAgent(agentType);
                if (ins != null) {
                    ins.login(new DataCallback() {

                        @Override
                        public void onComplete(ProductInfo productInfo) {
                            HashMap<String, String> result = new HashMap<>();
                            productInfo.fill(result);
                            SocialCallbacks.onLoginResult(agentType, result);
                        }
                    });
                }
            }
        });
    }

    /**
     * Identical to login(int) except that it calls loginWithMode, passing extraType through
     * unchanged.
     */
    public void login(int agentType, int extraType) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                PlatformAdapter ins = AgentManager.getInstance().getAgent(agentType);
                if (ins != null) {
                    ins.loginWithMode(extraType, new DataCallback() {

                        @Override
                        public void onComplete(ProductInfo productInfo) {
                            HashMap<String, String> result = new HashMap<>();
                            productInfo.fill(result);
                            SocialCallbacks.onLoginResult(agentType, result);
                        }
                    });
                }
            }
        });
    }

    /**
     * Unlike the other overloads, a missing adapter completes the callback with null, so the
     * caller is not left waiting.
     */
    public void login(int agentType, DataCallback callback) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                PlatformAdapter ins = AgentManager.getInstance().getAgent(agentType);
                if (ins != null) {
                    ins.login(callback);
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }

    /**
     * Posted to the main thread; an unknown type is ignored.
     */
    public void logout(int type) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                PlatformAdapter ins = AgentManager.getInstance().getAgent(type);
                if (ins != null) {
                    ins.logout();
                }
            }
        });
    }

    /**
     * Posted to the main thread; does nothing when no adapter of agentType is registered.
     */
    public void openApplication(int agentType) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                PlatformAdapter ins = AgentManager.getInstance().getAgent(agentType);
                if (ins != null) {
                    ins.openApplication();
                }
            }
        });
    }

    /**
     * Always targets adapter type 1. When that adapter is not registered, dataCallback receives
     * null.
     */
    public void openWxCustomer(final String corpId, final String url, final DataCallback dataCallback) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                PlatformAdapter ins = AgentManager.getInstance().getAgent(1);
                if (ins != null) {
                    ins.openWxCustomer(corpId, url, dataCallback);
                } else {
                    dataCallback.onComplete(null);
                }
            }
        });
    }

    /**
     * A null callback is not added, although the call still creates the list. Duplicate
     * registrations are kept, and each copy is called on dispatch.
     */
    public void registerMiniProgramCallbacks(EventCallback eventCallback) {
        if (this.miniProgramCallbacks == null) {
            this.miniProgramCallbacks = new ArrayList();
        }
        if (eventCallback != null) {
            this.miniProgramCallbacks.add(eventCallback);
        }
    }

    /**
     * When wxAppid is already known, the callback runs at once on the caller's thread and is never
     * queued. Otherwise it waits in wxConfigCallbacks until setWxAppid flushes it.
     */
    public void registerWxConfigCallback(StringCallback callback) {
        if (this.wxConfigCallbacks == null) {
            this.wxConfigCallbacks = new CopyOnWriteArrayList<>();
        }
        if (callback == null) {
            return;
        }
        if (!TextUtils.isEmpty(this.wxAppid)) {
            callback.onResult(this.wxAppid);
        } else {
            this.wxConfigCallbacks.add(callback);
        }
    }

    public void setUserInfo(int agentType, HashMap<String, String> hashMap) {
        PlatformAdapter ins = getInstance().getAgent(agentType);
        if (ins != null) {
            ins.setUserInfo(hashMap);
        }
    }

    /**
     * The field is written before the flush so that queued callbacks receive the new value. A null
     * or empty appid is still delivered to callbacks already queued.
     */
    public void setWxAppid(String appid) {
        this.wxAppid = appid;
        flushWxAppid();
    }

    /**
     * The adapter's result is only logged with Log.i using its label. A null result logs nothing.
     */
    public void share(final HashMap<String, String> params) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                if (params != null && params.get(Base64Decryptor.decodeString(new byte[]{}, 99)) != null) {
                    PlatformAdapter ins = AgentManager.getInstance().getAgent(Integer.parseInt(params.get(Base64Decryptor.decodeString(new byte[]{}, 9))));
                    if (ins != null) {
                        ins.share(params, new DataCallback() {

                            @Override
                            public void onComplete(ProductInfo res) {
                                if (res != null) {
                                    String message = Base64Decryptor.decodeString(new byte[]{}, 253) + res.getLabel();
                                    Log.i(Base64Decryptor.decodeString(new byte[]{}, 194), message);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * notify is passed to the adapter unchanged. When params, the key or the adapter is missing,
     * nothing is reported back to it.
     */
    public void share(final HashMap<String, String> params, final DataCallback notify) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                if (params != null && params.get(Base64Decryptor.decodeString(new byte[]{}, 203)) != null) {
                    PlatformAdapter ins = AgentManager.getInstance().getAgent(Integer.parseInt(params.get(Base64Decryptor.decodeString(new byte[]{}, 4))));
                    if (ins != null) {
                        ins.share(params, notify);
                    }
                }
            }
        });
    }

    /**
     * Dialog variant of share(params): same key checks and type parsing, and a non-null result is
     * only logged.
     */
    public void shareWithDialog(final HashMap<String, String> params) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                if (params != null && params.get(StringDecoder.decryptString(new byte[]{}, 135)) != null) {
                    PlatformAdapter ins = AgentManager.getInstance().getAgent(Integer.parseInt(params.get(StringDecoder.decryptString(new byte[]{}, 17))));
                    if (ins != null) {
                        ins.shareWithDialog(params, new DataCallback() {

                            @Override
                            public void onComplete(ProductInfo res) {
                                if (res != null) {
                                    String message = StringDecoder.decryptString(new byte[]{}, 16) + res.getLabel();
                                    Log.i(Base64Decryptor.decodeString(new byte[]{}, 212), message);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Dialog variant of share(params, notify); notify is not called when the lookup fails.
     */
    public void shareWithDialog(final HashMap<String, String> params, final DataCallback notify) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                if (params != null && params.get(Base64Decryptor.decodeString(new byte[]{}, 77)) != null) {
                    PlatformAdapter ins = AgentManager.getInstance().getAgent(Integer.parseInt(params.get(StringDecoder.decryptString(new byte[]{}, 11))));
                    if (ins != null) {
                        ins.shareWithDialog(params, notify);
                    }
                }
            }
        });
    }

    /**
     * waysUse 0 selects updateUserInfo; any other value goes to updateUserInfoWithMode with
     * waysUse passed along. Both paths report through SocialCallbacks.onUserInfoResult under
     * agentType.
     */
    public void updateUserInfo(final int agentType, final int waysUse) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                PlatformAdapter ins = AgentManager.getInstance().getAgent(agentType);
                if (ins != null) {
                    if (waysUse == 0) {
                        ins.updateUserInfo(new DataCallback() {
                            @Override
                            public void onComplete(ProductInfo productInfo) {
                                HashMap<String, String> result = new HashMap<>();
                                productInfo.fill(result);
                                SocialCallbacks.onUserInfoResult(agentType, result);
                            }
                        });
                    } else {
                        ins.updateUserInfoWithMode(new DataCallback() {
                            @Override
                            public void onComplete(ProductInfo productInfo) {
                                HashMap<String, String> result = new HashMap<>();
                                productInfo.fill(result);
                                SocialCallbacks.onUserInfoResult(agentType, result);
                            }
                        }, waysUse);
                    }
                }
            }
        });
    }

    /**
     * Like login(int, DataCallback), a missing adapter completes notify with null instead of
     * leaving it pending.
     */
    public void updateUserInfo(int type, DataCallback notify) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                PlatformAdapter ins = AgentManager.getInstance().getAgent(type);
                if (ins != null) {
                    ins.updateUserInfo(notify);
                } else {
                    notify.onComplete(null);
                }
            }
        });
    }
}
