/*
 * Connects the app's attribution callback interface to the SolarEngine analytics SDK by passing
 * the finish listener directly to its attribution-result hook.
 */
package ooO0OoO.oo0o0Oo0.attribution.listener;

import com.razerdp.annotations.modules.ServiceImpl;
import com.evtelin.solar.SolarEngineAnalytics;

import app.ads.api.AttributionCallback;
import app.ads.callback.FinishCallback;

/**
 * 归因监听
 */
@ServiceImpl
public class AttributionListenerImpl implements AttributionCallback {

    @Override
    public void setResultListener(FinishCallback listener) {
        SolarEngineAnalytics.setSolarAttributionResultListener(listener);
    }
}
