// Stand-in for the Pangle SDK's com.ss.android.downloadlib.addownload.model.PackageModel (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib.addownload.model;

public class PackageModel {
    public PackageModel() {
    }
    public java.lang.Object getVersionName() {
        return null;
    }
}
