// Stand-in for the Pangle SDK's com.ss.android.download.api.config.DownloadUIFactory (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.config;

public interface DownloadUIFactory {
    android.app.Dialog showDialog(com.ss.android.download.api.entity.DialogInfo a0);
    void showToast(int a0, android.content.Context a1, com.ss.android.download.api.model.DownloadModel a2, java.lang.String a3, android.graphics.drawable.Drawable a4, int a5);
}
