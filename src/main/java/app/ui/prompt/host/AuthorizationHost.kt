/*
 * Routes authorization and status-code queries from a host screen to the handler of the
 * ServiceHolder held in the session registry, and grants access directly when the feature check or
 * session config does not require that handler. Only hostActivity must be implemented. queryCode
 * and currentCode use it to reach the handler, and syncState copies the host's tag and fragments
 * into GlobalState.
 */
package app.ui.prompt.host

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.strings.codec.runtime.StringDecoder
import app.open.core.state.GlobalState
import app.config.api.response.SessionRepository
import app.crypto.Base64Decryptor
import app.dialog.rx.CachedViewFragment
import app.intent.dispatch.ServiceHolder
import app.model.Callback2
import app.permission.flow.PermissionGate
import app.root.check.RootDetector
import app.startup.base.AppContextHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 授权宿主接口
 *
 * 除 [hostActivity] 外，其余方法均带默认实现。
 */
interface AuthorizationHost {

    /** 启动授权流程：功能开启且配置启用时交由服务处理器处理，否则直接放行 */
    fun launch(context: FragmentActivity, callback: Callback2<Boolean>) {
        // When the detector reports not enabled, the callback receives true at once and the
        // session config is never read.
        if (!RootDetector.isEnabled()) {
            callback.accept(true)
            return
        }
        val config = SessionRepository.getInstance().getConfig()
        if (config != null && config.isEnabled()) {
            // The safe cast yields null when the registry's initializer is not a ServiceHolder,
            // and then this method does not invoke the callback at all.
            val holder = AppContextHolder.SessionRegistry.getHolder().getInitializer() as? ServiceHolder
            holder?.getHandler()?.launch(context, callback)
        } else {
            callback.accept(true)
        }
    }

    /** 查询状态码；不可用时回调 -1，结果为 0 时延迟 2 秒再回调 */
    fun queryCode(callback: Callback2<Int>) {
        if (!RootDetector.isAvailable()) {
            PermissionGate.instance.getPreferences().report(StringDecoder.decryptString(byteArrayOf(), 142))
            callback.accept(-1)
            return
        }
        val config = SessionRepository.getInstance().getConfig()
        // The callback gets -1 unless the channel, read through a possibly null config, equals the
        // decoded value.
        if (config?.getChannel() != Base64Decryptor.decode(byteArrayOf(), 17)) {
            PermissionGate.instance.getPreferences().report(StringDecoder.decryptString(byteArrayOf(), 40))
            callback.accept(-1)
            return
        }
        // This stays -1 when no ServiceHolder is registered, so that case reaches the callback
        // immediately as -1.
        var code = -1
        val holder = AppContextHolder.SessionRegistry.getHolder().getInitializer() as? ServiceHolder
        if (holder != null) {
            code = holder.getHandler().queryCode(hostActivity(), null)
        }
        if (code == 0) {
            // The delay runs in the activity's lifecycleScope, so if the activity is destroyed
            // within the 2000 ms the callback never fires. Any nonzero code, such as -1, is
            // delivered synchronously instead.
            hostActivity().lifecycleScope.launch {
                delay(2000L)
                callback.accept(code)
            }
        } else {
            callback.accept(code)
        }
    }

    /** 返回宿主 Activity */
    fun hostActivity(): FragmentActivity

    /** 宿主标签 */
    fun hostTag(): String? = null

    /** 首选 Fragment */
    fun findFragment(): CachedViewFragment? = null

    /** 已缓存的 Fragment */
    fun cachedFragment(): CachedViewFragment? = null

    /** 流程计时回调 */
    fun recordTiming(startMs: Long, endMs: Long) {}

    /** 委托 [legacyPermissions] */
    @Deprecated("feature/ovstore_v1.0.8.2分支开始弃用")
    fun requiredPermissions(): Array<String> = legacyPermissions()

    @Deprecated("feature/ovstore_v1.0.8.2分支开始弃用")
    fun legacyPermissions(): Array<String> = emptyArray()

    /** 默认直接放行 */
    fun requestAccess(callback: Callback2<Boolean>) = callback.accept(true)

    /** 默认直接放行 */
    fun ensureAccess(callback: Callback2<Boolean>) = callback.accept(true)

    /** 默认直接放行 */
    fun requestFlag(callback: Callback2<Boolean>) = callback.accept(true)

    fun currentCode(): Int {
        PermissionGate.instance.getPreferences().record(StringDecoder.decryptString(byteArrayOf(), 134))
        // This uses the same lookup as queryCode, but it returns -1 directly for a
        // non-ServiceHolder initializer and adds no delay for 0.
        return AppContextHolder.SessionRegistry.getHolder().getInitializer().let { if (it is ServiceHolder) it.getHandler().currentCode(hostActivity(), null) else -1 }
    }

    /**
     * 同步当前状态到 [GlobalState]
     *
     * 将宿主提供的标签与 Fragment 信息推送至 [GlobalState]。
     */
    fun syncState() {
        // All three setters run on every call, so a host keeping the defaults writes null for the
        // tag and both fragments.
        GlobalState.setChannelName(hostTag())
        GlobalState.setCachedFragment(cachedFragment())
        GlobalState.setPrimaryFragment(findFragment())
    }
}
