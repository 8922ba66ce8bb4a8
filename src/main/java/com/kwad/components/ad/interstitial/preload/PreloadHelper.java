/*
 * Preloads the video of one ad template in the mode set by the configured preload size: the whole
 * file into the disk cache, a fixed number of kilobytes into a video cache, or nothing. It records
 * the download size, type and status on the template and reports when the preload starts and when
 * it fails. The returned flag tells the loader whether the template may be kept.
 */
package com.kwad.components.ad.interstitial.preload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.interstitial.report.PreloadReporter;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.diskcache.manager.DiskCacheManager;
import com.kwad.sdk.core.network.http.DownloadResult;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoCacheProxy;
import com.kwad.sdk.core.videocache.factory.VideoCacheFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

public final class PreloadHelper {
   
   /**
    * Returns false when the template has no video URL, in which case no download status is set. It
    * also returns false when the chosen download fails. Otherwise it returns true, including when
    * the video was already cached.
    */
   public static boolean preloadAd(@NonNull AdTemplate adTemplate) {
      String videoUrl =
            AdInfoHelper.getVideoUrl(
                  AdInfoHelper2.getAdInfo(adTemplate));
      // Without a URL only an error report is made, with no start report before it.
      if (TextUtils.isEmpty(videoUrl)) {
         PreloadReporter.getInstance().reportPreloadError(adTemplate,
               
                     StringDecoder.decryptString(new byte[]{}, 63));
         return false;
      }
      PreloadReporter.getInstance().reportPreloadStart(adTemplate);
      boolean success;
      String msg = "";
      // negative: whole file to disk cache, positive: that many KB to the video cache, zero: no preload
      int preloadSizeKb = SdkConfigs.getPreloadSizeKb();
      // A file already in the disk cache counts as success with no network download; otherwise the
      // download result decides.
      if (preloadSizeKb < 0) {
         File videoFile =
               DiskCacheManager.getInstance().getFile(videoUrl);
         
         if (FileUtils.isExists(videoFile)) {
            success = true;
         } else {
            DownloadResult downloadResult = new DownloadResult();
            success =
                  DiskCacheManager.getInstance().download(videoUrl,
                        downloadResult);
            
            msg = downloadResult.msg;
         }
         // length() is read after any download on the File obtained earlier, so it gives the
         // cached file's size. It is 0 when that File is null, and 0 when the file does not exist,
         // since java.io.File returns 0 then.
         long size = 0L;
         if (videoFile != null) {
            size = videoFile.length();
         }
         adTemplate.setDownloadSize(size);
         adTemplate.setDownloadType(2);
      } else if (preloadSizeKb > 0) {
         DownloadResult downloadResult2 =
               new DownloadResult();
         
         VideoCacheProxy videoCacheProxy;
         // Cache types 1 and 2 choose between two createCache settings, and any other value uses
         // the default cache.
         if (SdkConfigs.getVideoCacheType() == 1) {
            videoCacheProxy =
                  VideoCacheFactory.createCache(ServiceProvider.getContext(), 1, 0);
         } else if (SdkConfigs.getVideoCacheType() == 2) {
            videoCacheProxy =
                  VideoCacheFactory.createCache(ServiceProvider.getContext(), 1, 1);
         } else {
            videoCacheProxy = VideoCacheFactory.createDefaultCache(ServiceProvider.getContext());
         }
         // An already cached URL counts as success, and then msg stays at whatever the new
         // DownloadResult holds.
         if (!videoCacheProxy.isCached(videoUrl)) {
            success =
            videoCacheProxy.cacheUrl(videoUrl, preloadSizeKb * 1024, downloadResult2, null);
         } else {
            success = true;
         }
         msg = downloadResult2.msg;
         // Records the configured size rather than the bytes actually fetched; 512 KB is stored as
         // 524288. The 1024L makes this multiplication use long arithmetic.
         adTemplate.setDownloadSize(preloadSizeKb * 1024L);
         adTemplate.setDownloadType(3);
      } else {
         success = true;
         adTemplate.setDownloadSize(0L);
         adTemplate.setDownloadType(1);
      }
      // Status 2 marks a failure, which is reported with the download's message; status 1 marks
      // success in any of the three modes.
      if (!success) {
         adTemplate.setDownloadStatus(2);
         PreloadReporter.getInstance().reportPreloadError(adTemplate, msg);
         InterstitialRealTimeReporter.getInstance().reportMaterialError(
               msg,
               adTemplate);
      } else {
         adTemplate.setDownloadStatus(1);
      }
      return success;
   }
}
