/*
 * Builds the default set of tab providers and filters it by the result of
 * SecurityGuard.isEnvironmentUnsafe(). One shared instance is created lazily through the companion
 * object. getVisibleItems asks createDefaultItems for four new providers in a fixed order, then
 * drops those that shouldShow flags, keeping the order of the rest.
 */
package app.ui.mapper

import app.binding.layout5.CardFragmentService
import app.tab.provider.PrimaryTabProvider
import app.module.home.tab.provider.SecondTab
import app.permission.flow.SecurityGuard
import app.tab.provider.SecondaryTabProvider
import app.ui.mapper.tab.BaseTabProvider

class TabRegistry {

    companion object {
        /**
         * SYNCHRONIZED mode means concurrent first calls from several threads still create just
         * one TabRegistry.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TabRegistry()
        }

        val instance: TabRegistry
            get() = lazyInstance
    }

    private val items = ArrayList<BaseTabProvider>()

    // Returns true for tabs that are filtered out: type 1 in an unsafe environment, type 2 in a safe one
    private fun shouldShow(tab: BaseTabProvider): Boolean {
        return (tab.type == 1 && SecurityGuard.isEnvironmentUnsafe()) ||
                (tab.type == 2 && !SecurityGuard.isEnvironmentUnsafe())
    }

    fun addItem(item: BaseTabProvider) {
        items.add(item)
    }

    /**
     * New providers are built on every call, so two calls never share instances. Example: when the
     * environment is unsafe, a type 1 tab is dropped and a type 2 tab is kept.
     */
    fun getVisibleItems(): List<BaseTabProvider> {
        val visibleItems = ArrayList<BaseTabProvider>()
        val defaultItems = createDefaultItems()

        defaultItems.forEach { tabProvider ->
            if (!shouldShow(tabProvider)) {
                visibleItems.add(tabProvider)
            }
        }
        return visibleItems
    }

    /**
     * The order of these additions becomes the tab order seen by callers.
     */
    fun createDefaultItems(): List<BaseTabProvider> {
        val defaultItems = ArrayList<BaseTabProvider>()
        PrimaryTabProvider().also { defaultItems.add(it) }
        SecondTab().also { defaultItems.add(it) }
        CardFragmentService().also { defaultItems.add(it) }
        SecondaryTabProvider().also { defaultItems.add(it) }
        return defaultItems
    }
}
