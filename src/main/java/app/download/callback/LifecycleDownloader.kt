/*
 * Runs a download through Retrofit and RxJava and ties its cancellation to a LifecycleOwner's
 * lifecycle. startDownload builds a fresh OkHttp client with a ProgressInterceptor, so reading the
 * body reports progress to the given listener. It fetches on the io scheduler and delivers errors
 * and completion on the main thread. Each subscription goes into disposables. On ON_DESTROY,
 * release cancels them, clears the restart flag, then calls onClose on the listener field and
 * clears it.
 */
package app.download.callback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.crypto.Base64Decryptor
import app.fragment.lifecycle.DelegatingLifecycleObserver
import app.fragment.lifecycle.Downloader
import com.strings.codec.runtime.StringDecoder
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [Downloader] implementation that observes the lifecycle of the [LifecycleOwner] and automatically releases resources when the lifecycle is destroyed.
 * 一个[Downloader]实现，用于观察[LifecycleOwner]的生命周期，并在生命周期结束时自动释放资源。
 * @property owner The [LifecycleOwner] to observe for lifecycle events.
 * 需要观察生命周期事件的[LifecycleOwner]。
 */
class LifecycleDownloader(val owner: LifecycleOwner) : Downloader {
    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so a
     * startDownload after release is cancelled as soon as it subscribes.
     */
    val disposables = CompositeDisposable()

    // 用于标记是否需要自动重新订阅
    var shouldResubscribe = AtomicBoolean(false)

    /**
     * Only release reads this field; startDownload reports to its own listener parameter, not to
     * this one.
     */
    var listener: DownloadListener2? = null

    init {
        owner.lifecycle.addObserver(DelegatingLifecycleObserver(this))
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 238)
        }
    }

    /**
     * Progress updates come from whichever thread reads the body, while onError and onComplete
     * come on the main thread through observeOn.
     */
    fun startDownload(url: String, listener: DownloadListener2) {
        val observer = object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                // Keeping the subscription here lets release cancel a download still in flight.
                disposables.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // 不在这里调用 observer.onSuccess()
            }

            override fun onError(e: Throwable) {
                listener.onFailed(e)
            }

            override fun onComplete() {
                // 下载完成后，检查是否需要重新订阅
                if (shouldResubscribe.get()) {
                    // This starts the whole request again with a new client, so CountingSource
                    // totals begin from zero again.
                    startDownload(url, listener) // 使用保存的URL和listener重新订阅
                } else {
                    listener.onSuccess(true)
                }
            }
        }

        // The connect timeout is short, while reads and writes get 300 seconds, which allows slow
        // transfers of large bodies.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            // 设置拦截器
            .addInterceptor(ProgressInterceptor(listener))

        val client = builder.build()

        // The base URL is fixed, so the url passed to fetchBody decides what is fetched.
        Retrofit.Builder()
            .client(client)
            .baseUrl(Base64Decryptor.decrypt(byteArrayOf(), 63))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DownloadService2::class.java)
            .fetchBody(url)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Called when the lifecycle state changes.
     * 当生命周期状态改变时调用。
     * @param source The [LifecycleOwner] whose state changed.
     * [LifecycleOwner]，其状态已改变。
     * @param event The [Lifecycle.Event] that occurred.
     * 发生的[Lifecycle.Event]。
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            release()
        }
    }

    /**
     * Releases resources and removes the lifecycle observer from the owner.
     * 释放资源并从所有者中删除生命周期观察者。
     */
    fun release() {
        disposables.dispose()
        // Cleared so a download that completes after release does not start again in onComplete.
        shouldResubscribe.set(false)
        owner.lifecycle.removeObserver(DelegatingLifecycleObserver(this))
        // The listener field is notified and then dropped, so it gets no further callbacks.
        listener?.onClose()
        listener = null
    }
}
