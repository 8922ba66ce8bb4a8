// Stand-in for the Pangle SDK's com.ss.android.ad.loader.model.LoaderModel (the SDK is not in this build): only the members its callers use.
package com.ss.android.ad.loader.model;

public class LoaderModel {
    public LoaderModel() {
    }
}
