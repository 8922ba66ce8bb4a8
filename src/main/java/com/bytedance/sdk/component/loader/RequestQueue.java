/*
 * Coalesces concurrent loads that share a request key. Each request joins a shared per-key list
 * held by the context, and only the request that finds the list empty goes on to dispatch.
 */
package com.bytedance.sdk.component.loader;

import com.bytedance.sdk.component.loader.core.LoadRequest;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class RequestQueue extends PipelineStep {
   @Override
   public void process(LoadRequest request) {
      String key =  request.getRequestKey();
      Map<String, List<LoadRequest>> map = request.getContext().getPendingRequests();
      List<LoadRequest> list;
      synchronized(map) {
         list = map.get(key);
         if (list == null) {
            list = new LinkedList();
            map.put(key, list);
         }
      }

      // The map lock covers only the get-or-create step, so appends for the same key are
      // serialized on the list itself.
      synchronized(list) {
         list.add(request);
         map.put(key, list);
         // only the first request for a key is dispatched, later ones wait in the list
         if (list.size() <= 1) {
             request.proceed(new DispatchStep());
         }

      }
   }

   @Override
   public String getKind() {
      return Base64Decryptor.decodeString(new byte[]{}, 113);
   }
}
