/*
 * Requests permissions from a Fragment host through PermissionRequester, suspending inside
 * ChannelSetupHelper.runAwait until the completion lambda runs.
 */
package app.confirm.prompt

import androidx.fragment.app.Fragment
import app.model.Callback2
import app.permission.flow.PermissionRequester
import com.strings.codec.runtime.StringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FragmentPermissionChecker(
    host: Fragment
) : PermissionGate<Fragment>(host) {

    override fun getPermissionName(): String = StringDecoder.decode(byteArrayOf(), 252)

    override suspend fun awaitPermission(): Result<Boolean> {
        val context = host()
        ChannelSetupHelper.runAwait(context) {
            // Resumes with true as soon as the completion lambda runs; the Boolean sent to the
            // callback object plays no part.
            suspendCancellableCoroutine<Boolean> { continuation ->
                PermissionRequester.instance.requestPermissions(
                    context,
                    NoOpPermissionCallback()
                ) { continuation.resume(true) }
            }
        }
        // Returns success(true) whatever runAwait produced.
        return Result.success(true)
    }

    /**
     * Callback that ignores every value it receives.
     */
    private class NoOpPermissionCallback : Callback2<Boolean> {
        override fun accept(value: Boolean) {}
    }
}
