/*
 * Helpers around ad requests: three predicates query the current provider held by the SdkConfig
 * singleton, while the other methods build debug strings from an AdRequest, forward lifecycle
 * commands to it, copy page state between a PageState and a request, and strip AdContainer
 * children from a ViewGroup. The object holds no mutable state; every method works only on its
 * arguments and the singletons it reads. Text pieces come from StringDecoder and Base64Decryptor
 * at call time, except LOG_TAG, which is decoded once when the object is first loaded.
 */
package app.sync.jobs

import android.view.View
import app.logging.logEvent
import android.view.ViewGroup
import ads.loader.session.SdkConfig
import app.page.state.holder.PageState
import app.session.tags.TagHolder
import app.core.ui.ads.event.GroupList
import app.core.ui.ads.view.AdContainer
import ad.control.AdRequest
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder

object RequestHelper {

    /**
     * Returns false when no provider is set; isPending and isSupported use the same fallback.
     */
    fun isAllowed(sessionId: String): Boolean {
        return SdkConfig.getInstance().currentProvider?.isStringType(sessionId) ?: false
    }

    fun isPending(sessionId: String): Boolean {
        return SdkConfig.getInstance().currentProvider?.isLongType(sessionId) ?: false
    }

    fun isSupported(sessionId: String): Boolean {
        return SdkConfig.getInstance().currentProvider?.isVoidType(sessionId) ?: false
    }

    /**
     * The command is passed to TagHolder.logEvent before any action, so it is logged even when its
     * ordinal maps to no action.
     */
    fun dispatchEvent(task: AdRequest, cmd: GroupList) {
        TagHolder.logEvent(
            Base64Decryptor.decodeString(byteArrayOf(), 161), Base64Decryptor.decodeString(byteArrayOf(), 87) + cmd
        )

        // Only these event positions trigger an action on the task
        when (cmd.ordinal) {
            3 -> task.pause()
            5 -> task.resume()
            8 -> task.destroy()
        }
    }

    /**
     * A null request yields a fixed decoded label. Otherwise the fields are joined with decoded
     * separators, and a null title shows up as the text null because Kotlin string concatenation
     * accepts null.
     */
    fun describeTask(item: AdRequest?): String {
        if (item == null) {
            return StringDecoder.decryptString(byteArrayOf(), 174)
        }
        return StringDecoder.decryptString(byteArrayOf(), 17) + item.requestId() + StringDecoder.decryptString(byteArrayOf(), 228) + item.type + StringDecoder.decryptString(byteArrayOf(), 211) + item.status() + Base64Decryptor.decodeString(
            byteArrayOf(),
            30
        ) + item.title()?.toLowerCase() + Base64Decryptor.decodeString(
            byteArrayOf(),
            57
        ) + item.source() + StringDecoder.decryptString(byteArrayOf(), 143) + item.position()
    }

    /**
     * Branches are tested in order and the first equal constant wins. An unmatched code keeps the
     * empty label, so 99 gives just [99].
     */
    fun describeCode(code: Int): String {
        var label = ""

        if (code == AdRequest.TYPE_BANNER) {
            label = StringDecoder.decryptString(byteArrayOf(), 110)
        } else if (code == AdRequest.TYPE_LINK) {
            label = Base64Decryptor.decodeString(byteArrayOf(), 141)
        } else if (code == AdRequest.TYPE_NATIVE) {
            label = StringDecoder.decryptString(byteArrayOf(), 228)
        } else if (code == AdRequest.TYPE_INTERSTITIAL) {
            label = StringDecoder.decryptString(byteArrayOf(), 213)
        } else if (code == AdRequest.TYPE_REWARDED) {
            label = StringDecoder.decryptString(byteArrayOf(), 142)
        } else if (code == AdRequest.TYPE_SPLASH) {
            label = StringDecoder.decryptString(byteArrayOf(), 163)
        } else if (code == AdRequest.TYPE_VIDEO) {
            label = StringDecoder.decryptString(byteArrayOf(), 208)
        } else if (code == AdRequest.TYPE_FULLSCREEN) {
            label = StringDecoder.decryptString(byteArrayOf(), 193)
        }

        return "$label[$code]"
    }

    fun removeOverlayViews(group: ViewGroup) {
        // Matches are gathered first and removed afterwards, because removing while indexing would
        // shift later children down and skip one. Only direct children are checked.
        val removeList = ArrayList<View>()

        for (j in 0 until group.childCount) {
            val childAt = group.getChildAt(j)
            if (childAt is AdContainer) {
                removeList.add(childAt)
            }
        }

        if (removeList.isNotEmpty()) {
            for (view in removeList) {
                group.removeView(view)
            }
        }
    }

    /**
     * Does nothing for a null task. Title and position flow from the task into the PageState,
     * while params flow the other way, from the PageState into the task. A null title becomes an
     * empty title.
     */
    fun fillRequestHeaders(task: AdRequest?, request: PageState) {
        if (task != null) {
            val title = task.title()
            if (title == null) {
                request.setTitle("")
            } else {
                request.setTitle(title.toLowerCase())
            }
            request.setPosition(task.position())
            val y = request.params
            if (y != null) {
                for (entry in y.entries) {
                    task.putParam(entry.key, entry.value)
                }
            }
        }
    }

    /**
     * Only TYPE_LINK with a non-null task and payload yields text; every other case returns an
     * empty string. Each payload field is appended between its decoded delimiters only when it is
     * non-empty, and StringBuilderHelper.finishBuilder completes the builder.
     */
    fun describeTaskCode(task: AdRequest?, code: Int): String {
        val text =  StringBuilder()

        if (code == AdRequest.TYPE_LINK) {

            if (task != null) {
                val pData = task.eventPayload()
                if (pData != null) {
                    text.append(Base64Decryptor.decodeString(byteArrayOf(), 183))


                    val url = pData.url
                    if (!url.isNullOrEmpty()) {
                        text.append(Base64Decryptor.decodeString(byteArrayOf(), 183))
                        text.append(pData.url)
                        text.append(StringDecoder.decryptString(byteArrayOf(), 11))
                    }
                    val referrer = pData.referrer
                    if (!referrer.isNullOrEmpty()) {
                        text.append(Base64Decryptor.decodeString(byteArrayOf(), 182))
                        text.append(pData.referrer)
                        text.append(Base64Decryptor.decodeString(byteArrayOf(), 125))
                    }
                    val category = pData.category
                    if (!category.isNullOrEmpty()) {
                        text.append(StringDecoder.decryptString(byteArrayOf(), 83))
                        text.append(pData.category)
                        text.append(StringDecoder.decryptString(byteArrayOf(), 240))
                    }

                    val action = pData.action
                    if (!action.isNullOrEmpty()){
                        text.append(Base64Decryptor.decodeString(byteArrayOf(), 52))
                        text.append(pData.action)
                    }


                    return StringBuilderHelper.finishBuilder(byteArrayOf(-51), 242, text)
                }
            }

            return ""
        } else {
            return ""
        }
    }

    /**
     * JvmField exposes the tag to Java as a plain static field with no getter.
     */
    @JvmField
    val LOG_TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 37)
}
