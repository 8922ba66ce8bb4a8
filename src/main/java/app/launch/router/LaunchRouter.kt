/*
 * Routes a launch request by its type string to one of three launch paths or a fallback, all run
 * on the given activity's lifecycle scope. Two paths first run an ad preload for one placement key
 * and then a second preload for another key, and only when that preload's listener reports a load
 * or a refresh do they start an activity, either from an action string with optional categories or
 * from a package name. A third path navigates through ARouter with one string extra. Unknown types
 * and synchronous failures run onStart and then onFallback.
 */
package app.launch.router

import ad.manager.LogSink
import ads.loader.session.AdLoader
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lifecycle.coroutines.whenResumed
import app.logging2.Logger2
import app.page.state.holder.PageState
import app.preload.impl.PreloadManager
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter
import app.util.log.helper.LogHelper
import app.util.strings.codec.impl.KeyedStringDecoder
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.launch

/**
 * Holds no fields, so each navigation keeps its state only in the arguments and lambdas it
 * captures.
 */
object LaunchRouter {

    fun navigate(
        activity: AppCompatActivity,
        type: String,
        target: String,
        page: String?,
        onStart: (suspend () -> Unit)? = null,
        onFinish: (suspend () -> Unit)? = null,
        onFallback: (suspend () -> Unit)? = null
    ) {
        // Only exceptions thrown before navigate returns are caught here; code inside the launched
        // coroutines and the later preload callbacks runs after this block has exited.
        try {
            when (type) {

                StringDecoder.decode(byteArrayOf(), 92) -> {
                    // requestPermission only ever passes true, so hasAds is true here, and
                    // launchAfterPermission then waits for a second preload under a different key
                    // before starting the activity.
                    requestPermission(StringDecoder.decode(byteArrayOf(), 139), activity) { hasAds ->
                        launchAfterPermission(
                            activity,
                            onStart,
                            target,
                            onFinish,
                            page,
                            hasAds
                        )
                    }
                }

                // Same two-stage preload as the first branch, but it ends by launching a package
                // instead of an action intent.
                StringDecoder.decode(byteArrayOf(), 159) -> {
                    requestPermission(KeyedStringDecoder.decode(byteArrayOf(), 191), activity) { hasAds ->
                        requestAndLaunchPackage(activity, target, onStart, onFinish, hasAds)
                    }
                }

                // onFinish runs as soon as navigation() returns, in the same coroutine that ran
                // onStart.
                StringDecoder.decode(byteArrayOf(), 58) -> {
                    activity.lifecycleScope.launch {
                        onStart?.invoke()
                        ArouterRouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), 245))
                            .withString(
                                StringDecoder.decode(byteArrayOf(), 73),
                                KeyedStringDecoder.decode(byteArrayOf(), 7)
                            )
                            .navigation()
                        onFinish?.invoke()
                    }
                }

                else -> {
                    // onFinish is not invoked on this path, so callers see onStart followed by
                    // onFallback only.
                    activity.lifecycleScope.launch {
                        onStart?.invoke()
                        onFallback?.invoke()
                    }
                }
            }
        } catch (e: Exception) {
                // After logging, the catch runs the same onStart then onFallback sequence as an
                // unknown type.
                getLogger().warnMessage(
                    KeyedStringDecoder.decode(
                        byteArrayOf(),
                        130
                    ) + e
                )
            activity.lifecycleScope.launch {
                onStart?.invoke()
                onFallback?.invoke()
            }
        }
    }

    private fun launchPackage(
        activity: AppCompatActivity,
        pkg: String,
        onStart: (suspend () -> Unit)?,
        onFinish: (suspend () -> Unit)?,
        enableAds: Boolean
    ) {
        // When the package has no launch intent, the name is treated as a class inside this app's
        // own package.
        val intent = activity.packageManager
            .getLaunchIntentForPackage(pkg)
            ?: Intent().apply {
                setClassName(activity.packageName, pkg)
            }

        activity.lifecycleScope.launch {
            onStart?.invoke()
            // Flags are set after onStart has completed, just before the activity is started.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            activity.startActivity(intent)
            onFinish?.invoke()
        }
    }

    private fun requestPermission(
        placementKey: String,
        lifecycleOwner: LifecycleOwner,
        onResult: Consumer<Boolean>
    ) {
        // This check only decides whether to log; the preload below runs whether or not the
        // placement has items.
        val hasAds = AdLoader.FACTORY.release()
            .hasItems(placementKey)

        if (!hasAds) {
            val tag = StringDecoder.decode(byteArrayOf(), 230)
            val message = LogHelper.formatMessage(byteArrayOf(), 77, StringBuilder(), placementKey)
            LogHelper.logMessage(byteArrayOf(), 1, message, tag)
        }

        /**
         * Preloads the placement once the owner is resumed
         */
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.whenResumed {
                PreloadManager
                    .getInstanceHolder()
                    .preload(
                        lifecycleOwner,
                        placementKey,
                        object : LogSink() {

                            override fun onAdLoaded(
                                adSeat: PageState
                            ) {
                                // A load and a refresh both advance the chain with true; no path
                                // in this listener passes false.
                                onResult.accept(true)
                            }

                            override fun onAdOpened(
                                adSeat: PageState
                            ) {
                                // Opening an ad only logs and does not call onResult.
                                val tag = StringDecoder.decode(byteArrayOf(), 253)
                                val message = KeyedStringDecoder.decode(
                                    byteArrayOf(),
                                    17
                                ) + placementKey
                                LogHelper.logMessage(byteArrayOf(), 44, message, tag)
                            }

                            override fun onAdRefreshed(
                                adSeat: PageState
                            ) {
                                onResult.accept(true)
                            }
                        }
                    )
            }
        }
    }

    private fun launchAfterPermission(
        activity: AppCompatActivity,
        onStart: (suspend () -> Unit)?,
        target: String,
        onFinish: (suspend () -> Unit)?,
        page: String?,
        enableAds: Boolean
    ) {
        // The permission value received here comes from this second preload and is what
        // launchIntentActivity gets as enableAds.
        requestPermission(
            KeyedStringDecoder.decode(byteArrayOf(), 133),
            activity
        ) { permission ->
            launchIntentActivity(
                activity,
                onStart,
                target,
                onFinish,
                page,
                permission
            )
        }
    }

    private fun requestAndLaunchPackage(
        activity: AppCompatActivity,
        pkg: String,
        onStart: (suspend () -> Unit)?,
        onFinish: (suspend () -> Unit)?,
        enableAds: Boolean
    ) {
        requestPermission(
            KeyedStringDecoder.decode(byteArrayOf(), 181),
            activity
        ) { permission ->
            launchPackage(
                activity,
                pkg,
                onStart,
                onFinish,
                permission
            )
        }
    }

    private fun launchIntentActivity(
        activity: AppCompatActivity,
        onStart: (suspend () -> Unit)?,
        target: String,
        onFinish: (suspend () -> Unit)?,
        page: String?,
        enableAds: Boolean
    ) {
        activity.lifecycleScope.launch {
            onStart?.invoke()

            // target is used as the intent action, so it must name an action some activity can
            // resolve.
            val intent = Intent(target).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                // A null page adds no categories; empty pieces from split, such as the one between
                // two adjacent delimiters, are skipped, so a page with tokens a and b separated by
                // a doubled delimiter adds exactly two categories.
                page
                    ?.split(
                        StringDecoder.decode(
                            byteArrayOf(),
                            1
                        )
                    )
                    ?.forEach {
                        if (it.isNotEmpty()) {
                            addCategory(it)
                        }
                    }
            }

            activity.startActivity(intent)
            onFinish?.invoke()
        }
    }

    /**
     * A logger is fetched on each call; it is only used from the catch block in navigate.
     */
    private fun getLogger(): Logger2.TagLogger =
        Logger2.getLogger(
            StringDecoder.decode(
                byteArrayOf(),
                205
            )
        )
}
