/*
 * Serves WebView requests from offline resource packages on disk. For each request URL it returns
 * a WebResourceResponse, or null with the reason written into message.msg. loadResponse gets a
 * CachedResource from loadResources, then checks the local path, the MIME type against
 * ResourceWhitelist, and that the file opens before building the response. loadResources parses a
 * per-package JSON manifest into two process-wide concurrent maps: resources, and one host per
 * package name. A hit in these maps skips the manifest; a miss reads it again.
 */
package com.kwad.sdk.core.webview.offline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.OO.oO.o.OoO;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.offline.model.CachedResource;
import com.kwad.sdk.core.webview.cache.ResourceWhitelist;
import com.kwad.sdk.core.webview.cache.WebViewFiles;
import com.kwad.sdk.core.webview.cache.WebViewLoadReporter;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.ReaderUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import support.runtime.common.text.error.format.ThrowableUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传递信息：javascript等 路径->缓存文件路径
 */
public final class WebResourceCache {

  /**
   * 下载的静态资源信息列表
   */
  private static final Map<String, CachedResource> resourcesByKey = new ConcurrentHashMap<>();

  /**
   * 静态资源对应的host
   */
  private static final Map<String, String> hostsByKey = new ConcurrentHashMap<>();


  /**
   * Every failure returns null rather than throwing, and sets message.msg so the caller reads the
   * reason through the object it passed in.
   */
  @Nullable
  public static WebResourceResponse loadResponse(Context context, String url, ApkInfo apkInfo,
      WebViewLoadReporter.LoadMessage message, boolean needLog) {
    CachedResource resource = null;

    try {
      // Any exception from reading or parsing the manifest is caught here, so a corrupt manifest
      // gives a null response instead of a crash.
      resource = loadResources(context, apkInfo, url, message);
    } catch (Exception e) {
      Logger2.printStackTraceOnly(e);
      // The stack trace follows a fixed prefix; resource stays null, so the next branch returns.
      message.msg = new StringBuilder(OoO.oOoo0O00(new byte[]{}, 223))
          .append(ThrowableUtils.stackTraceToString(e)).toString();
    }
    if (resource == null) {
      logMessage(needLog, message.msg);
      // A generic reason is set only when loadResources returned null without one, so a more
      // specific earlier reason is kept.
      if (TextUtils.isEmpty(message.msg)) {
        message.msg = app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 253);
      }
      return null;
    }

    if (TextUtils.isEmpty(resource.localPath)) {
      StringBuilder builder = new StringBuilder(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 9))
          .append(url);
      logMessage(needLog, app.crypto.oOoo0O00.o0ooOOoo(new byte[]{}, 0, builder));
      message.msg = OoO.oOoo0O00(new byte[]{}, 238);
      return null;
    }

    // Types not accepted by ResourceWhitelist yield null, with the type recorded in message.msg.
    if (!ResourceWhitelist.isWhitelisted(resource.mimeType)) {
      StringBuilder builder = new StringBuilder(OoO.oOoo0O00(new byte[]{}, 183)).append(resource.mimeType);
      logMessage(needLog, app.crypto.oOoo0O00.o0ooOOoo(new byte[]{}, 12, builder));
      StringBuilder msgBuilder = new StringBuilder(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 221))
          .append(resource.mimeType);
      message.msg = app.crypto.oOoo0O00.o00ooooo(new byte[]{}, 202, msgBuilder);
      return null;
    }

    // A null stream means the file at localPath could not be opened, and that path goes into
    // message.msg.
    BufferedInputStream stream = FileUtils.getBufferedInputStream(resource.localPath);
    if (stream == null) {
      StringBuilder builder = new StringBuilder(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 102))
          .append(url);
      logMessage(needLog, app.crypto.oOoo0O00.o0ooOOoo(new byte[]{}, 248, builder));
      message.msg = new StringBuilder(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 249))
          .append(resource.localPath).toString();
      return null;
    }
    // The open stream is handed to the response and is not closed by this class.
    return buildResponse(stream, resource);
  }


  /**
   * Drops scheme, authority, query and fragment, so host "h" with URL path "/js/app.js" and query
   * "v=1" gives "h/js/app.js", and URLs differing only in query share one entry.
   */
  private static String buildKey(String host, String url) {
    return host + Uri.parse(url).getPath();
  }

  /**
   * Empty values are ignored, so a package counts as known only once a non-empty host was derived
   * from its manifest.
   */
  private static void putHost(String packageName, String host) {
    if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(packageName)) {
      hostsByKey.put(packageName, host);
    }
  }


  /**
   * Writes at debug level only when needLog is false; with needLog true it returns at once.
   */
  private static void logMessage(boolean needLog, String message) {
    if (needLog) {
      return;
    }
    Logger2.d(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 116), message);
  }

  /**
   * 获取下载的文件信息
   * @param url url
   * @return 文件信息
   */
  private static CachedResource getResource(String url) {
    // Maps are keyed by the decimal hashCode of the key string, so a lookup hits only when
    // buildKey(host, url) produces the same string putResource hashed, which is the raw manifest
    // key.
    return resourcesByKey.get(String.valueOf(url.hashCode()));
  }


  /**
   * 获取静态资源host
   * @param packageName packageName
   * @return host
   */
  private static String getHost(String packageName) {
    // Returns null until putHost has stored a host for the package, which sends loadResources to
    // the manifest.
    return hostsByKey.get(packageName);
  }

  /**
   * 构建response
   * @param stream stream
   * @param resource resource
   * @return WebResourceResponse
   */
  private static WebResourceResponse buildResponse(InputStream stream, CachedResource resource) {
    String mimeType = resource.mimeType;

    // Six headers are sent: three values from resource.headers, the MIME type and two fixed
    // values.
    HashMap<String, String> headers = new HashMap<>();
    headers.put(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 38), resource.headers.primaryHeader);
    headers.put(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 130),
        OoO.oOoo0O00(new byte[]{}, 2));
    headers.put(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 110),
        resource.headers.secondaryHeader);
    headers.put(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 232), mimeType);
    headers.put(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 30), resource.headers.tertiaryHeader);
    headers.put(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 9), OoO.oOoo0O00(new byte[]{}, 70));

    // Android's WebResourceResponse constructor throws IllegalArgumentException for a status
    // outside 100–599 or an empty reason phrase, so resource.status must lie in that range.
    return new WebResourceResponse(resource.mimeType, "", resource.status, OoO.oOoo0O00(new byte[]{}, 23), headers, stream);
  }

  private static CachedResource loadResources(Context context, ApkInfo apkInfo, String url,
      WebViewLoadReporter.LoadMessage message) throws IOException, JSONException {
    InputStreamReader reader = null;
    FileInputStream stream = null;

    CachedResource result = null;
    try {
      // Without a cached host the in-memory check is skipped, since every key begins with the
      // host.
      String host = getHost(apkInfo.packageName);
      if (!TextUtils.isEmpty(host)) {
        // 判断是否存在静态资源对应的key。含有则直接返回存储的资浇
        result = getResource(buildKey(host, url));
      }
      if (result != null) {
        return result;
      }

      // A null path or a missing file means nothing is stored for this md5, and each case sets its
      // own reason.
      String path = WebViewFiles.getNestedPath(context, apkInfo.md5);
      if (path == null) {
        message.msg = app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 20);
        return null;
      }

      File resFile = new File(path);
      if (!resFile.exists()) {
        message.msg = new StringBuilder(OoO.oOoo0O00(new byte[]{}, 171)).append(path).toString();
        return null;
      }
      // 读取文件
      stream = new FileInputStream(resFile);
      reader = new InputStreamReader(stream);

      CachedResource resource;
      String jsonString = ReaderUtils.readString(reader);
      if (TextUtils.isEmpty(jsonString)) {
        message.msg = OoO.oOoo0O00(new byte[]{}, 155);
        return null;
      }

      // The manifest is one JSON object mapping each resource key to the description of its cached
      // file.
      JSONObject jsonObject = new JSONObject(jsonString);
      Iterator<String> iterator = jsonObject.keys();
      while (iterator.hasNext()) {
        String filePath = iterator.next();
        JSONObject jsonObj = jsonObject.getJSONObject(filePath);
        resource = new CachedResource();
        // 保存静态资源host
        resource.parseJson(jsonObj);
        // host is reassigned on every pass, so the value kept for the package comes from the last
        // entry iterated.
        host = resource.host = Uri.parse(new StringBuilder(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 252))
            .append(filePath).toString()).getHost();
        resource.localPath =
            WebViewFiles.getResourcePath(context, apkInfo.md5) + OoO.oOoo0O00(new byte[]{}, 142) + filePath;
        // Without a manifest MIME type, the platform file-name map guesses one from the extension;
        // an unknown extension leaves null for the whitelist check to judge.
        if (TextUtils.isEmpty(resource.mimeType)) {
          resource.mimeType =
              URLConnection.getFileNameMap()
                  .getContentTypeFor(resource.localPath);
        }
        putResource(filePath, resource);
      }

      // With no manifest entries, host keeps the value read before parsing.
      putHost(apkInfo.packageName, host);
      // The retry uses the freshly derived host, which may differ from the one cached before.
      result = getResource(buildKey(host, url));
    } finally {
      // Runs on early returns and exceptions alike, and errors while closing are swallowed.
      IoUtils.closeQuietly(stream);
      IoUtils.closeQuietly(reader);
    }
    return result;
  }

  /**
   * 缓存下载的文件信息
   * @param url url
   * @param resource resource
   */
  private static void putResource(String url, CachedResource resource) {
    // Replaces any entry with the same key, so reparsing refreshes entries; nothing in this class
    // ever removes one.
    resourcesByKey.put(String.valueOf(url.hashCode()), resource);
  }


}
