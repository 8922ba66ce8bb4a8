package app.http;

/** Callbacks of the HTTP client's asynchronous requests. */
public interface AdListener {

    /** Told the response (code, message and body) of an asynchronous request, or its failure. */
    interface HttpCallback {
        void onResponse(HttpResponse response);
    }
}
