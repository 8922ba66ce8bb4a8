/*
 * Keeps one process-wide ad registry: the application and context, a weak list of created
 * activities with the current one, and two SparseArrays keyed by request id, one for AdRequest
 * objects and one for the ActivityHost each was shown in. Activity lifecycle callbacks feed the
 * activity list, and getActivity resolves the current activity, falling back to the newest
 * non-finishing one. Requests enter through show or registerRequest and are found again by id,
 * numeric string or slot key. They leave through removeAd, which unregisters them before releasing
 * them. parseRequests turns the native layer's JSON answer into new requests that are not yet
 * registered.
 */
package ad.control;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.bitmap.AppLog2;
import app.sdk.core.manager.SdkManager;

/**
 * Facade of the app's ad layer: the application and the activity on top (for the ad SDKs that need
 * one), and the registry of the ad requests in flight, by request id.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static final AdManager INSTANCE = new AdManager();
    private static final Settings SETTINGS = new Settings();

    private Application application;
    private Context context;
    /**
     * Held weakly, like every entry in activities, so the registry never keeps a destroyed
     * activity alive; get() may return null at any time.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Both arrays are keyed by AdRequest.getRequestId(); an entry in hosts exists only for
     * requests registered with a non-null host.
     */
    private final SparseArray<AdRequest> requests = new SparseArray<>();
    private final SparseArray<ActivityHost> hosts = new SparseArray<>();
    private boolean disabled;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    // ---- application and activities ----

    public void applicationAttachBaseContext(Application application, Context context) {
        this.application = application;
        this.context = context;
    }

    public void applicationOnCreate(Application application) {
        this.application = application;
        // Keeps a context already set by applicationAttachBaseContext and only fills it when that
        // call did not happen first.
        if (this.context == null) {
            this.context = application.getApplicationContext();
        }
    }

    public Application getApplication() {
        // Falls back to the SDK's shared instance when neither application callback ran, and
        // caches what it gets, which may still be null.
        if (application == null) {
            application = SdkManager.getSharedInstance().getApplication();
        }
        return application;
    }

    public Context getContext() {
        // Derived lazily from the application; stays null while no application is known, so
        // callers must check for null.
        if (context == null && getApplication() != null) {
            context = getApplication().getApplicationContext();
        }
        return context;
    }

    public void activityOnCreate(Activity activity) {
        activities.add(new WeakReference<>(activity));
        currentActivity = new WeakReference<>(activity);
    }

    public void activityOnResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        // Walks backwards so that removing index i does not shift entries not yet visited; cleared
        // references are pruned in the same pass.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
        // If the destroyed activity was current, the newest non-finishing activity takes its
        // place, or null when none is left.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(getTopActivity());
        }
    }

    public Activity getActivity() {
        Activity activity = currentActivity.get();
        return activity != null ? activity : getTopActivity();
    }

    public Activity currentActivity() {
        return getActivity();
    }

    public Activity getCurrentActivity() {
        return getActivity();
    }

    public Activity getTopActivity() {
        // Newest first: activities are appended on create, so the last live, non-finishing entry
        // wins.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public ViewGroup getRootView(String tag) {
        Activity activity = getActivity();
        // The tag plays no part in the lookup: every tag resolves to the content view of the
        // current activity.
        if (activity == null) return null;
        return (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public ViewGroup findAdContainer(String tag) { return findContainer(tag); }

    public ViewGroup findContainer(String tag) {
        return getRootView(tag);
    }

    public ViewGroup findViewGroup(String tag) {
        return getRootView(tag);
    }

    public void addViewToHost(View view, String tag) {
        ViewGroup root = getRootView(tag);
        if (root == null || view == null) return;
        // A View can have only one parent, so it is detached first; adding it while still attached
        // would make addView throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setTag(tag);
        // -1 is MATCH_PARENT for both width and height, so the view covers the whole content area.
        root.addView(view, new FrameLayout.LayoutParams(-1, -1));
    }

    public void showView(View view, String tag) { addViewToHost(view, tag); }

    public void dispatchTouchEvent(MotionEvent event) {
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setEnabled(boolean enabled) {
        this.disabled = !enabled;
    }

    public boolean shouldSkipBanner() {
        return disabled;
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    /** The ad-free switch the show paths ask: while it is on (ads disabled), an ad about to show is refused. */
    public static final class Settings {
        public boolean isEnabled() {
            return INSTANCE.isDisabled();
        }
    }

    // ---- requests ----

    public void registerRequest(AdRequest request, ActivityHost host) {
        // A request whose id is already present replaces the old entry; a null host leaves any
        // earlier host for that id in place.
        requests.put(request.getRequestId(), request);
        if (host != null) {
            hosts.put(request.getRequestId(), host);
        }
    }

    public AdRequest getRequest(int requestId) {
        return requests.get(requestId);
    }

    public AdRequest getRequestById(int requestId) {
        return requests.get(requestId);
    }

    /** The native ad content a request loaded, if it loaded one. */
    public ads.nativead.view.AdData getAdData(AdRequest request) {
        // Null after release(), since release clears nativeAd, and null when the loaded object is
        // not an AdData.
        if (request != null && request.nativeAd instanceof ads.nativead.view.AdData) {
            return (ads.nativead.view.AdData) request.nativeAd;
        }
        return null;
    }

    public ActivityHost getHost(AdRequest request) {
        return hosts.get(request.getRequestId());
    }

    public void removeAd(int requestId) {
        // Read before removal so the request can still be released once it is out of both arrays;
        // an unknown id only clears the arrays.
        AdRequest request = requests.get(requestId);
        requests.remove(requestId);
        hosts.remove(requestId);
        if (request != null) {
            request.release();
        }
    }

    public void notifyAdClosed(int adId) {
        removeAd(adId);
    }

    public void closeMessage(AdRequest request) {
        if (request != null) {
            // close() sets status and state to closed before removeAd releases the request and
            // drops its callbacks.
            request.close();
            removeAd(request.getRequestId());
        }
    }

    public void reportClick(AdRequest request) {
        if (request != null) {
            request.onClicked();
        }
    }

    public void decodeString(String placementId) {
        AppLog2.logDebug2(TAG, "dislike " + placementId);
    }

    /** A request named by the id string the native layer hands out. */
    public AdRequest getRequest(String requestId) {
        if (requestId == null || requestId.isEmpty()) {
            return null;
        }
        try {
            // Trimmed first, so " 7 " finds id 7; text that is not an integer, such as "abc",
            // gives null instead of an exception.
            return requests.get(Integer.parseInt(requestId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The host a request is shown in: the one it was registered with, else the current activity. */
    public ActivityHost getParamCallback(AdRequest request) {
        ActivityHost host = request != null ? hosts.get(request.getRequestId()) : null;
        if (host != null) {
            return host;
        }
        // The fallback host looks up the current activity each time it is asked, not when it is
        // created, and shows views through addViewToHost.
        return new ActivityHost() {
            @Override
            public Activity getActivity() {
                return currentActivity();
            }

            @Override
            public void showView(View view, String tag) {
                addViewToHost(view, tag);
            }
        };
    }

    /** Shows a loaded request in the host: it is registered with the host and becomes active. */
    public void show(AdRequest request, ActivityHost host) {
        if (request == null) {
            return;
        }
        // There is no canShow check: whatever status the request had, it ends as STATUS_ACTIVE.
        registerRequest(request, host);
        request.setStatus(AdRequest.STATUS_ACTIVE);
    }

    public void showAd(AdRequest request, ActivityHost host) {
        show(request, host);
    }

    public void showMsg(ad.core.api.group.GroupList group, ActivityHost host) {
        if (group != null) {
            show(group.getRequest(), host);
        }
    }

    /** Closes the requests shown for a slot. */
    public void closeSlot(String slotKey) {
        // Backwards, because closeMessage removes the entry at i and a forward walk would skip the
        // next one; a slot key can match several requests, and each one is closed.
        for (int i = requests.size() - 1; i >= 0; i--) {
            AdRequest request = requests.valueAt(i);
            if (request != null && request.matchesSlot(slotKey)) {
                closeMessage(request);
            }
        }
    }

    public ad.model.AdInstance getAdInstance(AdRequest request) {
        if (request == null) {
            return null;
        }
        return new ad.model.AdInstance(request, getAdData(request));
    }

    public ad.model.AdInstance getAdInstanceByKey(String key) {
        // SparseArray keeps its keys sorted, so the match with the lowest request id is returned.
        for (int i = 0; i < requests.size(); i++) {
            AdRequest request = requests.valueAt(i);
            if (request != null && request.matchesSlot(key)) {
                return getAdInstance(request);
            }
        }
        return null;
    }

    /** The first request of the native layer's answer. */
    public AdRequest parseRequest(String response) {
        List<AdRequest> list = parseRequests(response);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The native layer answers a JSON object, or an array of them, one per request; their values become the params. */
    public List<AdRequest> parseRequests(String response) {
        List<AdRequest> list = new ArrayList<>();
        if (response == null || response.trim().isEmpty()) {
            return list;
        }
        try {
            String text = response.trim();
            // A single object is wrapped in a one-element array so both shapes go through the same
            // loop: "{...}" gives one request, "[{...},{...}]" gives two.
            org.json.JSONArray array = text.startsWith("[") ? new org.json.JSONArray(text) : new org.json.JSONArray().put(new org.json.JSONObject(text));
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject object = array.optJSONObject(i);
                // Elements that are not objects are skipped, so "[1,{...}]" yields one request.
                if (object != null) {
                    AdRequest request = new AdRequest();
                    request.setParams(app.ad.boxutil.PageRules.parseJsonMap(object.toString()));
                    list.add(request);
                }
            }
        } catch (org.json.JSONException e) {
            // Text that is not valid JSON fails in the constructor before any request is added, so
            // the list comes back empty.
            e.printStackTrace();
        }
        return list;
    }
}
