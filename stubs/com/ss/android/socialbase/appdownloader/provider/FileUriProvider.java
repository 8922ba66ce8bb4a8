// Stand-in for the Pangle SDK's com.ss.android.socialbase.appdownloader.provider.FileUriProvider (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.appdownloader.provider;

public class FileUriProvider {
    public FileUriProvider() {
    }
    public android.net.Uri getUri(int a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
}
