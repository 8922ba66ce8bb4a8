/*
 * Binds to a remote service, then calls it through a proxy with this app's package name, a hex
 * digest of its first signing certificate and a third argument decoded at runtime, returning the
 * identifier it gives back. The connection callback fills the one-slot binderQueue and getOAID
 * blocks on it, then unbinds in a finally block. Any failure yields an empty string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.SerialIdService;
import com.kwad.sdk.utils.PackageUtils;
import com.strings.codec.runtime.StringDecoder;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

import app.crypto.Base64Decryptor;

public final class SerIdServiceClient {
    // Holds the binder handed over by the bound service.
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // Only an InterruptedException from put is swallowed here.
                SerIdServiceClient.this.binderQueue.put(iBinder);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public SerIdServiceClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 61)));
            intent.setAction(StringDecoder.decode(new byte[]{}, 64));
            // Flag 1 is Context.BIND_AUTO_CREATE; unbinding below happens only if this returned
            // true.
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            // Builds a log message that is never emitted.
            new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 146)).append(bindService);
            if (bindService) {
                try {
                    // Blocks the calling thread until onServiceConnected delivers the binder.
                    IBinder take = this.binderQueue.take();
                    // The digest argument may be null when signatures are unavailable; the proxy
                    // call receives it as is.
                    str = new SerialIdService.SerialIdServiceProxy(take).getSerID(this.mContext.getPackageName(), getSignatureDigest(), Base64Decryptor.decrypt(new byte[]{}, 229));
                    new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 234)).append(str);
                } catch (Exception e) {
                } finally {
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e2) {
        }
        return str;
    }

    // Hex digest of the app's first signing certificate, or null if unavailable.
    private String getSignatureDigest() {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, needed for packageInfo.signatures to be
            // populated.
            PackageInfo packageInfo = PackageUtils.getPackageInfo(this.mContext, this.mContext.getPackageName(), 64);
            if (packageInfo == null) {
                return null;
            }
            Signature[] signatureArr = packageInfo.signatures;
            // Without a signature there is nothing to hash, so null is returned.
            if (signatureArr == null || signatureArr.length <= 0) {
                return null;
            }
            // The digest algorithm name is decoded at runtime; only the first signature is hashed.
            byte[] digest = MessageDigest.getInstance(Base64Decryptor.decrypt(new byte[]{}, 129)).digest(signatureArr[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing 256 forces a three-digit hex string whose last two digits are kept,
                // giving zero padding: byte 0x0A becomes 266, "10a", then "0a"; byte -1 becomes
                // 511, "1ff", then "ff".
                sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
            }
            return sb.toString();
        } catch (Exception e) {
            // Unknown algorithm or package lookup errors end up here and give null.
            return null;
        }
    }
}
