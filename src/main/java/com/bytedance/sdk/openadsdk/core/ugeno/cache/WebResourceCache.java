/*
 * Keeps a local copy of the web resources listed in a template configuration and hands them to a
 * WebView instead of loading them over the network. prepareAsync runs on a background task: it
 * loads the saved configuration from disk, checks that its resources are present, then calls
 * checkUpdate, which compares the SDK's current configuration version with the cached one. When an
 * update is needed, checkUpdate clears the pooled WebViews, collects and stores the resources, and
 * saves the new configuration. The static cachedConfig holds the active configuration, and the
 * ready flag gates interceptRequest.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.cache;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.image.WebResourceTypes;
import com.bytedance.sdk.component.adexpress.template.cache.CacheDirectory;
import com.bytedance.sdk.component.adexpress.template.cache.TemplateCache;
import com.bytedance.sdk.component.adexpress.template.model.AdTemplate2;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class WebResourceCache extends TemplateCache {
    /**
     * Static, so every instance shares one directory; getCacheDir sets it on first use and it
     * stays null if creating it failed.
     */
    private static volatile File cacheDir;
    private static volatile WebResourceCache instance;
    /**
     * Static active configuration; null means nothing is loaded yet, and loadConfig reads the disk
     * only while it is null.
     */
    private static AtomicReference<TemplateData> cachedConfig = new AtomicReference<>(null);
    /**
     * True while checkUpdate is handling an update, so a second call returns at once instead of
     * starting another run.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Set only by refreshReadyState; true only when the cached configuration's resources were all
     * found.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static WebResourceCache getInstance() {
        if (instance == null) {
            synchronized (WebResourceCache.class) {
                if (instance == null) {
                    instance = new WebResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the saved configuration file whole into memory, parses it as JSON and makes it the
     * active configuration. A missing or empty file leaves cachedConfig null, and any failure is
     * logged without changing it.
     */
    private void loadConfig() {
        FileInputStream fileInputStream = null;
        try {
            if (cachedConfig.get() != null) {
                return;
            }
            File dir = getCacheDir();
            File file = new File(dir, Base64Decryptor.decodeString(new byte[]{}, 81));
            // File.length() returns 0 for a missing file, so the size check also covers that case.
            Long length = Long.valueOf(file.length());
            if (length.longValue() > 0 && file.exists() && file.isFile()) {
                byte[] bytes = new byte[length.intValue()];
                fileInputStream = new FileInputStream(file);
                fileInputStream.read(bytes);
                String json = new String(bytes, Base64Decryptor.decodeString(new byte[]{}, 3));
                TemplateData config = TemplateData.fromJson2(new JSONObject(json));
                cachedConfig.set(config);
            }
        } catch (Throwable t) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 228), StringDecoder.decryptString(new byte[]{}, 123), t);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    Logger2.logException(e);
                }
            }
        }
    }

    public static void loadFromCache(WebResourceCache webResourceCache) {
        webResourceCache.loadConfig();
    }

    /**
     * Removes the saved configuration from the cache directory and drops the in-memory copy, so
     * the next loadConfig reads the disk again.
     */
    public void clearCache() {
        TemplateCache.removeConfig(getCacheDir(), cachedConfig.get(), Base64Decryptor.decodeString(new byte[]{}, 34));
        cachedConfig.set(null);
    }

    public boolean isReady() {
        AtomicBoolean readyFlag = this.ready;
        return readyFlag != null && readyFlag.get();
    }

    public void prepareAsync() {
        // The order matters: the disk copy must be loaded before refreshReadyState can judge it,
        // and ready must reflect it before checkUpdate possibly replaces it.
        TaskExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 55)) {
            @Override
            public void run() {
                try {
                    WebResourceCache.loadFromCache(WebResourceCache.this);
                    WebResourceCache.this.refreshReadyState();
                    WebResourceCache.this.checkUpdate();
                } catch (Throwable t) {
                }
            }
        });
    }

    public void checkUpdate() {
        try {
            if (this.loading.get()) {
                return;
            }
            this.loading.set(true);
            // Candidate configuration built from the SDK's current settings; an invalid one ends
            // the run with nothing changed.
            TemplateData templateData = new TemplateData(SdkContext.getInstance().getConfig(2));
            TemplateData currentData = cachedConfig.get();
            if (!templateData.isValid()) {
                this.loading.set(false);
            } else if (!TemplateCache.needsUpdate(currentData, templateData.getVersion())) {
                this.loading.set(false);
            } else {
                // Posted to the main handler so the WebView pool is cleared on the UI thread,
                // which Android requires for WebView work.
                AdSettings.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        WebViewPool.getInstance().clearAll();
                    }
                });
                // A null list means collection failed; loading is reset and nothing is saved, but
                // refreshReadyState still runs below.
                List<AdTemplate2.Resource> resources = collectResources(templateData, currentData);
                boolean collected = resources != null;
                if (!collected) {
                    this.loading.set(false);
                }
                // The new configuration replaces the cached one and is written to disk only when
                // every resource it lists is present.
                if (collected && hasAllResources(templateData.getResources())) {
                    cachedConfig.set(templateData);
                    TemplateCache.saveConfig(getCacheDir(), cachedConfig.get(), StringDecoder.decryptString(new byte[]{}, 175));
                    storeResources(resources);
                }
                refreshReadyState();
                this.loading.set(false);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Does nothing when there is no valid configuration, so ready keeps its previous value. When a
     * resource is missing, the configuration is dropped from disk and memory and ready becomes
     * false.
     */
    public void refreshReadyState() {
        TemplateData templateData = cachedConfig.get();
        if (templateData == null || !templateData.isValid()) {
            return;
        }
        boolean hasAllResources = hasAllResources(templateData.getResources());
        if (!hasAllResources) {
            clearCache();
        }
        this.ready.set(hasAllResources);
    }

    /**
     * Deletes the parent of the cache directory when there is one, so sibling folders under that
     * parent go too.
     */
    public void deleteCache() {
        try {
            clearCache();
            File dir = getCacheDir();
            if (dir == null || !dir.exists()) {
                return;
            }
            if (dir.getParentFile() != null) {
                FileUtils.deleteFile(dir.getParentFile());
            } else {
                FileUtils.deleteFile(dir);
            }
        } catch (Throwable t) {
            Logger2.logException(t);
        }
    }

    @Override
    public File getCacheDir() {
        // Builds two nested folders under the shared cache root and creates them. On failure it
        // logs and returns null, which deleteCache checks for.
        if (cacheDir == null) {
            try {
                File rootDir = CacheDirectory.getRoot();
                File file = new File(rootDir, Base64Decryptor.decodeString(new byte[]{}, 236));
                File dir = new File(file, Base64Decryptor.decodeString(new byte[]{}, 244));
                dir.mkdirs();
                cacheDir = dir;
            } catch (Throwable t) {
                Logger2.error(StringDecoder.decryptString(new byte[]{}, 55), StringDecoder.decryptString(new byte[]{}, 197), t);
            }
        }
        return cacheDir;
    }

    // Returns the cached file for the url only when its hash matches the one recorded for the resource.
    private File findResourceFile(String url) {
        File file = null;
        if (!isReady()) {
            return null;
        }
        TemplateData templateData = cachedConfig.get();
        if (templateData == null) {
            return null;
        }
        // Stops at the first resource whose name equals the url. The file on disk is named by the
        // hash of the url, and the file's own hash must equal the value stored in the resource's
        // path, so a partly written or altered file yields null.
        for (AdTemplate2.Resource resource : templateData.getResources()) {
            if (resource.getName() != null && resource.getName().equals(url)) {
                String fileName = HashUtil.hashString(resource.getName());
                File resourceFile = new File(getCacheDir(), fileName);
                String fileHash = HashUtil.hashFile(resourceFile);
                if (resource.getPath() != null && resource.getPath().equals(fileHash)) {
                    file = resourceFile;
                }
                return file;
            }
        }
        return file;
    }

    /**
     * Returns null, letting the WebView load normally, for an empty url, an OTHER type, a cache
     * that is not ready or a file that fails its hash check. Otherwise the response streams the
     * cached file using the MIME type from the type argument.
     */
    public WebResourceResponse interceptRequest(WebView webView, WebResourceTypes.Type type, String url) {
        WebResourceResponse webResourceResponse = null;
        try {
            if (!TextUtils.isEmpty(url) && type != WebResourceTypes.Type.OTHER) {
                File resourceFile = findResourceFile(url);
                if (resourceFile == null) {
                    return null;
                }
                webResourceResponse = new WebResourceResponse(type.getType(), Base64Decryptor.decodeString(new byte[]{}, 39), new FileInputStream(resourceFile));
            } else {
                return null;
            }
        } catch (Throwable t) {
            // Errors are logged, and the method then returns whatever response was built, or null.
            Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 54), Base64Decryptor.decodeString(new byte[]{}, 183), t);
        }
        return webResourceResponse;
    }
}
