/*
 * Keeps one process-wide manager that holds widget event listeners and asks the home screen to pin
 * a widget. init must run first, because it stores the application context behind the context
 * property and calls AppLauncher's startService, and only the first call does this.
 * requestPinWidgetWithIntent returns false if the provider already has a placed instance, pinning
 * is unsupported, or the device is below Android O. Otherwise it sends a pin request carrying the
 * widget's RemoteViews and an optional PendingIntent built with a fresh request code.
 * ListenerDispatcher shares the manager's listener list and forwards each event to every listener
 * before logging it.
 */
package app.widget.pin

import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.logging2.Logger2
import app.launch.AppLauncher
import app.widget.provider.WidgetProvider
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 小组件管理器
 */
class PinWidgetManager {

    companion object {
        private val logTag = StringDecoder.decryptString(byteArrayOf(), 98)
        private val instance = PinWidgetManager()

        @JvmStatic
        fun getInstance(): PinWidgetManager = instance
    }

    /**
     * The first nextRequestCode call returns 10086 and the next returns 10087, so each
     * PendingIntent built here gets a different request code.
     */
    private var requestCode = 10086

    // 监听器集合
    private val listeners = mutableListOf<WidgetEventListener>()

    // 分发器
    val dispatcher = ListenerDispatcher()

    // 应用上下文
    private var appContext: Context? = null

    // 初始化标记
    private val initialized = AtomicBoolean(false)

    /**
     * Throws a NullPointerException if read before init has stored a context.
     */
    val context: Context
        get() = appContext!!

    /**
     * 初始化（重复调用时只记录警告）
     */
    fun init(context: Context) {
        // compareAndSet lets only the first caller through, so later calls log a warning and keep
        // the context and service from the first call.
        if (!initialized.compareAndSet(false, true)) {
            Logger2.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 202),
                StringDecoder.decryptString(byteArrayOf(), 119)
            )
            return
        }

        // The application-level context is stored rather than the one passed in, but startService
        // below still receives the original argument.
        appContext = if (context is Application) {
            context
        } else {
            context.applicationContext
        }

        AppLauncher.getInstance().startService(context)
    }

    /**
     * 添加监听器
     */
    fun addListener(listener: WidgetEventListener) {
        listeners.add(listener)
    }

    /**
     * 移除监听器
     */
    fun removeListener(listener: WidgetEventListener) {
        listeners.remove(listener)
    }

    /**
     * 生成唯一请求码
     */
    fun nextRequestCode(): Int = requestCode++

    /**
     * 申请小组件（不带Intent）
     */
    fun requestPinWidget(
        context: Context,
        widget: WidgetProvider
    ): Boolean {
        // With no intent, no PendingIntent is attached to the pin request.
        return requestPinWidgetWithIntent(context, widget, null)
    }

    /**
     * 申请小组件（带Intent）
     */
    fun requestPinWidgetWithIntent(
        context: Context,
        widget: WidgetProvider,
        intent: Intent?
    ): Boolean {
        // Any exception thrown inside, for example by getAppWidgetIds or buildRemoteViews, is
        // caught by getOrElse, logged with its message, and turned into false.
        return runCatching {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val provider = ComponentName(context, widget::class.java)
            val widgetIds = appWidgetManager.getAppWidgetIds(provider)

            // The provider is identified by the widget's runtime class, so any existing instance
            // of that class counts, and listeners are told it was added even though no request is
            // made.
            if (widgetIds.isNotEmpty()) {
                listeners.forEach { it.onWidgetAdded(widget.getName()) }
                Logger2.logErrorMessage(
                    StringDecoder.decryptString(byteArrayOf(), 7),
                    Base64Decryptor.decodeString(byteArrayOf(), 26)
                )
                return@runCatching false
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!appWidgetManager.isRequestPinAppWidgetSupported) {
                    Logger2.logErrorMessage(
                        Base64Decryptor.decodeString(byteArrayOf(), 77),
                        Base64Decryptor.decodeString(byteArrayOf(), 176)
                    )
                    return@runCatching false
                }

                // The bundle carries the widget's RemoteViews under a string key as the extras of
                // the pin request.
                val extras = Bundle().apply {
                    putParcelable(
                        Base64Decryptor.decodeString(byteArrayOf(), 246), widget.buildRemoteViews(context)
                    )
                }

                context.packageManager

                // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions, and
                // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent.
                val pendingIntent = intent?.let {
                    PendingIntent.getActivity(
                        context, nextRequestCode(), it,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

                val requested = appWidgetManager.requestPinAppWidget(
                    provider, extras, pendingIntent
                )

                Logger2.logVerbose(
                    StringDecoder.decryptString(byteArrayOf(), 87),
                    Base64Decryptor.decodeString(byteArrayOf(), 253) + "$requested"
                )
                // true is returned once the request has been sent, whatever requestPinAppWidget
                // reported; that result is only logged.
                return@runCatching true
            }
            // Reached only below Android O, where pin requests cannot be made.
            false
        }.getOrElse { throwable ->
            Logger2.logErrorMessage(
                Base64Decryptor.decodeString(byteArrayOf(), 46),
                StringDecoder.decryptString(byteArrayOf(), 120) + throwable.message + "]"
            )
            false
        }
    }

    /**
     * 小组件事件监听器
     */
    interface WidgetEventListener {
        fun onWidgetAdded(widgetId: String)
        fun onWidgetUpdated(widgetId: String)
        fun onWidgetRemoved(widgetId: String)
        fun onWidgetError(errorMessage: String)
    }

    /**
     * 分发器实现
     */
    open inner class ListenerDispatcher : WidgetEventListener {
        override fun onWidgetAdded(widgetId: String) {
            listeners.forEach { it.onWidgetAdded(widgetId) }
            Logger2.logVerbose(
                StringDecoder.decryptString(byteArrayOf(), 185),
                Base64Decryptor.decodeString(byteArrayOf(), 38) + "$widgetId]"
            )
        }

        override fun onWidgetUpdated(widgetId: String) {
            listeners.forEach { it.onWidgetUpdated(widgetId) }
            Logger2.logVerbose(
                StringDecoder.decryptString(byteArrayOf(), 93),
                Base64Decryptor.decodeString(byteArrayOf(), 231) + "$widgetId]"
            )
        }

        override fun onWidgetRemoved(widgetId: String) {
            listeners.forEach { it.onWidgetRemoved(widgetId) }
            Logger2.logVerbose(
                StringDecoder.decryptString(byteArrayOf(), 143),
                StringDecoder.decryptString(byteArrayOf(), 221) + "$widgetId]"
            )
        }

        override fun onWidgetError(errorMessage: String) {
            listeners.forEach { it.onWidgetError(errorMessage) }
            Logger2.logVerbose(
                StringDecoder.decryptString(byteArrayOf(), 173),
                Base64Decryptor.decodeString(byteArrayOf(), 1) + "$errorMessage]"
            )
        }
    }
}
