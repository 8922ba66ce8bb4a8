/*
 * Retrofit declaration of a GET attribution query taking app key, OS, device id, IMEI and OAID as
 * query parameters; the Continuation makes it a Kotlin suspend call yielding an AdPayload.
 */
package app.network.attribution;

import kotlin.coroutines.Continuation;

import app.widget.model.AdPayload;
import retrofit2.http.Query;
import retrofit2.http.GET;

/**
 * 归因查询 API。
 */
public interface AttributionApi {
    @GET("/tkio/attributionquery")
    Object queryAttribution(@Query("appkey") String appKey, @Query("os") String os, @Query("deviceid") String deviceId, @Query("imei") String imei, @Query("oaid") String oaid, Continuation<? super AdPayload> continuation);
}
