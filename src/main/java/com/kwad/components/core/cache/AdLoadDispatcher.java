/*
 * Routes each ad load request to one of three strategies held in a sparse array under keys 0, 1
 * and 2, inside a lazily created singleton. loadAd moves the work to a dispatch executor, looks up
 * the position's cache config, posts a debug display of it to the UI thread, and picks a strategy.
 * It then records a load source on the request from the strategy's name, reports the scene and
 * hands the request to the strategy.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.sdk.commercial.page.SceneReporter;
import com.kwad.sdk.components.ComponentChecker;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public class AdLoadDispatcher {
    /**
     * Sticky flag: once the class lookup fails this stays false, and later checks return false
     * without trying the lookup again.
     */
    private static boolean classAvailable = true;
    @NonNull
    private final SparseArray<CacheStrategy> strategies = new SparseArray<>();
    private static volatile AdLoadDispatcher instance;

    private AdLoadDispatcher() {
        strategies.append(0, new NetworkAdStrategy());
        strategies.append(1, new LocalAdStrategy());
        strategies.append(2, new CachedAdStrategy());
    }

    public static AdLoadDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdLoadDispatcher.class) {
                if (instance == null) {
                    instance = new AdLoadDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 加载广告
     * 执行缓存策略 —— 根据配置选择执行读缓存还是读网络
     */
    public final void loadAd(final com.kwad.components.core.request.model.AdLoadRequest request) {
        GlobalThreadPools.getLoadDispatchExecutor().submit(new Task() {
            @Override
            public final void doTask() {
                // 创建缓存配置
                final CacheConfig config = CacheConfig.forPosId(request.getPosId());
                // 在主线程中展示当前缓存配置
                IoUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        DebugUtils.showEntryCount(config);
                    }
                });

                // When isClassAvailable returns false and the config is either the shared default
                // or enabled, the config's strategy number is used as the key; otherwise key 0 is
                // used. Example: strategy number 2 under those conditions selects
                // CachedAdStrategy.
                CacheStrategy strategy =
                        !isClassAvailable() && (config.isDefault() || config.isEnable())
                                ? strategies.get(config.getCacheStrategy())
                                : strategies.get(0);

                // A strategy number with no entry, such as 5, gives null from the sparse array, so
                // the strategy under key 1 is used instead.
                if (strategy == null) {
                    strategy = strategies.get(1);
                }
                com.kwad.components.core.request.LoadTracker tracker = request.getLoadTracker();
                if (tracker != null) {
                    strategy.getName();
                    tracker.onStrategySelected();
                }

                // 根据所选策略记录加载来源
                applyStrategySource(request, strategy);
                SceneReporter.reportSceneWithMessage(request.sceneInfo.adScene, request.getLoadMessage());
                // 根据条件执行策略
                strategy.loadAd(request);
            }
        });
    }

    /**
     * A successful component check returns false without touching the flag. A failed class load
     * clears the flag so it stays false. Otherwise the method returns true.
     */
    private static boolean isClassAvailable() {
        if (!classAvailable) {
            return false;
        }
        try {
            if (ComponentChecker.isPresent(StringDecoder.decryptString(new byte[]{}, 142))) {
                return false;
            }
            Class.forName(StringDecoder.decryptString(new byte[]{}, 135));
            classAvailable = true;
            return true;
        } catch (ClassNotFoundException e) {
            classAvailable = false;
            return false;
        }
    }

    /**
     * The hash-code switch is followed by equals to rule out collisions. Each of two known names
     * selects its own source, and any other name, including one whose hash matches but whose text
     * does not, gets the default source.
     */
    private static void applyStrategySource(final com.kwad.components.core.request.model.AdLoadRequest request, final CacheStrategy strategy) {
        String name = strategy.getName();
        int match = -1;
        switch (name.hashCode()) {
            case -1324266411:
                if (name.equals(StringDecoder.decryptString(new byte[]{}, 152))) {
                    match = 1;
                    break;
                }
                break;
            case 1058438662:
                if (name.equals(StringDecoder.decryptString(new byte[]{}, 164))) {
                    match = 0;
                    break;
                }
                break;
        }
        switch (match) {
            case 0:
                request.setLoadSource(Base64Decryptor.decodeString(new byte[]{}, 188));
                return;
            case 1:
                request.setLoadSource(StringDecoder.decryptString(new byte[]{}, 72));
                return;
            default:
                request.setLoadSource(Base64Decryptor.decodeString(new byte[]{}, 60));
        }
    }
}
