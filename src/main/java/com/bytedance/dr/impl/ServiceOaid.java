/*
 * Gets the OAID from a bound service, falling back to another OaidApi when an installed package's
 * version check fails. The check reads that package's version code and passes when it is at least
 * 1; getOaid, support and getName consult it first and hand off to the delegate when it fails and
 * a delegate exists. Otherwise getOaid binds the service through ServiceConnector and sends the
 * caller's package name, a hex digest of its first signing certificate and a fixed extra string in
 * one raw binder transaction, returning the reply string.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.bdtracker.LazyCheck;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IMarkerFour;

import java.security.MessageDigest;

import app.crypto.Base64Decryptor;

public final class ServiceOaid implements OaidApi {
    /**
     * May be null; then ServiceOaid always uses its own service path, whatever the version check
     * says.
     */
    public final OaidApi delegate;
    public LazyCheck<Boolean> versionCheck;

    public ServiceOaid(OaidApi oaidApi) {
        // Expects the Context as args[0]; the target package's version code must be at least 1,
        // and a missing package or any exception counts as unsupported.
        this.versionCheck = new LazyCheck<Boolean>() {
            @Override
            public Boolean compute(Object[] args) {
                String targetPackage = Base64Decryptor.decodeString(new byte[]{}, 21);
                try {
                    PackageInfo packageInfo = PackageUtils.getPackageInfo((Context) args[0], targetPackage, 0);
                    if (packageInfo != null) {
                        // From API 28 the long version code is read, since the int versionCode
                        // field is deprecated there and holds only the low 32 bits.
                        long versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : (long) packageInfo.versionCode;
                        LoggerImpl.global().debug(Base64Decryptor.decodeString(new byte[]{}, 69) + versionCode);
                        return Boolean.valueOf(versionCode >= 1);
                    }
                    LoggerImpl.global().warn(Base64Decryptor.decodeString(new byte[]{}, 30));
                    return false;
                } catch (Throwable e) {
                    LoggerImpl.global().error(1, StringDecoder.decryptString(new byte[]{}, 101), e, new Object[]{targetPackage});
                    return false;
                }
            }
        };
        this.delegate = oaidApi;
    }

    public final String getSignatureHash(Context context) {
        Signature[] signatures;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, needed for packageInfo.signatures to be
            // filled.
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), 64);
            signatures = packageInfo != null ? packageInfo.signatures : null;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, Base64Decryptor.decodeString(new byte[]{}, 64), e, new Object[0]);
            signatures = null;
        }
        if (signatures == null || signatures.length <= 0) {
            return null;
        }
        // Only the first signature is hashed; an app signed with several certificates is
        // identified by that one alone.
        byte[] signatureBytes = signatures[0].toByteArray();
        try {
            MessageDigest digestInstance = MessageDigest.getInstance(StringDecoder.decryptString(new byte[]{}, 3));
            if (digestInstance != null) {
                byte[] digest = digestInstance.digest(signatureBytes);
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing 0x100 forces three hex digits so the substring keeps a leading zero:
                    // byte 0x0A gives 0x10A, "10a", then "0a"; byte -1 masks to 0xff, gives "1ff",
                    // then "ff".
                    sb.append(Integer.toHexString(0x100 | (b & 0xff)).substring(1, 3));
                }
                return sb.toString();
            }
        } catch (Throwable e) {
            LoggerImpl.global().error(1, Base64Decryptor.decodeString(new byte[]{}, 73), e, new Object[0]);
        }
        return null;
    }

    @Override
    public OaidResult getOaid(@NonNull final Context context) {
        // When a delegate exists and the target package fails the version check, the whole lookup
        // is handed to the delegate.
        if (this.delegate != null && !this.versionCheck.get().booleanValue()) {
            return this.delegate.getOaid(context);
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decryptString(new byte[]{}, 199), StringDecoder.decryptString(new byte[]{}, 46)));
        intent.setAction(StringDecoder.decryptString(new byte[]{}, 42));
        final long startTime = System.currentTimeMillis();
        LoggerImpl.global().debug(StringDecoder.decryptString(new byte[]{}, 64), new Object[0]);
        String oaid = (String) new ServiceConnector(context, intent, new ServiceConnector.ServiceCallback<IMarkerFour, String>() {
            @Override
            public IMarkerFour asInterface(IBinder binder) {
                return IMarkerFour.Stub.asInterface(binder);
            }

            @Override
            public String query(IMarkerFour service) throws RemoteException {
                if (service != null) {
                    String signatureHash = ServiceOaid.this.getSignatureHash(context);
                    LoggerImpl.global().debug(LogMessageBuilder.concat(Base64Decryptor.decodeString(new byte[]{}, 174), signatureHash));
                    // Without a signature hash no transaction is sent and the query yields null.
                    if (!TextUtils.isEmpty(signatureHash)) {
                        LoggerImpl.global().debug(LogMessageBuilder.newBuilder(StringDecoder.decryptString(new byte[]{}, 74)).append(System.currentTimeMillis() - startTime).toString());
                        String packageName = context.getPackageName();
                        String extra = StringDecoder.decryptString(new byte[]{}, 54);
                        IMarkerFour.Stub.Proxy proxy = (IMarkerFour.Stub.Proxy) service;
                        // Raw binder transaction: package name, signature hash and extra argument
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            // The interface token must be written first so the remote side's
                            // interface check accepts the parcel; the three strings follow in a
                            // fixed order the receiving side must match.
                            data.writeInterfaceToken(StringDecoder.decryptString(new byte[]{}, 130));
                            data.writeString(packageName);
                            data.writeString(signatureHash);
                            data.writeString(extra);
                            // Transaction code 1 with flags 0 is a blocking two-way call;
                            // readException rethrows any exception the service reported before the
                            // reply string is read.
                            proxy.remote.transact(1, data, reply, 0);
                            reply.readException();
                            return reply.readString();
                        } finally {
                            // Both parcels are recycled even when transact or readException
                            // throws.
                            reply.recycle();
                            data.recycle();
                        }
                    }
                }
                return null;
            }
        }).connectAndGet();
        OaidResult oaidResult = new OaidResult();
        oaidResult.oaid = oaid;
        return oaidResult;
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        Boolean supported = this.versionCheck.get(context);
        LoggerImpl.global().debug(StringDecoder.decryptString(new byte[]{}, 113) + supported);
        // The delegate is asked only when the check fails; its answer then replaces this class's
        // own result.
        if (this.delegate != null && !supported.booleanValue()) {
            LoggerImpl.global().debug(LogMessageBuilder.newBuilder(StringDecoder.decryptString(new byte[]{}, 229)).append(this.delegate.support(context)).toString());
            return this.delegate.support(context);
        }
        return supported.booleanValue();
    }

    @Override
    public String getName() {
        // The name follows the same choice as getOaid, so it reports the source that lookup would
        // actually use.
        return (this.delegate == null || this.versionCheck.get().booleanValue()) ? Base64Decryptor.decodeString(new byte[]{}, 18) : this.delegate.getName();
    }
}
