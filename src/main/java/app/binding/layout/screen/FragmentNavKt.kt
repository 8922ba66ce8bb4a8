/*
 * Top-level helpers that start screens through Router and log what comes back. launchFragment,
 * navigateWithArgs and navigateWithBuilder share one pattern. Each builds a request from a decoded
 * route string and stores its arguments in the request's extras under decoded keys. It then runs
 * the caller's LoadRequest receiver lambda, when the function takes one, and calls start with a
 * callback that logs the result's defaultDelay through Logger2. openAppSettings skips Router and
 * fires a plain Intent, while findFragment starts a caller-given route and returns the fragment
 * its callback receives. No state is shared between calls, so the functions can be used in any
 * order.
 */
package app.binding.layout.screen

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.crypto.Base64Decryptor
import app.group.state.LoadRequest
import app.group.state.RouteRequest
import app.logging2.Logger2
import app.route.Router
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper

/**
 * 以"包名 + 解码后缀"作为Action，带解码得到的Category启动Activity
 *
 * @param context 上下文，用于启动Activity
 */
fun openAppSettings(
    context: Context
) {
    // The package name is the first part of the Intent action, and a decoded suffix is appended to
    // it on the next statement.
    val appPackage: String = context.getPackageName()

    // appendDecoded appends the decoded text to the builder that already holds the package name,
    // so the action reads as package name followed by that suffix.
    val intent =
        Intent(StringBuilderHelper.appendDecoded(byteArrayOf(), 76, StringBuilder().append(appPackage)))
    // Adding a category narrows matching: only an activity whose intent filter declares this
    // action and this category can receive the intent.
    intent.addCategory(StringDecoder.decryptString(byteArrayOf(), 182))

    // If no activity matches, the exception from startActivity is not caught here and reaches the
    // caller.
    context.startActivity(intent)
}

/**
 * 启动Fragment并传递参数的重载方法
 *
 * @param context 上下文，用于启动Activity
 * @param fragmentId Fragment的标识符或路由
 * @param title 可选的标题参数
 * @param backgroundColor 可选的背景颜色
 * @param contentColor 可选的内容颜色
 * @param configureExtras 可选的路由请求配置lambda
 */
fun launchFragment(
    context: Context,
    fragmentId: String,
    title: String = "",
    @ColorInt backgroundColor: Int? = null,
    @ColorInt contentColor: Int? = null,
    configureExtras: LoadRequest.() -> Unit = NoOpBuilderAction
) {
    // 创建路由请求
    val request = Router.buildRequest(Base64Decryptor.decodeString(byteArrayOf(), 215))

    // 添加Fragment标识符
    request.extras.putString(
        StringDecoder.decryptString(byteArrayOf(), 65),
        fragmentId
    )

    // 添加标题
    request.extras.putString(
        StringDecoder.decryptString(byteArrayOf(), 135),
        title
    )

    // 添加背景颜色
    request.extras.putSerializable(
        Base64Decryptor.decodeString(byteArrayOf(), 25),
        backgroundColor
    )

    // 添加内容颜色
    request.extras.putSerializable(
        Base64Decryptor.decodeString(byteArrayOf(), 62),
        contentColor
    )

    // 应用额外的配置
    request.configureExtras()

    // 启动Fragment
    request.start(
        context
    ) { result ->
        // 记录结果
        logResultError(result)
    }
}

/**
 * 记录路由结果的辅助函数
 */
private fun logResultError(result: RouteRequest) {
    // This runs each time launchFragment's start callback fires, and it builds the message by
    // concatenating a decoded prefix with the result's defaultDelay.
    Logger2.logNoticeLegacy(
        Base64Decryptor.decodeString(byteArrayOf(), 169),
        Base64Decryptor.decodeString(byteArrayOf(), 4) + result.defaultDelay
    )
}

/**
 * 记录结果信息的辅助函数
 */
private fun logResultInfo(result: RouteRequest) {
    // This is the result logger for navigateWithArgs, with the same message shape as the other
    // helpers but its own decoded strings.
    Logger2.logNoticeLegacy(
        StringDecoder.decryptString(byteArrayOf(), 46),
        Base64Decryptor.decodeString(byteArrayOf(), 42) + result.defaultDelay
    )
}

/**
 * 导航到指定路由
 *
 * @param context 上下文，用于启动Activity
 * @param route 要导航到的路由
 */
fun navigateWithArgs(context: Context, route: String) {
    // 创建路由请求
    val request = Router.buildRequest(Base64Decryptor.decodeString(byteArrayOf(), 253))

    // 添加路由信息
    request.extras.putString(StringDecoder.decryptString(byteArrayOf(), 3), route)

    // 启动导航
    request.start(context) { result ->
        // 记录结果信息
        logResultInfo(result)
    }
}

/**
 * 导航到指定路由的重载方法，支持额外配置
 *
 * @param context 上下文，用于启动Activity
 * @param route 要导航到的路由
 * @param configureExtras 可选的路由请求配置lambda
 */
fun navigateWithBuilder(
    context: Context,
    route: String,
    configureExtras: LoadRequest.() -> Unit = EmptyBuilderAction
) {
    // 创建路由请求
    val request = Router.buildRequest(Base64Decryptor.decodeString(byteArrayOf(), 145))

    // 添加路由信息
    request.extras.putString(StringDecoder.decryptString(byteArrayOf(), 54), route)

    // 应用额外的配置
    request.configureExtras()

    // 启动导航
    request.start(context) { result ->
        // 记录结果信息
        logDismissResult(result)
    }
}

/**
 * navigateWithBuilder is the only caller in this file, passing each result from its start
 * callback.
 */
private fun logDismissResult(result: RouteRequest) {
    Logger2.logNoticeLegacy(
        StringDecoder.decryptString(byteArrayOf(), 130),
        StringDecoder.decryptString(byteArrayOf(), 64) + result.defaultDelay
    )
}

/**
 * 查找指定路由对应的Fragment
 *
 * @param context 上下文，用于启动Activity
 * @param route 要查找的路由
 * @return 查找到的Fragment实例，如果查找失败则为null
 */
fun findFragment(context: Context, route: String): Fragment? {
    // This holds whatever the callback captures, and it stays null if the callback never runs or
    // if start throws.
    var result: Fragment? = null

    // Any Exception from building or starting the request is swallowed, so a failure shows up only
    // as a null return.
    try {
        // 创建路由请求
        Router.buildRequest(route).start(
            context
        ) { navResult ->
            // 获取Fragment实例
            result = navResult.fragment
        }
    } catch (e: Exception) {
        // 忽略异常
    }

    // The value is read as soon as start returns, so a fragment comes back only if start ran the
    // callback before returning; a later callback changes nothing for this caller.
    return result
}

/**
 * 将Context转换为LifecycleOwner（如果可能）
 *
 * @return 如果Context是FragmentActivity，则返回该实例；否则返回null
 */
fun Context.asLifecycleOwner(): LifecycleOwner? {
    // Only a FragmentActivity qualifies, so any other Context, such as the application context or
    // a wrapper around an activity, yields null.
    return if (this is FragmentActivity) {
        this
    } else {
        null
    }
}
