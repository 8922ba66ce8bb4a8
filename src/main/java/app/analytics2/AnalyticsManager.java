/*
 * Fans analytics calls out to AnalyticsAdapter plugins and passes selected events on to
 * AttributionManager as key behaviors. Plugin class names come from XML documents listed under a
 * configured asset directory; applicationAttachBaseContext loads them by reflection into
 * listeners, so it must run before init and the other fan-out methods. Events that carry a
 * parameter map are queued by event(Context, String, HashMap). A worker thread, started once by
 * init, drains the queue, adds timing data, and hands each entry to every adapter and then to
 * reportKeyBehavior. Lifecycle, level, payment and profile calls reach the adapters directly on
 * the caller's thread.
 */
package app.analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.AdDevice;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.event.AttributionManager;
import app.bitmap.AppLog2;
import app.bitmap.EncryptedAssetLoader;
import app.bitmap.KeyValueStore;
import app.bitmap.UsageTracker;
import app.ads.callback.SuccessListener;
import app.event.registry.Singleton;
import app.config3.SecureConfig;
import app.crypto.Base64Decryptor;
import app.sdk.core.manager.SdkManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AnalyticsManager extends Singleton {

    // <editor-fold desc="定义常量">

    public static final String TAG = StringDecoder.decryptString(new byte[]{}, 77);
    // </editor-fold>

    // <editor-fold desc="私有变量">

    private final ArrayList<Map.Entry<String, HashMap<String, String>>> getEventQueue = new ArrayList<>();
    /**
     * Filled only by loadPlugin; iterated both by the worker thread and by callers' threads.
     */
    private final List<AnalyticsAdapter> listeners = new ArrayList<>();

    /**
     * Lazy probe of AttributionManager: -1 not tried yet, 0 tried and getInstance threw, 1 usable.
     * Only reportKeyBehavior changes it.
     */
    private int initState = -1;
    /**
     * Set by the first init call so the worker is started and adapters are initialised at most
     * once.
     */
    private boolean initialized = false;

    // </editor-fold>

    // <editor-fold desc="事件队列 Worker">

    private Thread worker = new Thread() {

        // Loops forever. It moves everything queued into a local buffer under the queue lock and
        // dispatches outside the lock, so producers are not blocked while adapters run. It then
        // waits on this thread object until event() notifies it.
        @Override
        public void run() {
            super.run();

            ArrayList<Map.Entry<String, HashMap<String, String>>> buffer = new ArrayList<>();
            while (true) {

                try {
                    synchronized (getEventQueue) {
                        // Copy and clear happen under one lock, so no event is lost or dispatched
                        // twice between the two steps.
                        buffer.addAll(getEventQueue);
                        getEventQueue.clear();
                    }

                    if (buffer.size() > 0) {
                        dispatchEvents(SdkManager.getSharedInstance().getApplication(), buffer);
                        // dispatchEvents catches its own errors, so the buffer is always cleared.
                        // If an entry throws, the rest of that batch is not dispatched.
                        buffer.clear();
                    }

                    // Uses the worker thread itself as the monitor, the same object event()
                    // notifies, so the emptiness check and wait() cannot miss a notify sent
                    // between them.
                    synchronized (this) {
                        // events queued while dispatching were already notified; don't wait for them
                        if (getEventQueue.isEmpty()) {
                            wait();
                        }
                    }
                    // 休息一下
                    Thread.sleep(100 * 2);
                } catch (Throwable error) {
                    // Any error, including an interrupt during wait or sleep, is logged and the
                    // loop goes on, so the worker never exits.
                    error.printStackTrace();

                    StringBuilder buffer2 = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 195));
                    buffer2.append(error);
                    AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 176), buffer2.toString());
                }
            }
        }
    };

    /**
     * For each entry, timing keys may first be added to the queued map itself. A copy of that map
     * is then shared by every adapter and by reportKeyBehavior, kept apart from the queue's map.
     */
    private void dispatchEvents(Application context, ArrayList<Map.Entry<String, HashMap<String, String>>> events) {
        try {
            if (events.isEmpty()) {
                return;
            }

            for (Map.Entry<String, HashMap<String, String>> entry : events) {
                String event = entry.getKey();
                HashMap<String, String> defaultParameters = entry.getValue();

                // Runs before the copy below, so any keys it adds appear in snapshot.
                sdkExtendParameters(event, defaultParameters);

                HashMap<String, String> snapshot = new HashMap<String, String>(defaultParameters);

                String logTag = StringDecoder.decryptString(new byte[]{}, 189);

                StringBuilder logMessage = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 36));
                logMessage.append(event);
                AppLog2.logDebugTraced(logTag, logMessage.toString());

                for (AnalyticsAdapter listener : listeners) {
                    // Adapters get the application context because the caller's context is not
                    // queued and dispatch happens later on the worker thread.
                    listener.event(context.getApplicationContext(), event, snapshot);
                }

                reportKeyBehavior(event, snapshot);
            }
        } catch (Throwable error) {
            error.printStackTrace();

            StringBuilder buffer = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 245));
            buffer.append(error);
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 43), buffer.toString());
        }
    }

    // </editor-fold>

    // <editor-fold desc="加载插件">

    private void loadPlugins(Context context) {
        // Class names are de-duplicated, so a plugin named by several XML documents is
        // instantiated once per call.
        ArrayList<String> plugins = new ArrayList<>();
        {
            List<String> pluginStrings;

            try {
                // The directory name comes from SecureConfig; each returned string is parsed below
                // as the XML text of one document.
                pluginStrings = EncryptedAssetLoader.listPathsInDir(context, (SecureConfig.getSharedInstance().fetchValue(StringDecoder.decryptString(new byte[]{}, 185))));

                // With no documents, return before anything is loaded, leaving listeners
                // unchanged.
                if (pluginStrings == null || pluginStrings.size() == 0) {
                    return;
                }

                for (String pluginString : pluginStrings) {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    try {
                        // refuse DOCTYPE declarations so no external entities are resolved
                        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    } catch (ParserConfigurationException ignored) {
                        // parser does not support the feature
                    }
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    // getBytes uses the platform default charset.
                    Document dom = db.parse(new ByteArrayInputStream(pluginString.getBytes()));

                    Element param = dom.getDocumentElement();
                    if (param == null) {
                        continue;
                    }

                    NodeList pluginClsNode = param.getElementsByTagName(StringDecoder.decryptString(new byte[]{}, 168));
                    // Only the first matching element counts; a document without one is skipped.
                    Element pluginCls = (Element) pluginClsNode.item(0);
                    if (pluginCls == null) {
                        continue;
                    }

                    if (!plugins.contains(pluginCls.getTextContent())) {
                        plugins.add(pluginCls.getTextContent());
                    }
                }
            } catch (IOException e1) {
                // An IO or parse failure stops the remaining documents, but names already gathered
                // are still loaded below.
                e1.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            }
        }

        for (String plugin : plugins) {
            loadPlugin(plugin, context);
        }
    }

    /**
     * Loads cls through this class's loader and adds a new instance only if it implements
     * AnalyticsAdapter. newInstance needs an accessible no-argument constructor, and a class that
     * fails to load or construct is skipped so the others still load.
     */
    private void loadPlugin(String cls, Context context) {
        if (cls == null) {
            return;
        }

        ClassLoader cl = getClass().getClassLoader();
        Class sCls;
        try {
            sCls = cl.loadClass(cls);
            Class<AnalyticsAdapter> parserCls = AnalyticsAdapter.class;
            if (parserCls.isAssignableFrom(sCls)) {
                AnalyticsAdapter adapter = (AnalyticsAdapter) sCls.newInstance();
                listeners.add(adapter);
            }
        } catch (Exception e) {
            // plugin class missing or not instantiable: skip it
        }
    }

    // </editor-fold>

    // <editor-fold desc="Class Methods">

    public static AnalyticsManager getInstance() {
        // Looks up the shared instance by class through Singleton.
        return (AnalyticsManager) getInstance(AnalyticsManager.class);
    }

    // </editor-fold>

    // <editor-fold desc="关键行为">

    public void reportKeyBehavior(String event, HashMap<String, String> eventValue) {
        // Sets initState to 0 before the try, so if AttributionManager.getInstance throws, the
        // state stays 0 and later calls skip attribution without retrying. eventValue is null for
        // events sent without parameters.
        if (initState == -1) {
            initState = 0;
            try {
                AttributionManager.getInstance();
                initState = 1;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (initState == 1) {
            AttributionManager.getInstance().processResult(event, eventValue);
        }
    }

    // </editor-fold>

    // <editor-fold desc="Implementations">

    public void activityOnActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        for (AnalyticsAdapter listener : listeners) {
            listener.onActivityResult(context, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity context) {
        for (AnalyticsAdapter listener : listeners) {
            listener.onCreate(context);
        }
    }

    public void activityOnDestroy(Activity context) {
        for (AnalyticsAdapter listener : listeners) {
            listener.onDestroy(context);
        }
    }

    public void activityOnPause(Activity context) {
        for (AnalyticsAdapter listener : listeners) {
            listener.onPause(context);
        }
    }

    public void activityOnResume(Activity context) {
        for (AnalyticsAdapter listener : listeners) {
            listener.onResume(context);
        }
    }

    /**
     * Loads plugins, then forwards attach to every adapter. baseContext is unused. A second call
     * loads and appends the adapters again.
     */
    public void applicationAttachBaseContext(Application context, Context baseContext) {
        loadPlugins(context);

        for (AnalyticsAdapter listener : listeners) {
            listener.applicationAttachBaseContext(context);
        }
    }

    public void applicationOnCreate(Application context) {
        for (AnalyticsAdapter listener : listeners) {
            listener.applicationOnCreate(context);
        }
    }

    public void bonus(double virtual_currency_amount, int in_game_reason) {
        for (AnalyticsAdapter listener : listeners) {
            listener.bonus(virtual_currency_amount, in_game_reason);
        }
    }

    public void bonus(String currency_name, int virtual_currency_amount, double in_game_currency_amount, int in_game_reason) {
        for (AnalyticsAdapter listener : listeners) {
            listener.bonus(currency_name, virtual_currency_amount, in_game_currency_amount, in_game_reason);
        }
    }

    public void buy(String commodity_name, int amount, double total_cost) {
        for (AnalyticsAdapter listener : listeners) {
            listener.buy(commodity_name, amount, total_cost);
        }
    }

    /**
     * Catches adapter errors, but a throw stops delivery to the remaining adapters.
     */
    public void crashUpload(String key, HashMap<String, Object> value) {
        try {
            for (AnalyticsAdapter listener : listeners) {
                listener.crashUpload(key, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Names that are empty or lack the configured prefix go at once, on the caller's thread, to
     * each adapter's two-argument event and to reportKeyBehavior with null parameters. Prefixed
     * names are queued with an empty map and take the worker path.
     */
    public void event(Context context, String event) {
        if (TextUtils.isEmpty(event) || !event.startsWith(StringDecoder.decryptString(new byte[]{}, 194))) {
            {
                for (AnalyticsAdapter listener : listeners) {
                    listener.event(context, event);
                }
            }

            reportKeyBehavior(event, null);
        } else {
            event(context, event, new HashMap<String, String>());
        }
    }

    /**
     * A null label falls back to the label-less overload. The attribution map is keyed by the
     * event name itself: event "x" with label "y" gives {x=y}.
     */
    public void event(Context context, String event, String label) {
        if (label == null) {
            event(context, event);
            return;
        }
        {
            for (AnalyticsAdapter listener : listeners) {
                listener.event(context, event, label);
            }
        }

        HashMap<String, String> snapshot = new HashMap<>(1);
        snapshot.put(event, label);
        reportKeyBehavior(event, snapshot);
    }

    /**
     * Queues a copy, so later changes to spread by the caller do not reach the event. A null
     * spread makes the HashMap copy throw; that is caught and logged here and the event is
     * dropped. Queued events are dispatched only once init has started the worker.
     */
    public void event(Context context, String event, HashMap<String, String> spread) {
        try {
            {
                synchronized (getEventQueue) {
                    getEventQueue.add(new AbstractMap.SimpleEntry<String, HashMap<String, String>>(event, new HashMap<>(spread)));
                }
            }
            synchronized (worker) {
                // Wakes a waiting worker; if it is mid-dispatch, its emptiness check before wait
                // picks this event up.
                worker.notify();
            }
        } catch (Throwable error) {
            error.printStackTrace();

            StringBuilder buffer = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 48));
            buffer.append(error);
            AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 181), buffer.toString());
        }
    }


    /**
     * Goes straight to the adapters, skipping the queue, timing parameters and attribution.
     */
    public void eventValue(Context context, String event, HashMap<String, String> parameters, int value) {
        for (AnalyticsAdapter listener : listeners) {
            listener.eventValue(context, event, parameters, value);
        }
    }

    public void failLevel(String level, String cause) {
        for (AnalyticsAdapter listener : listeners) {
            listener.failLevel(level, cause);
        }

        // The attribution name is a fixed prefix joined to the level string.
        reportKeyBehavior(Base64Decryptor.decodeString(new byte[]{}, 224) + level, null);
    }

    public void finishLevel(String level, String score) {
        for (AnalyticsAdapter listener : listeners) {
            listener.finishLevel(level, score);
        }
        reportKeyBehavior(StringDecoder.decryptString(new byte[]{}, 119) + level, null);
    }

    /**
     * Only the first call has any effect. It starts the worker and initialises the adapters loaded
     * so far, then sends a one-time event guarded by a stored flag and an event that is sent on
     * every first init.
     */
    public void init(Context context) {
        if (!initialized) {
            initialized = true;
        } else {
            return;
        }

        if (worker != null) {
            worker.start();
        }
        for (AnalyticsAdapter listener : listeners) {
            listener.init(context);
        }

        // A stored value of 0, the default, triggers the event; 1 is stored before sending, so a
        // failure while sending does not cause a repeat.
        if (KeyValueStore.getInt4(Base64Decryptor.decodeString(new byte[]{}, 161), 0) == 0) {
            KeyValueStore.putInt3(StringDecoder.decryptString(new byte[]{}, 192), 1); //remember we did it
            event(context, StringDecoder.decryptString(new byte[]{}, 63));
        }

        event(context, Base64Decryptor.decodeString(new byte[]{}, 43));
    }

    /**
     * Adds Wi-Fi SSID, device status, charge type and battery status to spread, changing the
     * caller's map when one is given. It then sends spread straight to the adapters on the
     * caller's thread, skipping the queue, timing keys and attribution.
     */
    public void limitedEvent(Context context, String event, HashMap<String, String> spread) {
        if (spread == null) {
            spread = new HashMap<>();
        }
        String ssid = AdDevice.getWifiSsid();
        spread.put(StringDecoder.decryptString(new byte[]{}, 51), ssid);
        spread.put(StringDecoder.decryptString(new byte[]{}, 254), AdDevice.getDeviceStatus() + "");
        spread.put(StringDecoder.decryptString(new byte[]{}, 226), AdDevice.getChargeType() + "");
        spread.put(Base64Decryptor.decodeString(new byte[]{}, 201), AdDevice.getBatteryStatus() + "");
        for (AnalyticsAdapter listener : listeners) {
            listener.event(context, event, spread);
        }
    }

    /**
     * Direct fan-out, like onPageStart, with no attribution.
     */
    public void onPageEnd(String pageClassName) {
        for (AnalyticsAdapter listener : listeners) {
            listener.onPageEnd(pageClassName);
        }
    }

    public void onPageStart(String pageClassName) {
        for (AnalyticsAdapter listener : listeners) {
            listener.onPageStart(pageClassName);
        }
    }

    /**
     * This and the overload below only fan out; payments never reach reportKeyBehavior.
     */
    public void pay(double cash, double virtual_currency_amount, int source) {
        for (AnalyticsAdapter listener : listeners) {
            listener.pay(cash, virtual_currency_amount, source);
        }
    }

    public void pay(double cash, String currency_name, int amount, double virtual_currency_amount, int source) {
        for (AnalyticsAdapter listener : listeners) {
            listener.pay(cash, currency_name, amount, virtual_currency_amount, source);
        }
    }

    public void profileSignIn(String accountId) {
        for (AnalyticsAdapter listener : listeners) {
            listener.profileSignIn(accountId);
        }
    }

    public void profileSignIn(String channelId, String accountId) {
        for (AnalyticsAdapter listener : listeners) {
            listener.profileSignIn(channelId, accountId);
        }
    }

    public void profileSignOff() {
        for (AnalyticsAdapter listener : listeners) {
            listener.profileSignOff();
        }
    }


    public void realTimeUpload(String key, HashMap<String, Object> value) {
        try {
            for (AnalyticsAdapter listener : listeners) {
                listener.realTimeUpload(key, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on tags with the configured prefix, and data must be mutable. Above 40 seconds
     * since launch it stores "40" plus a marker entry; at 40 or below it stores the real seconds
     * under another key. The millisecond entry always uses the uncapped value: 75 s gives "75000".
     * Errors are swallowed so timing never blocks dispatch.
     */
    public void sdkExtendParameters(String tag, HashMap<String, String> data) {
        try {
            if (TextUtils.isEmpty(tag) || !tag.startsWith(Base64Decryptor.decodeString(new byte[]{}, 241))) {
                return;
            }
            int seconds = UsageTracker.shared().getSecondsSinceLaunch();
            if (seconds > 40) {
                data.put(Base64Decryptor.decodeString(new byte[]{}, 247), "40");
                data.put(Base64Decryptor.decodeString(new byte[]{}, 238), Base64Decryptor.decodeString(new byte[]{}, 55));
            } else {
                data.put(Base64Decryptor.decodeString(new byte[]{}, 163), seconds + "");
            }
            data.put(StringDecoder.decryptString(new byte[]{}, 255), seconds * 1000 + "");

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setAccountId(String accountId) {
        for (AnalyticsAdapter listener : listeners) {
            listener.setAccountId(accountId);
        }
    }

    /**
     * Catches adapter errors, but a throw skips the remaining adapters.
     */
    public void setDNAnalyticsInitCallBack(SuccessListener callback) {
        try {
            for (AnalyticsAdapter listener : listeners) {
                listener.setDNAnalyticsInitCallBack(callback);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> values) {
        for (AnalyticsAdapter listener : listeners) {
            listener.setFirstLaunchEvent(context, values);
        }
    }

    public void setOpenGLContext(GL10 gl) {
        for (AnalyticsAdapter listener : listeners) {
            listener.setOpenGLContext(gl);
        }
    }

    /**
     * Also reports a prefixed level name to attribution, as startLevel, finishLevel and failLevel
     * do.
     */
    public void setPlayerLevel(int level) {
        for (AnalyticsAdapter listener : listeners) {
            listener.setPlayerLevel(level);
        }

        reportKeyBehavior(StringDecoder.decryptString(new byte[]{}, 233) + level, null);
    }



    public void startLevel(String level) {
        for (AnalyticsAdapter listener : listeners) {
            listener.startLevel(level);
        }

        reportKeyBehavior(Base64Decryptor.decodeString(new byte[]{}, 96) + level, null);
    }

    /**
     * Passed by reference; every adapter sees the same map.
     */
    public void trackCommonParameter(Map<String, Object> context) {
        for (AnalyticsAdapter listener : listeners) {
            listener.trackCommonParameter(context);
        }
    }


    public void trackCustomParameter(String event) {
        for (AnalyticsAdapter listener : listeners) {
            listener.trackCustomParameter(event);
        }
    }



    /**
     * Direct fan-out with no attribution.
     */
    public void use(String item, int amount, double price) {
        for (AnalyticsAdapter listener : listeners) {
            listener.use(item, amount, price);
        }
    }

    // </editor-fold>

}
