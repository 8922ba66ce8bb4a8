/*
 * Keeps one shared registry of AdListeners and the last LabeledCount it received, and turns that
 * config into callbacks. dispatchConfig stores a non-null config and notifies every listener:
 * status 0 or 2 calls onSuccess, any other status calls onFailure with code -1 and the config's
 * message. setConfig only stores the config, so it reaches listeners on the next addListener or
 * dispatch.
 */
package app.ads.popup;

import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.callback.AdListener;
import app.profile.LabeledCount;

public class AdManager {
    private static AdManager instance;

    private CopyOnWriteArrayList<AdListener> listeners = new CopyOnWriteArrayList<>();
    private LabeledCount currentConfig;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void setConfig(LabeledCount config) {
        currentConfig = config;
    }

    public void addListener(AdListener listener) {
        if (listener == null) return;

        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        // Replays the stored config to all listeners, not only the new one, so earlier listeners
        // hear it again on each registration; nothing is sent while no config is stored.
        dispatchConfig(currentConfig);
    }

    public void dispatchConfig(LabeledCount config) {
        if (config == null) return;
        this.currentConfig = config;
        for (AdListener l : listeners) {
            if (l == null) continue;
            // Status 0 and 2 are reported as success, anything else as failure
            if (config.status == 0 || config.status == 2) {
                l.onSuccess();
            } else {
                l.onFailure(-1, config.message);
            }
        }
    }
}
