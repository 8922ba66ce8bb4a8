/*
 * Builds and caches OkHttp clients and turns Retrofit service interfaces into implementations
 * backed by them. getClient keeps one lazily built client for each combination of its two flags in
 * clientPool. createService tidies the endpoint, passes the Gson converter and RxJava3 call
 * adapter through the optional RequestTransformer, and attaches the matching client. Every client
 * shares the single headerInterceptor, whose value setHeaderSuffix can change at any time. init
 * must run before the first getClient call, because building a client reads the cache directory
 * from the stored context.
 */
package ooO0OoO.oOO0OOo.o0Oo00o.oOoo0O00.ooO0Oo0O.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.logging2.Logger2;
import app.sdk.core.common.base.network.logging.AppContextHolder;
import app.sdk.core.common.base.network.logging.AppLog2;
import app.sdk.core.common.base.network.logging.GroupList;
import app.sdk.core.common.base.util.NetworkUtils;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public final class ApiClient {

    /**
     * Read only while a client is being built, so changing it leaves clients already in clientPool
     * as they were.
     */
    public static boolean debugLogging;

    /**
     * Lets callers wrap or replace the converter and call-adapter factories that createService
     * installs on every Retrofit builder.
     */
    public interface RequestTransformer {
        Converter.Factory adaptBaseRequest(Converter.Factory requestBuilder);

        CallAdapter.Factory adaptCallRequest(CallAdapter.Factory call);
    }

    /**
     * configureClient runs once per pooled client, before the timeouts and, when followRedirects
     * is false, the redirect switches are applied, so those later settings replace anything it
     * sets for them. configureService runs on every createService call after base URL, factories
     * and client are set, so it can override any of them.
     */
    public interface ClientConfigurer {
        void configureClient(OkHttpClient.Builder builder);

        void configureService(Class<?> serviceClass, Retrofit.Builder builder);
    }

    public static final int MAX_RETRIES = 12;

    /**
     * Fallback used by createService when no transformer has been set; both factories pass through
     * untouched.
     */
    private static final RequestTransformer IDENTITY_TRANSFORMER = new RequestTransformer() {
        @Override
        public Converter.Factory adaptBaseRequest(Converter.Factory requestBuilder) {
            return requestBuilder;
        }

        @Override
        public CallAdapter.Factory adaptCallRequest(CallAdapter.Factory call) {
            return call;
        }
    };

    /**
     * One slot per result of clientIndex; a slot stays null until the first getClient call for its
     * flag pair, and later configurer or logging changes never reach a filled slot.
     */
    private static OkHttpClient[] clientPool = new OkHttpClient[4];
    private static ClientConfigurer clientConfigurer;
    private static RequestTransformer requestTransformer;
    /**
     * Set only by the first init call; later calls keep the first application context.
     */
    private static Context appContext;

    private ApiClient() {
    }

    // Without a network connection, responses get an extra header carrying a 28-day duration.
    private static final Interceptor offlineResponseInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());

            // The response has already been fetched here, so the network check decides only
            // whether it is rewritten, not whether the request is sent.
            if (NetworkUtils.isNetworkAvailable(getAppContext()))
                return originalResponse;

            // 28 days is 2,419,200 seconds, appended as digits after the second decoded string.
            long seconds = TimeUnit.DAYS.toSeconds(28);
            return originalResponse.newBuilder()
                    .header(Base64Decryptor.decodeString(new byte[]{}, 9),
                            Base64Decryptor.decodeString(new byte[]{}, 24)
                                    + seconds).build();
        }
    };

    /**
     * Stores the application context rather than the one passed in, so an activity given here is
     * not the one kept.
     */
    public static void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void setClientConfigurer(ClientConfigurer configurer) {
        clientConfigurer = configurer;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setRequestTransformer(RequestTransformer transformer) {
        requestTransformer = transformer;
    }

    /**
     * Returns the pooled client for the flag pair, building it on first use; for example (false,
     * true) maps to slot 3 and is built once with the offline interceptor and redirects turned
     * off.
     */
    public static OkHttpClient getClient(boolean followRedirects, boolean withOfflineInterceptor) {
        int index = clientIndex(followRedirects, withOfflineInterceptor);
        OkHttpClient client = clientPool[index];
        if (client == null) {
            // Always connect directly, ignoring any system proxy.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .proxySelector(new ProxySelector() {
                        @Override
                        public List<Proxy> select(URI uri) {
                            return Collections.singletonList(Proxy.NO_PROXY);
                        }

                        @Override
                        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                        }
                    });

            // Added before the offline, configurer and logging interceptors, so every later
            // interceptor sees the request with the extra header already set.
            builder.addInterceptor(headerInterceptor);
            if (withOfflineInterceptor) {
                builder.addInterceptor(offlineResponseInterceptor);
            }

            File cacheDir = new File(getAppContext().getCacheDir(),
                    StringDecoder.decryptString(new byte[]{}, 208));
            // 1024 * 1024 * 10 is 10,485,760 bytes, the cache size limit.
            builder.cache(new Cache(cacheDir, 1024 * 1024 * 10));

            if (clientConfigurer != null) {
                clientConfigurer.configureClient(builder);
            }

            if (debugLogging) {
                Logger2.logWarningMessage(StringDecoder.decryptString(new byte[]{}, 225));
                builder.addInterceptor(new GroupList.LogInterceptorBuilder()
                                .setLoggable(true)
                                .setLevel(AppContextHolder.lastUpdateTime)
                                .setPriority(4)
                                .setLogger(new AppLog2())
                                .setRequestTag(StringDecoder.decryptString(new byte[]{}, 110))
                                .setResponseTag(StringDecoder.decryptString(new byte[]{}, 249))
                                        .addHeader(StringDecoder.decryptString(new byte[]{}, 217),
                                                StringDecoder.decryptString(new byte[]{}, 83))
                                .build()
                );
            } else {
                Logger2.logWarningMessage(Base64Decryptor.decodeString(new byte[]{}, 121));
            }

            // Redirect following is left at OkHttp's default unless this flag is false.
            if (!followRedirects) {
                builder.followRedirects(false);
                builder.followSslRedirects(false);
            }

            builder.connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);

            // Storing the client lets later calls with the same flags reuse it and its cache.
            clientPool[index] = client = builder.build();
        }
        return client;
    }

    public static <S> S createService(Class<S> serviceClass, String endpoint, boolean followRedirects, boolean withOfflineInterceptor) {
        // A null endpoint becomes empty; a non-empty one not ending in '/' is rebuilt through
        // appendDecoded, and an empty one is passed to baseUrl unchanged.
        if (endpoint == null) {
            endpoint = "";
        } else if (endpoint.length() > 0 && endpoint.charAt(endpoint.length() - 1) != '/') {
            StringBuilder pathBuilder = StringBuilderHelper.builderOf(endpoint);
            endpoint = StringBuilderHelper.appendDecoded(new byte[]{47}, 152, pathBuilder);
        }
        // Read once into a local so both factories are wrapped by the same transformer.
        RequestTransformer transformer = requestTransformer;
        if (transformer == null) {
            transformer = IDENTITY_TRANSFORMER;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(endpoint);
        builder.addConverterFactory(transformer.adaptBaseRequest(GsonConverterFactory.create(O00O00OO.oOoo0O00.oOoo0O00.GsonHolder.get())));
        // The io() scheduler passed here is the one calls from the created service run on.
        builder.addCallAdapterFactory(transformer.adaptCallRequest(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())));
        builder.client(getClient(followRedirects, withOfflineInterceptor));
        if (clientConfigurer != null) {
            clientConfigurer.configureService(serviceClass, builder);
        }
        return builder
                .build()
                .create(serviceClass);
    }

    /**
     * Changes the header for every pooled client at once, since they share one interceptor.
     */
    public static void setHeaderSuffix(String suffix) {
        headerInterceptor.setHeaderSuffix(suffix);
    }

    /**
     * Adds one request header whose value is the fixed prefix plus an optional suffix, skipping
     * the header when that value is empty.
     */
    public static class HeaderInterceptor implements Interceptor {

        private String headerValue;
        private String prefix;

        private HeaderInterceptor(String prefix) {
            this.headerValue = this.prefix = prefix;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            String value;
            // Reading headerValue into a local once means the emptiness check and the header use
            // the same string even if setHeaderSuffix runs in between.
            if (!TextUtils.isEmpty(value = headerValue)) {
                Request.Builder builder = original.newBuilder();
                builder.header(Base64Decryptor.decodeString(new byte[]{}, 254),
                        value);
                // Carries the original method and body onto the rebuilt request.
                builder.method(original.method(), original.body());
                return chain.proceed(builder.build());
            }
            return chain.proceed(original);
        }

        // The header value is the fixed prefix, followed by the suffix when one is given.
        public synchronized void setHeaderSuffix(String suffix) {
            // A null or empty suffix restores the bare prefix; otherwise, for example, prefix "p"
            // and suffix "x" give "px".
            if (!TextUtils.isEmpty(suffix)) {
                this.headerValue = this.prefix + suffix;
            } else {
                this.headerValue = this.prefix;
            }
        }
    }

    private static final HeaderInterceptor headerInterceptor;

    static {
        // The prefix joins a decoded string, the device SDK level and one more decoded part, and
        // is fixed for the life of the class.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decryptString(new byte[]{}, 193));
        builder.append(Build.VERSION.SDK_INT);
        headerInterceptor = new HeaderInterceptor(StringBuilderHelper.appendDecoded(new byte[]{57}, 129, builder));
    }

    // Maps the two flags to a slot in clientPool.
    private static int clientIndex(boolean followRedirects, boolean withOfflineInterceptor) {
        // Traced: (true, false) gives 0, (true, true) 1, (false, false) 2, (false, true) 3, so
        // each of the four flag pairs owns its own slot.
        return followRedirects ? withOfflineInterceptor ? 1 : 0 : !withOfflineInterceptor ? 2 : 3;
    }

    public static final String PRESET_VALUE = Base64Decryptor.decodeString(new byte[]{}, 75);
}
