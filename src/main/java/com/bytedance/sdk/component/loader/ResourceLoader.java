/*
 * Looks up a request's bytes by cache key before going to the network. A hit is passed on as a
 * byte body with no listener, and a miss continues to a network step. The lookup uses the
 * configured cache, or every registered cache source when either search-all flag is set.
 */
package com.bytedance.sdk.component.loader;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.loader.core.LoadRequest;
import com.bytedance.sdk.component.loader.CacheSettings;
import com.bytedance.sdk.component.loader.Cache;
import com.bytedance.sdk.component.loader.CacheSource;

import java.util.Collection;
import java.util.Iterator;

public class ResourceLoader extends PipelineStep {
   private byte[] loadFromCache(LoadRequest  request, String key) {
      Cache cache = request.getContext().getCache(request.getCacheSettings());
      if (cache == null) {
         return null;
      }
      return (byte[]) cache.get(key);
   }

   @Override
   public void process(LoadRequest  request) {
      String key =  request.getCacheKey();
      CacheSettings settings =  request.getCacheSettings();
      byte[] cached;
      if (request.shouldSearchAllCaches() || settings.shouldSearchAllCaches()) {
         cached = this.loadFromNetwork( request, key);
      } else {
         cached = this.loadFromCache( request, key);
      }

      if (cached == null) {
          request.proceed(new NetworkStep());
      } else {
         request.proceed(new ByteBodyWriter(cached, null));
         // Write-back runs after proceed returns. It stores the bytes whichever lookup found them.
         if (settings.shouldWriteBack()) {
              request.getContext().getCacheWriter(settings).put(key, cached);
         }

      }
   }

   private byte[] loadFromNetwork(LoadRequest  request, String key) {
      request.getContext().getCache(request.getCacheSettings());
      Collection<CacheSource> fetchers =  request.getContext().getCacheSources();
      if (fetchers == null) {
         return null;
      }
      Iterator<CacheSource> iterator = fetchers.iterator();

      // Sources are tried in iteration order, and the first non-null result wins. A null
      // collection or no hit gives null, which sends the request to the network.
      while(iterator.hasNext()) {
         CacheSource fetcher = iterator.next();
         byte[] result = fetcher.load(key);
         if (result != null) {
            return result;
         }
      }

      return null;
   }

   @Override
   public String getKind() {
      return StringDecoder.decryptString(new byte[]{}, 159);
   }
}
