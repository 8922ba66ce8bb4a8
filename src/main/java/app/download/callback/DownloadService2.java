/*
 * Retrofit service that sends a GET to a full URL and emits the ResponseBody through an RxJava
 * Observable; @Streaming keeps the body from being buffered into memory.
 */
package app.download.callback;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Streaming;
import retrofit2.http.GET;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface DownloadService2 {

    @Streaming
    @GET
    Observable<ResponseBody> fetchBody(@Url String url);
}
