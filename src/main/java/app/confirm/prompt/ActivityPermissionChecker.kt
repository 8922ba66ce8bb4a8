/*
 * Asks for permissions from a FragmentActivity host and turns the outcome into a Result.
 * awaitPermission suspends inside ChannelSetupHelper.runAwait until PermissionRequester reports
 * back. A failure from runAwait passes through unchanged, a denial becomes a failure, and a grant
 * becomes success(true).
 */
package app.confirm.prompt

import androidx.fragment.app.FragmentActivity
import app.crypto.Base64Decryptor
import app.permission.flow.PermissionRequester
import com.strings.codec.runtime.StringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ActivityPermissionChecker(
    host: FragmentActivity
) : PermissionGate<FragmentActivity>(host) {

    override fun getPermissionName(): String = StringDecoder.decode(byteArrayOf(), 0)

    override suspend fun awaitPermission(): Result<Boolean> {
        val context = host()
        return ChannelSetupHelper.runAwait(context) {
            val granted = suspendCancellableCoroutine<Boolean> { continuation ->
                // The callback may fire more than once; only the first result resumes.
                var resumed = false
                PermissionRequester.instance.requestPermissionsIfNeeded(context) { result ->
                    if (!resumed) {
                        resumed = true
                        continuation.resume(result)
                    }
                }
            }
            // The granted flag becomes the value that runAwait carries in its Result.
            granted
        }.let { result ->
            if (result.isFailure) result
            else if (!result.getOrThrow()) {
                // A false grant becomes a RuntimeException failure, so callers only see success
                // when permission was given.
                Result.failure(RuntimeException(Base64Decryptor.decodeString(
                    byteArrayOf(),
                    203
                )))
            } else {
                Result.success(true)
            }
        }
    }
}
