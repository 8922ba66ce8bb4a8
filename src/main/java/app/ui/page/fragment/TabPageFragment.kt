/*
 * Reports page starts and ends to the analytics manager as the user moves between the tabs of the
 * pager in the binding. On tab selection it also sends an event and updates preload registration.
 * onViewCreated sends one report chosen by the launcher mode, then registers the fragment as the
 * pager's listener. onTabsLoaded starts the first current page, each selection and unselection
 * pairs a start with an end, and onDestroy ends whichever page is still current.
 */
package app.ui.page.fragment

import android.os.Bundle
import android.view.View
import app.analytics2.AnalyticsManager
import app.binding3.AppLauncher
import app.binding3.EventReporter
import app.dialog.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import ad.manager.LogSink
import app.preload.impl.PreloadManager
import app.ui.mapper.tab.BaseTabProvider
import app.ui.tab.page.databinding.TabPageItem
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder
import com.callebex.rew.TabPagerView

class TabPageFragment : BaseBindingFragment<TabPageItem, BaseViewModel>(),
    TabPagerView.TabSelectionListener {

    /**
     * Picks one of two report calls depending on whether the launcher instance is enabled; the
     * branches differ only in their arguments.
     */
    private fun trackCurrentMode() {
        if (AppLauncher.instance.isEnabled()) {
            val detail = Base64Decryptor.decrypt(byteArrayOf(), 21)
            val name = Base64Decryptor.decrypt(byteArrayOf(), 39)
            StringBuilderHelper.report(byteArrayOf(), 151, name, detail)
        } else {
            val detail = Base64Decryptor.decrypt(byteArrayOf(), 117)
            val name = Base64Decryptor.decrypt(byteArrayOf(), 1)
            StringBuilderHelper.report(byteArrayOf(), 71, name, detail)
        }
    }

    override fun onTabUnselected(position: Int, tab: BaseTabProvider) {
        AnalyticsManager.getInstance().onPageEnd(tab.getPageName())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the page of the tab current at destroy, pairing with the start sent by
        // onTabsLoaded or onTabSelected so that page is not left open.
        AnalyticsManager.getInstance().onPageEnd(binding.tabPager.getCurrentTab().getPageName())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        trackCurrentMode()
        // The listener is set only after the view and binding exist, so tab callbacks begin from
        // this point.
        binding.tabPager.setListener(this)
    }

    override fun onTabsLoaded() {
        AnalyticsManager.getInstance().onPageStart(binding.tabPager.getCurrentTab().getPageName())
    }

    override fun onTabSelected(position: Int, tab: BaseTabProvider) {
        AnalyticsManager.getInstance().onPageStart(tab.getPageName())
        // Besides the page start, a separate event is sent whose single map entry carries the
        // tab's page name.
        EventReporter.trackEvent(
            Base64Decryptor.decrypt(byteArrayOf(), 23),
            mapOf(Base64Decryptor.decrypt(byteArrayOf(), 29) to tab.getPageName())
        )

        // The key depends on the launcher mode
        val key = if (AppLauncher.instance.isEnabled()) {
            Base64Decryptor.decrypt(byteArrayOf(), 46)
        } else {
            StringDecoder.decode(byteArrayOf(), 146)
        }
        // Whether the key is cached decides between preloading for this fragment and unregistering
        // it for that key; each call gets a new LogSink.
        if (PreloadManager.getInstance().isCached(key)) {
            PreloadManager.getInstance().preload(this, key, LogSink())
        } else {
            PreloadManager.getInstance().unregisterListener(this, key, LogSink())
        }
    }

    /**
     * Reselection sends nothing, so a page start is reported once per selection.
     */
    override fun onTabReselected(position: Int, tab: BaseTabProvider) {
    }

}
