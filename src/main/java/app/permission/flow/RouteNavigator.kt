/*
 * Top-level helpers that open ARouter destinations. Each wrapper picks a route from a decoded
 * string and passes the caller's path along as a string extra. The work is done by
 * navigateWithParam or navigateWithParamCallback. The callback variants let the caller change the
 * Postcard before navigation starts.
 */
package app.permission.flow

import android.content.Context
import app.crypto.Base64Decryptor
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter
import com.alibaba.android.arouter.facade.Postcard
import com.strings.codec.runtime.StringDecoder

/**
 * The caller's path is not the route here. A decoded string chooses the destination, and path is
 * sent as the extra's value.
 */
fun navigate(context: Context, path: String) {
    navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 183), path)
}

fun navigateWithCallback(
    context: Context,
    path: String,
    callback: (Postcard) -> Unit,
) {
    navigateWithParamCallback(context, Base64Decryptor.decode(byteArrayOf(), 185), path, callback)
}

fun startWithCallback(
    context: Context,
    path: String,
    callback: (Postcard) -> Unit,
) {
    navigateWithParamCallback(context, StringDecoder.decode(byteArrayOf(), 72), path, callback)
}

fun openPage(context: Context, path: String) {
    navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 10), path)
}

fun openRoute(context: Context, path: String) {
    navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 155), path)
}

fun navigateWithParam(
    context: Context,
    key: String,
    value: String,
) {
    // The extra's name is decoded on each call. Its value is whatever the wrapper passed as value.
    ArouterRouter.getInstance()
        .build(key)
        .withString(Base64Decryptor.decode(byteArrayOf(), 251), value)
        .navigation(context)
}

fun navigateWithParamCallback(
    context: Context,
    key: String,
    value: String,
    callback: (Postcard) -> Unit,
) {
    val postcard = ArouterRouter.getInstance()
        .build(key)
        .withString(Base64Decryptor.decode(byteArrayOf(), 70), value)
    // The callback runs before navigation, so any extras or flags it sets on the postcard are in
    // place when the route opens.
    callback.invoke(postcard)
    postcard.navigation(context)
}

fun launchWithCallback(
    context: Context,
    path: String,
    callback: (Postcard) -> Unit,
) {
    navigateWithParamCallback(context, Base64Decryptor.decode(byteArrayOf(), 234), path, callback)
}
