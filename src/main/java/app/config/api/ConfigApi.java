package app.config.api;

import java.util.List;

import kotlinx.coroutines.Deferred;

import oOO0OOo.oo00000o.o00ooO0O;
import oOO0OOo.oo00000o.oOOo000o_2;

import app.model.message.ApiResponse;
import app.model.message.Message2;
import app.config2.DelayConfig;
import app.config2.RemoteConfig;
import app.config2.RemoteConfig2;
import app.config2.TrackingEvent;

/**
 * Each call sends its payload as one string named value and returns a Deferred that must be
 * awaited for the response.
 */
public interface ConfigApi {

    @oOOo000o_2("getAppVersions/V2")
    Deferred<ApiResponse<List<Message2>>> getAppVersions(@o00ooO0O("value") String value);

    /**
     * The version suffix is part of the path, so changing it calls a different endpoint.
     */
    @oOOo000o_2("appCfg/v39")
    Deferred<ApiResponse<RemoteConfig>> getAppConfig(@o00ooO0O("value") String value);

    @oOOo000o_2("dsrCtr/v2")
    Deferred<ApiResponse<DelayConfig>> getDelayConfig(@o00ooO0O("value") String value);

    @oOOo000o_2("advanceCfg/V8")
    Deferred<ApiResponse<RemoteConfig2>> getAdvanceConfig(@o00ooO0O("value") String value);

    @oOOo000o_2("/atActive/V2")
    Deferred<ApiResponse<TrackingEvent>> getActiveAd(@o00ooO0O("value") String value);

    @oOOo000o_2("eventUp/v1")
    Deferred<ApiResponse<Object>> postEvent(@o00ooO0O("value") String eventJson);
}
