/*
 * Finds tabs in a TabLayout by their type and passes state changes either to the tab's custom view
 * or out as local broadcasts carrying the type plus one extra value. Tab entries come from remote
 * config as four fixed slots, and an entry's string type decides how its fragment is loaded as an
 * Observable. preloadFragments fills in missing fragments on TabItems, and filterValidTabs then
 * keeps only selectable items that have one, so preloading must come first for newly built tabs to
 * survive filtering. Position lookups assume the items list is in the same order as the tabs in
 * the layout.
 */
package app.ui.tabs.helper

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding3.AppLauncher
import app.config2.ConfigStore
import app.config.model.TabConfig
import app.navigation.fragment.FragmentLoader
import app.navigation.fragment.FragmentLoader2
import app.logging3.Logger2
import app.ui.tab.TabItem
import app.ui.callback.ItemCallback
import app.startup.base.CoreActivity
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder
import com.google.android.material.tabs.TabLayout
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.core.Observable

object TabFragmentHelper {

    @JvmField
    val LOG_TAG = Base64Decryptor.decodeString(byteArrayOf(), 171)

    /**
     * Returns -1 when no item has the type; with duplicate types the first match wins.
     */
    private fun indexOfType(items: List<TabItem>, type: Int): Int {
        return items.indexOfFirst { it.type == type }
    }

    private fun findItemByType(items: List<TabItem>, type: Int): TabItem? {
        return items.firstOrNull { it.type == type }
    }

    /**
     * Broadcasts through LocalBroadcastManager, so only receivers registered with it in this
     * process see the type and position extras.
     */
    fun broadcastTabSelected(context: Context, type: Int, position: Int) {
        val tag = Base64Decryptor.decodeString(byteArrayOf(), 236)
        val message = StringBuilder()
        ParamBuilder.appendDecoded(byteArrayOf(), 51, message, type)
        Logger2.info(
            tag,
            message.append(StringDecoder.decryptString(byteArrayOf(), 201)).append(position).toString()
        )

        val intent2 = Intent(
            Base64Decryptor.decodeString(byteArrayOf(), 169)
        )
        intent2.putExtra(StringDecoder.decryptString(byteArrayOf(), 171), type)
        intent2.putExtra(Base64Decryptor.decodeString(byteArrayOf(), 129), position)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent2)
    }

    /**
     * Forwards the flag only when the custom view implements ItemCallback; any other view, or
     * none, is ignored without logging.
     */
    fun setTabChecked(tabLayout: TabLayout, items: List<TabItem>, type: Int, checked: Boolean) {
        val tab = getTabViewAt(tabLayout, items, type)
        if (tab == null) {
            Logger2.info(
                StringDecoder.decryptString(byteArrayOf(), 85),
                Base64Decryptor.decodeString(byteArrayOf(), 101) + type
            )
            return
        }
        val view = tab.customView
        (view as? ItemCallback)?.onToggle(checked)
    }

    /**
     * A missing tab only logs and returns; otherwise count reaches onSelect under the same
     * ItemCallback check as setTabChecked.
     */
    fun setTabBadge(tabLayout: TabLayout, items: List<TabItem>, type: Int, count: Int) {
        val tab = getTabViewAt(tabLayout, items, type)
        if (tab == null) {
            Logger2.info(
                StringDecoder.decryptString(byteArrayOf(), 37),
                StringDecoder.decryptString(byteArrayOf(), 110) + type
            )
            return
        }
        val view = tab.customView
        (view as? ItemCallback)?.onSelect(count)
    }

    /**
     * Same flow as broadcastTabSelected, with a boolean extra in place of the position.
     */
    fun broadcastTabVisibility(context: Context, type: Int, visible: Boolean) {
        val tag = Base64Decryptor.decodeString(byteArrayOf(), 64)
        val message = StringBuilder()
        ParamBuilder.appendDecoded(byteArrayOf(), 49, message, type)
        Logger2.info(
            tag,
            message.append(Base64Decryptor.decodeString(byteArrayOf(), 137)).append(visible).toString()
        )
        val intent =
            Intent(StringDecoder.decryptString(byteArrayOf(), 7))
        intent.putExtra(
            StringDecoder.decryptString(byteArrayOf(), 7), type
        )
        intent.putExtra(
            StringDecoder.decryptString(byteArrayOf(), 3), visible
        )
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Always returns four entries in slot order; a slot is null when remote config, its tab config
     * or that tab is absent, and config is read again for each slot.
     */
    fun getDefaultTabs(): List<TabConfig.TabEntry?> {
        val tabs = ArrayList<TabConfig.TabEntry?>()
        tabs.add(ConfigStore.remoteConfig()?.tabConfig()?.tab1)
        tabs.add(ConfigStore.remoteConfig()?.tabConfig()?.tab2)
        tabs.add(ConfigStore.remoteConfig()?.tabConfig()?.tab3)
        tabs.add(ConfigStore.remoteConfig()?.tabConfig()?.tab4)
        return tabs
    }

    /**
     * Filters a copy, so the caller's list is unchanged; an item stays only if it is selectable
     * and already holds a fragment.
     */
    fun filterValidTabs(tabs: List<TabItem>): List<TabItem> {
        return tabs.toMutableList().apply {
            removeIf { !it.isSelectable || it.fragment == null }
        }
    }

    /**
     * Changes items in place: non-selectable tabs are only logged, and tabs that already have a
     * fragment are skipped.
     */
    fun preloadFragments(tabs: List<TabItem>) {
        Logger2.info(
            Base64Decryptor.decodeString(byteArrayOf(), 20),
            Base64Decryptor.decodeString(byteArrayOf(), 162)
        )
        val iterator = tabs.iterator()
        while (iterator.hasNext()) {
            val tab = iterator.next()
            if (!tab.isSelectable) {
                Logger2.info(
                    StringDecoder.decryptString(byteArrayOf(), 138),
                    Base64Decryptor.decodeString(byteArrayOf(), 22) + tab.title + Base64Decryptor.decodeString(byteArrayOf(), 192)
                )
            } else if (tab.fragment == null) {
                var fragment: Fragment?
                try {
                    fragment = tab.createFragment()
                    // Fall back to blocking on the async source when no fragment is ready yet
                    if (fragment == null) {
                        // blockingFirst waits on the calling thread until the source emits; an
                        // empty source throws, which the catch turns into a null fragment.
                        fragment = tab.fragmentChanges()?.blockingFirst()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    fragment = null
                }
                tab.fragment = fragment
            }
        }
        Logger2.info(
            Base64Decryptor.decodeString(byteArrayOf(), 83),
            Base64Decryptor.decodeString(byteArrayOf(), 105)
        )
    }

    /**
     * Reads remote config anew on each call through getDefaultTabs.
     */
    fun getTabByType(type: String): TabConfig.TabEntry? {
        return findTabByType(getDefaultTabs(), type)
    }

    fun createTabObservable(
        activity: FragmentActivity,
        tabItem: TabConfig.TabEntry,
        useNightMode: Boolean = true
    ): Observable<Fragment> {
        // Unknown types and unmet conditions return an error Observable instead of throwing, so
        // callers see the failure in onError on subscription.
        return when {
            tabItem.type == Base64Decryptor.decodeString(byteArrayOf(), 208) -> {
                // When AppLauncher is enabled, this type never loads and always yields an error.
                if (AppLauncher.isEnabled()) {
                    Observable.error(IllegalStateException(Base64Decryptor.decodeString(byteArrayOf(), 1)))
                } else {
                    FragmentLoader(tabItem, activity, useNightMode, false).load()
                }
            }

            tabItem.type == StringDecoder.decryptString(byteArrayOf(), 58) -> {
                // The second loader needs a CoreActivity; any other FragmentActivity gets an
                // error.
                if (activity is CoreActivity) {
                    FragmentLoader2(activity, tabItem).loadFragment()
                } else {
                    Observable.error(IllegalStateException(Base64Decryptor.decodeString(byteArrayOf(), 152)))
                }
            }

            else -> Observable.error(IllegalStateException(StringDecoder.decryptString(byteArrayOf(), 169)))
        }
    }

    fun getTabViewAt(tabLayout: TabLayout, items: List<TabItem>, type: Int): TabLayout.Tab? {
        val index = indexOfType(items, type)
        if (index < 0) {
            Logger2.info(
                Base64Decryptor.decodeString(byteArrayOf(), 230),
                Base64Decryptor.decodeString(byteArrayOf(), 123) + type
            )
            return null
        }
        // The list index is used directly as the tab position; getTabAt gives null if the layout
        // has fewer tabs, e.g. index 4 with only four tabs.
        return tabLayout.getTabAt(index)
    }

    fun findTabByType(list: List<TabConfig.TabEntry?>, type: String): TabConfig.TabEntry? {
        // Null slots never match, since it?.type is null and type is non-null.
        return list.firstOrNull { it?.type == type }
    }

}
