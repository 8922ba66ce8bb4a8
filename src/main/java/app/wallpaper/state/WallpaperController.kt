package app.wallpaper.state

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.async.support.AppScopes
import app.binding.services.ServiceRegistry
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import com.prisanex.engine.LiveWallpaperService
import FormatPackage.ParamBuilder.StringBuilderHelper
import app.config.flags.features.FeatureFlags
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

object WallpaperController {
    private var application: Application? = null
    private var wallpaperSet = MutableLiveData<Boolean>()
    private var wallpaperEnabled = MutableLiveData<Boolean>()
    private var checkState = MutableLiveData<Boolean>()
    private val initialized = AtomicBoolean(false)

    private val logger get() = Logger2.getLogger(Base64Decryptor.decodeString(byteArrayOf(), 218))

    // 简单的协程作用域，用于在当前模块内部处理异步逻辑
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun resetLiveData() {
        wallpaperSet = MutableLiveData()
        checkState = MutableLiveData()
    }

    fun isWallpaperActive(context: Context): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
        return wallpaperManager.wallpaperInfo?.packageName == context.packageName
    }

    fun startWallpaper(context: Context) {
        if (isWallpaperActive(context)) {
            logger.errorMessage(Base64Decryptor.decodeString(byteArrayOf(), 78))
            wallpaperSet.setValue(true)
            StringBuilderHelper.logEvent(
                byteArrayOf(), 
                0, 
                Base64Decryptor.decodeString(byteArrayOf(), 164), 
                StringDecoder.decryptString(byteArrayOf(), 183)
            )
            return
        }

        resetLiveData()

        val livePaperIntent = Intent(StringDecoder.decryptString(byteArrayOf(), 33)).apply {
            putExtra(
                Base64Decryptor.decodeString(byteArrayOf(), 135), 
                ComponentName(context.packageName, LiveWallpaperService::class.java.name)
            )
            if (context is Application) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        try {
            context.startActivity(livePaperIntent)
        } catch (e: Exception) {
            wallpaperSet.setValue(false)
            logger.warnMessage(StringDecoder.decryptString(byteArrayOf(), 13) + e.message)
        }

        // 等待状态回传
        scope.launch {
            val result = withTimeoutOrNull(5000) {
                checkState.asFlow()
                    .first()
                    .also { b -> 
                        logger.errorMessage(StringDecoder.decryptString(byteArrayOf(), 218) + b) 
                    }
            }
            if (result == null) {
                logger.errorMessage(Base64Decryptor.decodeString(byteArrayOf(), 147))
                wallpaperSet.postValue(false)
            }
        }
    }

    fun scheduleWallpaperCheck(context: Context) {
        val isWallpaper = isWallpaperActive(context)
        if (isWallpaper) {
            StringBuilderHelper.logEvent(
                byteArrayOf(), 
                253, 
                Base64Decryptor.decodeString(byteArrayOf(), 210), 
                StringDecoder.decryptString(byteArrayOf(), 213)
            )
        } else {
            StringBuilderHelper.logEventOther(
                byteArrayOf(), 
                14, 
                Base64Decryptor.decodeString(byteArrayOf(), 7), 
                StringDecoder.decryptString(byteArrayOf(), 133)
            )
        }
        logger.errorMessage("${Base64Decryptor.decodeString(byteArrayOf(), 208)}$isWallpaper]")
        MainScope().launch {
            wallpaperSet.value = isWallpaper
            checkState.value = false
            wallpaperEnabled.value = false
        }
    }

    fun reportWallpaperState(enabled: Boolean) {
        MainScope().launch {
            checkState.value = true
            wallpaperEnabled.value = enabled
        }
    }

    fun updateEnabledState(clear: Boolean, enabled: Boolean) {
        AppScopes.mainScope.launch {
            if (!clear) {
                wallpaperEnabled.value = false
            } else {
                wallpaperEnabled.value = enabled
            }
        }
    }

    fun isInitialized(): Boolean {
        return initialized.get()
    }

    fun init(context: Context) {
        if (initialized.compareAndSet(false, true)) {
            application = context as? Application ?: context.applicationContext as Application
        }
    }

    fun getContext(): Context = application!!

    val wallpaperSetLiveData: LiveData<Boolean> get() = wallpaperSet
    val checkStateLiveData: LiveData<Boolean> get() = checkState
    val wallpaperEnabledLiveData: LiveData<Boolean> get() = wallpaperEnabled

    fun applyWallpaper(context: Context) {
        if (!FeatureFlags.isEnabled()) {
            logger.errorMessage(StringDecoder.decryptString(byteArrayOf(), 189))
            return
        }

        if (isWallpaperActive(context)) {
            logger.errorMessage(Base64Decryptor.decodeString(byteArrayOf(), 238))
            return
        }

        logger.errorMessage(StringDecoder.decryptString(byteArrayOf(), 75))

        // 使用 ServiceRegistry 获取 IntentProvider
        ServiceRegistry.instance.getIntentProvider()?.openPage(
            context, 
            LiveWallpaperService::class.java.name
        )

        scope.launch {
            delay(5000)
            ServiceRegistry.instance.getIntentProvider()?.openPage(
                context, 
                LiveWallpaperService::class.java.name
            )
        }
    }
}
