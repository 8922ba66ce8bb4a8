/*
 * Serves template resources from files cached by TemplateCache and keeps the access times of
 * stored entries current. loadResponse tries three lookups in order: a named child template's
 * resources, then the main template's metadata parameter mapping, then the main template's
 * resources. Resource-based hits are verified against the stored hash, and the first hit is
 * wrapped in a WebResourceResponse with a result code. loadEntry and loadEntries stamp the current
 * time and write it back to AdDataCache, so CacheManager's trimming keeps recently used entries.
 * The static lock guards the background write in saveEntry.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.image.ImageExecutor;
import com.bytedance.sdk.component.adexpress.image.ImageLoader;
import com.bytedance.sdk.component.adexpress.template.model.AdTemplate2;
import com.bytedance.sdk.component.adexpress.template.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.template.model.TemplateParams;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResourceLoader {

    /**
     * Monitor held around the background AdDataCache write in saveEntry.
     */
    public static Object lock = new Object();
    /**
     * True when TemplateCache reports its template loaded; lookups that check this return nothing
     * while it is false.
     */
    public static boolean isEnabled() {
        return TemplateCache.getInstance().isLoaded();
    }
    public static String getVersion() {
        return AdDataCache.getTableName();
    }
    public static AdTemplate2 getTemplateInfo() {
        return TemplateCache.getInstance().getTemplate();
    }

    /**
     * Clears TemplateStore, then deletes the parent of the cache directory when there is one,
     * otherwise the directory itself, so everything under that parent goes too. Any Throwable is
     * swallowed, so a partial delete is not reported.
     */
    public static void deleteCacheFiles() {
        try {
            TemplateStore.clear();
            File resourcesRoot = TemplateCache.getCacheDir();
            if (resourcesRoot == null) {
                return;
            }
            if (resourcesRoot.exists()) {
                File downloadDir = resourcesRoot.getParentFile();
                if (downloadDir != null) {
                    FileUtils.deleteFile(downloadDir);
                } else {
                    FileUtils.deleteFile(resourcesRoot);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Public entry to refreshAccessTime, used by the background task in loadEntries.
     */
    public static void refreshEntries(Set<TemplateInfo> infoList) {
        refreshAccessTime(infoList);
    }

    /**
     * Reports the main template's name as its version, or null when TemplateCache holds no
     * template.
     */
    @Deprecated
    private static String getTemplateVersion() {
        AdTemplate2 info = getTemplateInfo();
        if (info == null) {
            return null;
        }
        return info.getName();
    }

    /**
     * Maps name to a file in the cache directory through the first metadata pair whose second
     * value equals name, using the pair's first value as the file name. The returned File may not
     * exist on disk; loadResponse opens it inside a catch.
     */
    private static File getFileByName(String name) {
        AdTemplate2 tpl = getTemplateInfo();
        if (tpl == null) {
            return null;
        }
        AdTemplate2.Metadata metadata = tpl.getMetadata();
        if (metadata == null) {
            return null;
        }
        File file = null;
        List<Pair<String, String>> params = metadata.getParams();
        if (params != null && params.size() > 0) {
            for (Pair<String, String> param : params) {
                if (param.second != null) {
                    if (param.second.equals(name)) {
                        file = new File(TemplateCache.getCacheDir(), param.first);
                        break;
                    }
                }
            }
        }
        return file;
    }

    /**
     * True when the main template lists a resource with exactly this name; loadResponse uses it
     * only to set the result code.
     */
    private static boolean hasResource(String name) {
        if (!isEnabled()) {
            return false;
        }
        AdTemplate2 tpl = getTemplateInfo();
        if (tpl == null) {
            return false;
        }
        List<AdTemplate2.Resource> resources = tpl.getResources();
        if (resources != null) {
            for (AdTemplate2.Resource resource : resources) {
                if (resource != null && TextUtils.equals(name, resource.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resource files are stored under the hash of their name. The file is returned only when
     * HashUtil.hashFile of it equals the resource's getPath value; otherwise the result is null.
     */
    private static File getResourceFile(String name) {
        if (!isEnabled()) {
            return null;
        }
        AdTemplate2 tpl = getTemplateInfo();
        if (tpl == null) {
            return null;
        }
        List<AdTemplate2.Resource> resources = tpl.getResources();
        File file = null;
        // Only the first resource with a matching name is checked against its stored hash.
        for (AdTemplate2.Resource resource : resources) {
            String resourceName = resource.getName();
            if (resourceName != null && resourceName.equals(name)) {
                String hash = HashUtil.hashString(resource.getName());
                File f = new File(TemplateCache.getCacheDir(), hash);
                String fileHash = HashUtil.hashFile(f);
                if (resource.getPath() != null && resource.getPath().equals(fileHash)) {
                    file = f;
                }
                break;
            }
        }
        return file;
    }

    /**
     * Touching the singleton forces TemplateCache to be created; the instance itself is discarded.
     */
    public static void initCache() {
        TemplateCache.getInstance();
    }

    /**
     * params must be non-null, because appId is read before CacheManager's null check. An empty
     * appId makes CacheManager fall back to the config app id.
     */
    public static void saveTemplate(TemplateParams params) {
        CacheManager.getInstance().saveTemplate(params, params.appId);
    }

    /**
     * Returns the entries stored under appId and stamps each with the current time, on
     * ImageExecutor when async is true or before returning otherwise. A null or empty set is
     * returned without any write. The returned set holds the same objects being updated, so in
     * async mode their access times may change after return.
     */
    public static Set<TemplateInfo> loadEntries(String appId, boolean async) {
        final Set<TemplateInfo> infos = CacheManager.getInstance().getEntries(appId);
        if (infos == null || infos.size() <= 0) {
            return infos;
        }
        if (async) {
            ImageExecutor.execute(new NamedRunnable(Base64Decryptor.decrypt(new byte[]{}, 62)) {
                @Override
                public void run() {
                    ResourceLoader.refreshEntries(infos);
                }
            }, 5);
        } else {
            refreshAccessTime(infos);
        }

        return infos;
    }

    /**
     * True only for a non-empty array under the looked-up key whose every element is an object
     * with a non-empty value under the second key. An empty or missing array, a non-object element
     * or a missing field gives false.
     */
    public static boolean hasValidItems(JSONObject obj) {
        if (obj == null) {
            return false;
        }
        try {
            JSONArray arr = obj.optJSONArray(Base64Decryptor.decrypt(new byte[]{}, 8));
            if (arr != null && arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject item = arr.optJSONObject(i);
                    if (item == null) {
                        return false;
                    }
                    Object value = item.opt(StringDecoder.decryptString(new byte[]{}, 83));
                    if (value == null || TextUtils.isEmpty(value.toString())) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * Each entry gets its own current timestamp and is saved with the flag true. The first
     * Throwable, including one from a null set, stops the loop and leaves later entries unchanged.
     */
    private static void refreshAccessTime(Set<TemplateInfo> infoList) {
        try {
            for (TemplateInfo info : infoList) {
                Long t = System.currentTimeMillis();
                info.setAccessTime(t);
                AdDataCache.getInstance().save(info, true);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Stamps the access time in memory at once and returns the entry, while the write to
     * AdDataCache is queued through saveEntry.
     */
    public static TemplateInfo loadEntry(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        TemplateInfo info = CacheManager.getInstance().getEntry(key);
        if (info != null) {
            info.setAccessTime(System.currentTimeMillis());
            saveEntry(info);
        }
        return info;
    }

    /**
     * An empty name returns the main template's own name. Otherwise it returns the name of the
     * child registered under name, or null when there are no children or no such child.
     */
    public static String getVersionByName(String name) {
        AdTemplate2 tpl = getTemplateInfo();
        if (tpl == null) {
            return null;
        }
        if (!TextUtils.isEmpty(name)) {
            Map<String, AdTemplate2> children = tpl.getChildren();
            if (children != null && children.size() > 0) {
                AdTemplate2 child = children.get(name);
                if (child == null) {
                    return null;
                }
                return child.getName();
            }
            return null;
        } else {
            return getTemplateVersion();
        }
    }

    /**
     * Mirrors getResourceFile for the child under templateKey: the first resource named fileName
     * decides, and its file is returned only when the content hash matches. It assumes getChildren
     * and the child's resource list are non-null.
     */
    private static File getFileFromTemplate(String templateKey, String fileName) {
        AdTemplate2 templateInfo = getTemplateInfo();
        File file = null;
        if (templateInfo == null || !isEnabled()) {
            return null;
        }

        Map<String, AdTemplate2> children = templateInfo.getChildren();
        if (children.size() == 0) {
            return null;
        }
        AdTemplate2 child = children.get(templateKey);
        if (child != null) {
            List<AdTemplate2.Resource> resources = child.getResources();
            for (AdTemplate2.Resource resource : resources) {
                if (resource.getName() == null || !resource.getName().equals(fileName)) {
                    continue;
                }
                String hashedName = HashUtil.hashString(resource.getName());
                File targetFile = new File(TemplateCache.getCacheDir(), hashedName);
                String md5 = HashUtil.hashFile(targetFile);
                if (resource.getPath() != null && resource.getPath().equals(md5)) {
                    file = targetFile;
                }
                break;
            }
        }
        return file;
    }

    /**
     * True when the value under the looked-up key exists and its string form is non-empty; a null
     * object gives false.
     */
    public static boolean hasPrimaryValue(JSONObject obj) {
        if (obj == null) {
            return false;
        }
        Object value = obj.opt(Base64Decryptor.decrypt(new byte[]{}, 33));
        return value != null && !TextUtils.isEmpty(value.toString());
    }

    /**
     * Checks declaration only, not whether a file exists: true when the child under templateKey
     * lists a resource with this exact name.
     */
    private static boolean hasResourceInTemplate(String name, String templateKey) {
        if (!isEnabled()) {
            return false;
        }
        AdTemplate2 tpl = getTemplateInfo();
        if (tpl == null) {
            return false;
        }
        Map<String, AdTemplate2> children = tpl.getChildren();
        if (children.size() == 0) {
            return false;
        }
        AdTemplate2 child = children.get(templateKey);
        if (child == null) {
            return false;
        }
        List<AdTemplate2.Resource> resources = child.getResources();
        for (AdTemplate2.Resource resource : resources) {
            if (resource != null && TextUtils.equals(name, resource.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as hasPrimaryValue, applied to a different key.
     */
    public static boolean hasSecondaryValue(JSONObject obj) {
        if (obj == null) {
            return false;
        }
        Object value = obj.opt(Base64Decryptor.decrypt(new byte[]{}, 84));
        return value != null && !TextUtils.isEmpty(value.toString());
    }

    /**
     * Queues the write on ImageExecutor, so the caller does not wait; the lock serializes it with
     * other holders of ResourceLoader.lock.
     */
    private static void saveEntry(final TemplateInfo info) {
        ImageExecutor.execute(new NamedRunnable(Base64Decryptor.decrypt(new byte[]{}, 60)) {
            @Override
            public void run() {
                synchronized (ResourceLoader.lock) {
                    AdDataCache.getInstance().save(info, true);
                }
            }
        }, 10);
    }

    // Result codes: 1 child template file, 3 metadata mapping, 2 main template file;
    // 4 or 6 when the resource is not declared in the child or main template.
    public static ResourceResult loadResponse(String name, ImageLoader.Callback callback, String subKey, String childTemplateKey) {
        // Each lookup runs only if the earlier ones found nothing, and a hit sets the code, so the
        // code names the lookup that found the file.
        File file = null;
        ResourceResult result = new ResourceResult();
        if (!TextUtils.isEmpty(childTemplateKey)) {
            file = getFileFromTemplate(childTemplateKey, name);
            if (file != null) {
                result.setCode(1);
            }
        }
        if (file == null) {
            file = getFileByName(name);
            if (file != null) {
                result.setCode(3);
            }
        }
        if (file == null) {
            file = getResourceFile(name);
            if (file != null) {
                result.setCode(2);
            }
        }

        // This check runs last and overwrites any earlier code. For example, a file found through
        // metadata (code 3) under a name the main template does not list ends with code 6, while
        // the response is still set.
        if (!TextUtils.isEmpty(childTemplateKey)) {
            if (!hasResourceInTemplate(name, childTemplateKey)) {
                result.setCode(4);
            }
        } else if (!hasResource(name)) {
            result.setCode(6);
        }
        result.getType();
        // With no file the response stays unset, and a failure to open the file is logged and
        // likewise leaves it unset. The MIME type comes from callback.getType().
        if (file != null) {
            try {
                result.setResponse(new WebResourceResponse(callback.getType(), Base64Decryptor.decrypt(new byte[]{}, 100), new FileInputStream(file)));
            } catch (Throwable e) {
                Logger2.e(Base64Decryptor.decrypt(new byte[]{}, 101), StringDecoder.decryptString(new byte[]{}, 246), e);
            }
        }
        return result;
    }

}
