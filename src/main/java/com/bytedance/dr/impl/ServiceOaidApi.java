/*
 * Obtains an advertising identifier, a limit-tracking flag and a version number, first from global
 * system settings and otherwise from a bound vendor service. support must run first, because it
 * picks servicePackage from the installed packages. getOaid binds only when that field is
 * non-empty, passing the intent and an OaidServiceCallback to ServiceConnector. The static
 * isSupported answers separately through the shared supportChecker, which checks three packages
 * and touches no instance state.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.OO.oO.o.OoO;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LazyCheck;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;

import app.crypto.oOoo0O00;

public final class ServiceOaidApi implements OaidApi {

    public static final LazyCheck<Boolean> supportChecker = new LazyCheck<Boolean>() {

        @Override
        public Boolean compute(Object[] args) {
            Context context = (Context) args[0];
            return PackageUtils.isInstalled(context, oOoo0O00.oOoo0O00(new byte[]{}, 252)) ||
                    PackageUtils.isInstalled(context, oOoo0O00.oOoo0O00(new byte[]{}, 171))
                    || PackageUtils.isInstalled(context, oOoo0O00.oOoo0O00(new byte[]{}, 149));
        }
    };

    /**
     * Set only by support, so it stays null until then, which makes getOaid skip the service bind.
     */
    public String servicePackage;

    @Override
    @Nullable
    @WorkerThread
    public OaidApi.OaidResult getOaid(@NonNull Context context) {
        VersionedOaidResult result = new VersionedOaidResult();

        try {
            String oaid = Settings.Global.getString(context.getContentResolver(), OoO.oOoo0O00(new byte[]{}, 141));
            String limitTracking = Settings.Global.getString(context.getContentResolver(), oOoo0O00.oOoo0O00(new byte[]{}, 223));
            // Settings win whenever the identifier is non-empty. parseBoolean gives true only for
            // the text true in any letter case, so a missing flag reads as false.
            if (!TextUtils.isEmpty(oaid)) {
                result.oaid = oaid;
                result.limitTracking = Boolean.parseBoolean(limitTracking);
                // fixed version value when the id comes from the system settings
                result.versionCode = 202003021704L;
                return result;
            }
        } catch (Throwable t) {
            LoggerImpl.global().error(1, OoO.oOoo0O00(new byte[]{}, 252), t, new Object[0]);
        }

        Pair<String, Boolean> pair = null;
        if (!TextUtils.isEmpty(servicePackage)) {
            Intent intent = new Intent(OoO.oOoo0O00(new byte[]{}, 64)).setPackage(servicePackage);

            pair = new ServiceConnector<>(context, intent, new OaidServiceCallback(this)).connectAndGet();
        }
        // A null pair, from an empty servicePackage or a connector that returned null, leaves oaid
        // and limitTracking as initialised and versionCode at 0.
        if (pair != null) {
            result.oaid = pair.first;
            result.limitTracking = pair.second;
            int version = 0;
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, servicePackage, 0);
                if (packageInfo != null) {
                    // Records the installed package's versionCode; a missing package or a lookup
                    // error keeps 0.
                    version = packageInfo.versionCode;
                }
            } catch (Throwable t) {
                LoggerImpl.global().error(1, oOoo0O00.oOoo0O00(new byte[]{}, 95), t, new Object[0]);
            }
            result.versionCode = version;
        }
        // A result object is returned on every path, even when no identifier was found.
        return result;
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }

        if (PackageUtils.isInstalled(context, OoO.oOoo0O00(new byte[]{}, 174))) {
            // Each branch stores a package name for getOaid. The checks run in this order, and the
            // first installed match wins.
            servicePackage = oOoo0O00.oOoo0O00(new byte[]{}, 49);
        } else if (PackageUtils.isInstalled(context, OoO.oOoo0O00(new byte[]{}, 190))) {
            servicePackage = oOoo0O00.oOoo0O00(new byte[]{}, 58);
        } else {
            // The last candidate is stored before its install check, so servicePackage is set even
            // when this returns false.
            return PackageUtils.isInstalled(context, servicePackage = oOoo0O00.oOoo0O00(new byte[]{}, 135));
        }
        return true;
    }

    public static boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        return supportChecker.get(context);
    }

    @Override
    public String getName() {
        return OoO.oOoo0O00(new byte[]{}, 159);
    }

    /**
     * Adds the version of the source: the fixed settings value, the service package's versionCode,
     * or 0 when neither applied.
     */
    public static class VersionedOaidResult extends OaidApi.OaidResult {
        public long versionCode = 0;
    }
}
