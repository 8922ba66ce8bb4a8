/*
 * Picks the addresses OkHttp connects to for a host and is installed as the client resolver by
 * HttpClient.buildClient. A non-empty IP from DirectIpManager is resolved and returned; otherwise
 * each lookup goes to the system resolver.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.ip.direct.DirectIpManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import app.crypto.Base64Decryptor;

/**
 * Resolves a host through its configured direct IP first and falls back to the system resolver.
 */
public final class DirectIpDns implements Dns {
   private static final Dns SYSTEM = Dns.SYSTEM;

   @Override
   public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
      // TextUtils.isEmpty treats a null and an empty result from the manager the same way, and
      // both send the lookup to the system branch.
      String directIp = DirectIpManager.getAvailableIp(hostname);
      if (!TextUtils.isEmpty(directIp)) {
         List<InetAddress> addresses = Arrays.asList(InetAddress.getAllByName(directIp));
         if (addresses != null && !addresses.isEmpty()) {
            Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 150), (new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 121))).append(addresses).toString());
            return addresses;
         } else {
            return SYSTEM.lookup(hostname);
         }
      } else {
         // The system resolver is queried once to build the debug message and again on the return
         // line, so a failing lookup throws UnknownHostException from this logging call.
         Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 30), (new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 223))).append(Dns.SYSTEM.lookup(hostname)).toString());
         return SYSTEM.lookup(hostname);
      }
   }
}
