package app.ads.preload.manager

import app.page.state.holder.PageState

/**
 * Receives the events of one ad, each with the state of the page slot it belongs to.
 */
interface AdListener {
    fun onAdClicked(id: PageState)
    fun onAdLoaded(id: PageState)
    fun onAdOpened(id: PageState)
    fun onAdClosed(id: PageState)
    fun onAdImpression(id: PageState)
    fun onAdReward(id: PageState)
    fun onAdStarted(id: PageState)
    fun onAdCompleted(id: PageState)
    fun onAdError(id: PageState)
    fun onAdSkipped(id: PageState)
    fun onAdExpanded(id: PageState)
    fun onAdCollapsed(id: PageState)
    fun onAdRefreshed(id: PageState)
    fun onAdDismissed(id: PageState)
}
