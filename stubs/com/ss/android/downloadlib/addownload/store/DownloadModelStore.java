// Stand-in for the Pangle SDK's com.ss.android.downloadlib.addownload.store.DownloadModelStore (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib.addownload.store;

import com.ss.android.ad.download.model.NativeDownloadModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadModelStore {
    private static final DownloadModelStore INSTANCE = new DownloadModelStore();
    private final Map<Long, NativeDownloadModel> models = new ConcurrentHashMap<>();
    public DownloadModelStore() {
    }
    public static com.ss.android.downloadlib.addownload.store.DownloadModelStore getInstance() {
        return INSTANCE;
    }
    public NativeDownloadModel getModel(long a0) {
        NativeDownloadModel model = models.get(a0);
        return model != null ? model : new NativeDownloadModel();
    }
}
