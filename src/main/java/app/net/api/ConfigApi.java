/*
 * Retrofit interface for two config endpoints, each taking one value query parameter and declared
 * in Kotlin suspend form through the trailing Continuation.
 */
package app.net.api;

import kotlin.coroutines.Continuation;

import app.ad.config.model.ApiResponse;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.GET;

public interface ConfigApi {
    @POST("/z/wzAwardConfig/tiwaiConfig")
    Object fetchTiwaiConfig(@Query("value") String str, Continuation<? super ApiResponse> continuation);

    @GET("z/wzAwardConfig/materialConfig")
    Object fetchMaterialConfig(@Query("value") String str, Continuation<? super ApiResponse> continuation);
}
