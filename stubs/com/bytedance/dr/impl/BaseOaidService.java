// Stand-in for the Pangle SDK's com.bytedance.dr.impl.BaseOaidService (the SDK is not in this build): an OAID source that
// asks a bound service (intent and callback from the subclass) for the id.
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;

public abstract class BaseOaidService<T> implements OaidApi {
    public final String packageName;
    public Context context;

    public BaseOaidService(String packageName) {
        this.packageName = packageName;
    }

    public abstract ServiceConnector.ServiceCallback<T, String> createCallback();

    public abstract Intent buildIntent(Context context);

    @Override
    public OaidResult getOaid(Context context) {
        this.context = context;
        OaidResult result = new OaidResult();
        result.oaid = new ServiceConnector<>(context, buildIntent(context), createCallback()).connectAndGet();
        return result;
    }

    @Override
    public boolean support(Context context) {
        return context != null && PackageUtils.isInstalled(context, packageName);
    }
}
