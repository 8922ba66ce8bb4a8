// Stand-in for the Pangle download library's app-link (deep link) handler: only the members the tree calls; opens nothing.
package com.ss.android.downloadlib;

import android.content.Context;
import android.net.Uri;

import com.ss.android.download.api.config.DeepLinkCallback;
import com.ss.android.download.api.model.DownloadController;
import com.ss.android.download.api.model.DownloadEventConfig;
import com.ss.android.download.api.model.DownloadModel;

public class AppLinkHandler {
    public AppLinkHandler() {
    }
    public boolean openUri(Context context, Uri uri, DownloadModel model, DownloadController controller,
            DownloadEventConfig config) {
        return false;
    }
    public boolean openUriWithCallback(Context context, Uri uri, DownloadModel model, DownloadController controller,
            DownloadEventConfig config, DeepLinkCallback callback) {
        return false;
    }
}
