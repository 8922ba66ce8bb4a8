package app.ads.api;

import app.ads.callback.FinishCallback;

// The attribution service as ooO0OoO.oo0o0Oo0.attribution.listener.AttributionListenerImpl implements it.
public interface AttributionCallback {
    void setResultListener(FinishCallback listener);
}
