/*
 * Declares Retrofit GET endpoints; each sends one string as the "value" query parameter and
 * returns a Deferred that completes with an ApiResponse wrapping that endpoint's model type.
 */
package app.config.api;

import java.util.List;

import kotlinx.coroutines.Deferred;

import retrofit2.http.Query;
import retrofit2.http.GET;

import app.model.message.ApiResponse;
import app.model.message.Message2;
import app.config2.DelayConfig;
import app.config2.RemoteConfig;
import app.config2.RemoteConfig2;
import app.config2.TrackingEvent;

public interface ConfigApi {

    @GET("getAppVersions/V2")
    Deferred<ApiResponse<List<Message2>>> getAppVersions(@Query("value") String value);

    @GET("appCfg/v39")
    Deferred<ApiResponse<RemoteConfig>> getAppConfig(@Query("value") String value);

    @GET("dsrCtr/v2")
    Deferred<ApiResponse<DelayConfig>> getDelayConfig(@Query("value") String value);

    @GET("advanceCfg/V8")
    Deferred<ApiResponse<RemoteConfig2>> getAdvanceConfig(@Query("value") String value);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL.
     */
    @GET("/atActive/V2")
    Deferred<ApiResponse<TrackingEvent>> getActiveAd(@Query("value") String value);

    /**
     * Despite the name, this is a GET request, so the event JSON travels in the query string
     * rather than in a body.
     */
    @GET("eventUp/v1")
    Deferred<ApiResponse<Object>> postEvent(@Query("value") String eventJson);
}
