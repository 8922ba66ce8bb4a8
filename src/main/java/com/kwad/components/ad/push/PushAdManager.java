/*
 * Coordinates push-ad tasks with the lifecycle of shown ads and proxy components, and decides when
 * pending push dialogs may be scheduled. A single shared instance registers with
 * ProxyLifecycleManager when it is built. attachAd adds it as a lifecycle listener on each
 * AdComponent. When an eligible ad shows, a PushTask is created and starts its request. When an ad
 * is dismissed, every task is told; if the ad had a blocking style, the tasks are scheduled once
 * the manager is idle. Weak maps track showing ads and live proxy components, so entries drop out
 * when their keys are garbage-collected.
 */
package com.kwad.components.ad.push;

import app.crypto.Base64Decryptor;
import com.kwad.components.core.internal.api.AdComponent;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.proxy.ProxyComponent;
import com.kwad.components.core.proxy.ProxyLifecycleAdapter;
import com.kwad.components.core.proxy.ProxyLifecycleManager;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PushAdManager implements AdLifecycleListener {
    private static volatile PushAdManager instance;
    /**
     * Shared placeholder value, because the weak maps serve only as sets and just their keys
     * matter.
     */
    private static final Object marker = new Object();
    private Set<Integer> pushAdStyles = new HashSet<>();
    /**
     * Added in onAdShow and removed through removeTask when a dialog closes; iterated by
     * scheduleTasks and onAdDismiss.
     */
    private List<PushTask> tasks = new ArrayList<>();
    private Map<AdComponent, Object> pendingAds = new WeakHashMap<>();
    private Map<ProxyComponent, Object> proxyListeners = new WeakHashMap<>();
    /**
     * Tracks live proxy components; when the last one is destroyed, scheduleTasks runs so pending
     * push dialogs get a chance once no proxy remains.
     */
    private ProxyLifecycleAdapter lifecycleListener = new ProxyLifecycleAdapter() {
        @Override
        public final void onComponentCreated(ProxyComponent component) {
            super.onComponentCreated(component);
            PushAdManager.this.proxyListeners.put(component, marker);
        }

        @Override
        public final void onComponentDestroyed(ProxyComponent component) {
            super.onComponentDestroyed(component);
            PushAdManager.this.proxyListeners.remove(component);
            if (PushAdManager.this.proxyListeners.isEmpty()) {
                PushAdManager.this.scheduleTasks();
            }
        }

        @Override
        public final void onDestroyed(Object obj) {
            // The generic callbacks forward to the typed overloads and expect the object to be a
            // ProxyComponent.
            onComponentDestroyed((ProxyComponent) obj);
        }

        @Override
        public final void onCreated(Object obj) {
            onComponentCreated((ProxyComponent) obj);
        }
    };

    /**
     * Runs once through getInstance, so the lifecycle listener is registered a single time.
     */
    private PushAdManager() {
        ProxyLifecycleManager.getInstance().addListener(this.lifecycleListener);
        // While an ad of one of these styles is showing, push ads are held back
        this.pushAdStyles.add(2);
        this.pushAdStyles.add(3);
        this.pushAdStyles.add(13);
        this.pushAdStyles.add(6);
    }

    /**
     * A null template counts as non-blocking.
     */
    private boolean isPushAdStyle(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }
        return this.pushAdStyles.contains(adTemplate.adStyle);
    }

    /**
     * Checks isIdle under the same monitor and asks each task to scheduleShow only when idle;
     * nothing is queued or retried otherwise.
     */
    private synchronized void scheduleTasks() {
        boolean isIdle = isIdle();
        Logger.d(StringDecoder.decode(new byte[]{}, 183), Base64Decryptor.decrypt(new byte[]{}, 89) + isIdle);
        if (isIdle) {
            for (PushTask task : this.tasks) {
                task.scheduleShow();
            }
        }
    }

    /**
     * Both the component's support flag and the push setting in its ad info must allow a push.
     */
    private static boolean shouldPush(AdComponent ad) {
        if (!ad.supportPushAd()) {
            return false;
        }
        return AdInfoHelper.shouldShowPushAd(AdTemplateHelper.getAdInfo(ad.getAdTemplate()));
    }

    /**
     * Double-checked locking; the volatile field makes other threads see a fully constructed
     * instance.
     */
    public static PushAdManager getInstance() {
        if (instance == null) {
            synchronized (PushAdManager.class) {
                if (instance == null) {
                    instance = new PushAdManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onAdShow(AdComponent ad) {
        // Recorded before the eligibility check, so every showing ad counts in isIdle, pushed or
        // not.
        this.pendingAds.put(ad, marker);
        if (shouldPush(ad)) {
            // The request starts right away so a dialog may already be built by the time this ad
            // is dismissed.
            PushTask pushTask = new PushTask(ad);
            pushTask.requestAd();
            this.tasks.add(pushTask);
        }
    }

    @Override
    public final void onAdDismiss(AdComponent ad) {
        // Removed first, so the isIdle call inside scheduleTasks below no longer sees this ad.
        this.pendingAds.remove(ad);
        for (PushTask task : this.tasks) {
            // Each task compares templates, and only the task whose template matches posts its
            // delayed show.
            task.onAdChanged(ad);
        }
        // Only dismissals of blocking styles reschedule; e.g. dismissing a style-3 ad with no
        // other blocking ad and no proxy leads to scheduleShow on every task.
        if (isPushAdStyle(ad.getAdTemplate())) {
            scheduleTasks();
        }
        // The ad's part ends at dismissal, so the manager stops listening to it.
        detachAd(ad);
    }

    // Idle when no blocking-style ad is showing and no proxy component is alive
    public final synchronized boolean isIdle() {
        for (AdComponent adTemplate : this.pendingAds.keySet()) {
            if (isPushAdStyle(adTemplate.getAdTemplate())) {
                return false;
            }
        }
        return this.proxyListeners.isEmpty();
    }

    /**
     * A null ad is ignored; otherwise this manager receives its show and dismiss callbacks.
     */
    public final void attachAd(AdComponent ad) {
        if (ad != null) {
            ad.addLifecycleListener(this);
        }
    }

    public final void detachAd(AdComponent ad) {
        if (ad != null) {
            ad.removeLifecycleListener(this);
        }
    }

    public final void removeTask(PushTask pushTask) {
        if (pushTask != null) {
            this.tasks.remove(pushTask);
        }
    }
}
