/*
 * Decides which MatchPolicy a task gets for a URL, or null to refuse it. resolve first derives a
 * fallback from local rules: PUBLIC when the task name is in the key whitelist, TRUSTED when the
 * host matches the host whitelist, and otherwise the interceptor's verdict. It then may ask the
 * UrlMatcher store and prefers the store's non-null answer. The lookup methods share this
 * instance's lock, and resolve can call them while holding it because Java monitors are reentrant.
 */
package com.bytedance.sdk.component.dispatch;

import android.net.Uri;

import com.bytedance.component.sdk.annotation.MainThread;

import java.util.LinkedHashSet;
import java.util.Set;

import app.crypto.Base64Decryptor;

public class DomainPolicy {
    private final Set<String> hostWhitelist;
    private final Set<String> keyWhitelist;
    /**
     * Read from the static Request2.cacheManager at construction and may be null, which the
     * listener methods check.
     */
    private final CacheManager defaultConfig = Request2.cacheManager;
    private final UrlMatcher store;
    private Interceptors.UrlFilter interceptor;

    public DomainPolicy(UrlMatcher store, Set<String> allowedHosts, Set<String> allowedKeys) {
        this.store = store;
        // Null or empty inputs give empty sets; other inputs are copied, so later changes to the
        // caller's sets aren't seen.
        if (allowedHosts != null && !allowedHosts.isEmpty()) {
            hostWhitelist = new LinkedHashSet<>(allowedHosts);
        } else {
            hostWhitelist = new LinkedHashSet<>();
        }

        if (allowedKeys != null && !allowedKeys.isEmpty()) {
            keyWhitelist = new LinkedHashSet<>(allowedKeys);
        } else {
            keyWhitelist = new LinkedHashSet<>();
        }
    }


    public final synchronized MatchPolicy loadRemote(String url, Task task) {
        return queryCache(url, task, false);
    }


    @MainThread
    public final synchronized MatchPolicy resolve(boolean useWhitelist, String url, Task base) throws UrlMatcher.CacheException {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return null;
        }

        MatchPolicy preset = null;
        if (keyWhitelist.contains(base.getName())) {
            preset = MatchPolicy.PUBLIC;
        }

        for (String key : hostWhitelist) {
            // Matches the host exactly, or as a suffix made of a decoded string followed by the
            // key; a match overrides a PUBLIC preset.
            if (uri.getHost().equals(key) || host.endsWith(Base64Decryptor.decode(new byte[]{}, 184).concat(String.valueOf(key)))) {
                preset = MatchPolicy.TRUSTED;
                break;
            }
        }

        // The interceptor is consulted only when neither whitelist set a preset.
        if (preset == null && interceptor != null) {
            if (interceptor.matches(url)) {
                if (interceptor.isBlocked(url, base.getName())) {
                    // 拉黑，且黑名单中不允许操作，则返回null
                    return null;
                } else {
                    preset = MatchPolicy.TRUSTED;
                }
            }
        }

        // With useWhitelist false the store is never asked, because loadRemote passes async=false
        // and queryCache returns null, so the preset is returned.
        MatchPolicy policy;
        if (useWhitelist) {
            policy = resolveAsync(url, base);
        } else {
            policy = loadRemote(url, base);
        }

        return policy != null ? policy : preset;
    }


    public void removeListener(CacheManager.Listener listener) {
        if (defaultConfig != null) {
            defaultConfig.removeListener(listener);
        }
    }


    @MainThread
    public final synchronized MatchPolicy resolveAsync(String url, Task task) throws UrlMatcher.CacheException {
        return queryCache(url, task, true);
    }


    public void setInterceptor(Interceptors.UrlFilter dataSource) {
        this.interceptor = dataSource;
    }


    public void addListener(CacheManager.Listener listener) {
        if (defaultConfig != null) {
            defaultConfig.addListener(listener);
        }
    }

    private MatchPolicy queryCache(String url, Task task, boolean async) {
        if (!async || store == null) {
            return null;
        }

        // A denied name wins over an allowed one; after those checks, a store policy comparing
        // lower than the task's required policy refuses the task.
        UrlMatcher.MatchResult2 result = store.match(url, hostWhitelist);
        if (result.denied.contains(task.getName())) {
            return null;
        }

        if (result.allowed.contains(task.getName())) {
            return MatchPolicy.TRUSTED;
        }

        if (result.policy.compareTo(task.getRequiredPolicy()) < 0) {
            return null;
        }
        return result.policy;
    }
}
