/*
 * Hosts a tab strip over a pager whose pages come from registered tab providers, and forwards tab
 * selection to an optional listener. The constructor reads the text size, wires a mediator that
 * builds each tab's label view, creates the fragment adapter and starts observing a shared
 * selected value. loadTabs (usually through setListener) filters the visible providers, configures
 * the pager once, completes the mediator wiring and fills the adapter. Tab callbacks and
 * getCurrentTab index into adapter.list, so positions must stay within its size.
 * onDetachedFromWindow undoes the mediator wiring and the forever observer.
 */
package com.callebex.rew

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.logging2.Logger2
import app.util.text.crypto.decode.TextDecoder
import app.ui.mapper.TabRegistry
import app.ui.mapper.TabState
import app.ui.mapper.adapter.TabPagerAdapter
import app.ui.tabs.mapper.binding.TabPagerBinding
import app.ui.mapper.tab.BaseTabProvider
import app.ui.tab.label.TabLabelView
import app.widget.tabs.pager.mediator.AppConfig
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R
import com.google.android.material.tabs.TabLayout

class TabPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks get the tab position and the provider at that position in the adapter's list;
     * onTabsLoaded fires after a non-empty load.
     */
    interface TabSelectionListener {
        fun onTabSelected(position: Int, item: BaseTabProvider)
        fun onTabUnselected(position: Int, item: BaseTabProvider)
        fun onTabReselected(position: Int, item: BaseTabProvider)
        fun onTabsLoaded()
    }

    companion object {
        private val TAG = StringDecoder.decryptString(byteArrayOf(), 169)
    }

    private val binding: TabPagerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.qqh, this, true)

    private lateinit var adapter: TabPagerAdapter
    private var mediator: AppConfig? = null
    private var pageObserver: Observer<Int>? = null
    private var tabListener: TabSelectionListener? = null

    /**
     * Updated on each selection and read by getCurrentTab; starts at 0 before any tab is selected.
     */
    private var selectedPosition: Int = 0

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {


        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return

            // Stored before notifying, so a listener calling getCurrentTab sees the new tab.
            selectedPosition = tab.position

            tabListener?.onTabSelected(
                position = selectedPosition,
                item = adapter.list[selectedPosition]
            )
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab == null) return

            val position = tab.position
            val item = adapter.list[position]
            tabListener?.onTabUnselected(
                position = position,
                item = item
            )
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (tab == null) return

            val position = tab.position
            val item = adapter.list[position]
            tabListener?.onTabReselected(
                position = position,
                item = item
            )
        }
    }

    init {

        // Only index 0 (textSize) is read below; the order of this array fixes that index.
        val ta = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.textSize,
                R.attr.h3k,
                R.attr.czl,
                R.attr.d78,
                R.attr.s66,
                R.attr.ge9,
                R.attr.hnq,
                R.attr.e0c,
                R.attr.tif,
                R.attr.u4p,
                R.attr.r4p,
                R.attr.en4,
                R.attr.ppj,
                R.attr.wdy,
                R.attr.qi0,
                R.attr.s2s,
                R.attr.ct3,
                R.attr.jcc,
                R.attr.kvt,
                R.attr.pe2,
                R.attr.u6g,
                R.attr.pvf,
                R.attr.ys9,
                R.attr.zzm,
                R.attr.t3v,
                R.attr.nxi,
                R.attr.rn_
            ),
            defStyleAttr,
            0
        )
        val textSize =
            ta.getDimension(0, 0f)
        // Typed arrays must be recycled once read.
        ta.recycle()

        // Added straight to the tab layout's selection listener list, skipping duplicates
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // The view must be inflated with a FragmentActivity context, otherwise this cast throws
        // ClassCastException.
        val activity = context as FragmentActivity
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        // The lambda runs later for each tab, so reading adapter inside bindTabView is fine even
        // though adapter is assigned below.
        mediator = AppConfig(
            tabLayout,
            viewPager,
            true,
            true
        ) { tab, position ->
            bindTabView(activity, textSize, context, tab, position)
        }

        val fm = activity.supportFragmentManager
        val lc = activity.lifecycle
        adapter = TabPagerAdapter(fm, lc)

        // The observed value is matched against provider ids in selectTab, not used as a position;
        // observeForever ignores lifecycle, so removal in onDetachedFromWindow is required.
        pageObserver = Observer<Int> { selectTab(it) }
        TabState.getSelectedIndex().observeForever(pageObserver!!)
    }

    private fun setAdapter(tabs: List<BaseTabProvider>?) {

        Logger2.logVerbose(
            TextDecoder.decode(byteArrayOf(), 89),
            StringDecoder.decryptString(byteArrayOf(), 93) + "${tabs?.size}"
        )

        // Pager setup happens only on the first call, while the pager has no adapter yet.
        if (binding.viewPager.adapter == null) {
            // Sized from all visible items rather than the retained list, so every page can be
            // kept alive.
            binding.viewPager.offscreenPageLimit = TabRegistry.instance.getVisibleItems().size
            binding.viewPager.isSaveEnabled = false
            // Swiping is off, so pages change only through tab selection or selectTab.
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.adapter = adapter

        }

        // Attaches the mediator so the tabs follow the pager and its adapter
        mediator?.let {
            // A second load while attached throws, because isAttached is cleared only in
            // onDetachedFromWindow.
            if (it.isAttached) {
                throw IllegalStateException("TabLayoutMediator is already attached")
            }
            // Requires the adapter set above; the same adapter is later given the data observer
            // and unregistered from it on detach.
            val _pagerAdapter = it.viewPager.adapter
            it.mediatorAdapter = _pagerAdapter
                ?: throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
            it.isAttached = true


            // Pager scrolls move the tab indicator.
            val pageCallback = AppConfig.PageCallback(it.tabLayout)
            it.pageCallback = pageCallback
            it.viewPager.registerOnPageChangeCallback(pageCallback)


            // Tab taps move the pager; this is a separate listener from the view's own
            // tabSelectedListener.
            val tabSelectedListener = AppConfig.TabSelectedCallback(it.viewPager, true)
            it.tabSelectedListener = tabSelectedListener
            it.tabLayout.addOnTabSelectedListener(tabSelectedListener)


            val adapterObserver = it.PagerAdapterObserver()
            it.mediatorAdapterObserver = adapterObserver
            _pagerAdapter.registerAdapterDataObserver(adapterObserver)


            // Called only after the callbacks, observer and adapter fields are set.
            it.attach()


            // Aligns the indicator with the pager's current item, 0 on a fresh pager.
            it.tabLayout.setScrollPosition(it.viewPager.currentItem, 0f, true, true)
        }

        // Filled after the observer is registered, so the mediator is told of the new list.
        adapter.update(tabs)
    }
    /**
     * Throws if the list is empty or shorter than selectedPosition.
     */
    public fun getCurrentTab(): BaseTabProvider {
        return adapter.list[selectedPosition]
    }

    public fun loadTabs() {
        Logger2.logVerbose(
            StringDecoder.decryptString(byteArrayOf(), 101),
            StringDecoder.decryptString(byteArrayOf(), 179)
        )
        // An empty list logs a warning and returns, so onTabsLoaded is not called and the pager
        // stays unconfigured.
        val tabs = TabRegistry.instance.getVisibleItems()
        if (tabs.isEmpty()) {
            Logger2.logWarning(
                StringDecoder.decryptString(byteArrayOf(), 177),
                StringDecoder.decryptString(byteArrayOf(), 212)
            )
            return
        }

        val tabState = TabState
        // Fragments are loaded for all visible tabs, while the adapter gets only those
        // retainEnabled returns.
        tabState.loadFragments(tabs)

        val retainedTabs = tabState.retainEnabled(tabs)
        setAdapter(retainedTabs)


        tabListener?.onTabsLoaded()

        Logger2.logVerbose(
            StringDecoder.decryptString(byteArrayOf(), 210),
            TextDecoder.decode(byteArrayOf(), 83)
        )
    }

    /**
     * Takes a provider id; for example, if ids are [7, 3, 9] and id is 3, the tab at position 1 is
     * selected. An unknown id logs and does nothing.
     */
    public fun selectTab(id: Int) {
        val tabs = adapter.list

        val position = tabs.indexOfFirst { it.id == id }
        if (position == -1) {
            Logger2.logVerbose(
                StringDecoder.decryptString(byteArrayOf(), 17),
                TextDecoder.decode(byteArrayOf(), 234)
            )
            return
        }

        val tab = binding.tabLayout.getTabAt(position)
        binding.tabLayout.selectTab(tab, true)
    }

    /**
     * The listener is set before loading, so it receives onTabsLoaded from this load.
     */
    fun setListener(listener: TabSelectionListener? = null) {
        setOnTabSelectedListener(listener)
        loadTabs()
    }

    private fun setOnTabSelectedListener(listener: TabSelectionListener?) {
        tabListener = listener
    }


    /**
     * Builds a drawable showing the selected icon while pressed, focused or selected, and the
     * normal icon otherwise.
     */
    fun createIconDrawable(
        context: Context,
        @DrawableRes normal: Int,
        @DrawableRes selected: Int,
        @ColorRes selectedTintColor: Int? = null,
        @ColorRes normalTintColor: Int? = null,
    ): Drawable {
        // If either resource fails to load, an empty StateListDrawable is returned and neither
        // icon appears.
        val selectedDrawable =
            ResourcesCompat.getDrawable(context.resources, selected, null) ?: return StateListDrawable()
        val normalDrawable =
            ResourcesCompat.getDrawable(context.resources, normal, null) ?: return StateListDrawable()

        // mutate() keeps the color filters below from changing other users of the same resource
        // drawable.
        val selectedWrapped = DrawableCompat.wrap(selectedDrawable.mutate())
        val normalWrapped = DrawableCompat.wrap(normalDrawable.mutate())

        selectedTintColor?.let {
            // SRC_IN paints the tint color over the icon's opaque pixels and keeps its
            // transparency.
            selectedWrapped.setColorFilter(
                ContextCompat.getColor(context, it),
                PorterDuff.Mode.SRC_IN
            )
        }
        normalTintColor?.let {
            normalWrapped.setColorFilter(
                ContextCompat.getColor(context, it),
                PorterDuff.Mode.SRC_IN
            )
        }

        val stateList = StateListDrawable()
        val selectedStates = listOf(
            android.R.attr.state_pressed,
            android.R.attr.state_focused,
            android.R.attr.state_selected
        )
        // Each state gets its own entry, so any one of the three alone picks the selected icon.
        for (state in selectedStates) {
            stateList.addState(intArrayOf(state), selectedWrapped)
        }

        // The empty state set matches everything, so it must be added last or it would hide the
        // state-specific entries.
        stateList.addState(intArrayOf(), normalWrapped)
        return stateList
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Undoes the wiring done in setAdapter and clears isAttached, so a later loadTabs can
        // attach again.
        mediator?.let {
            it.mediatorAdapter?.let { pagerAdapter ->
                pagerAdapter.unregisterAdapterDataObserver(it.mediatorAdapterObserver)
                it.mediatorAdapterObserver = null
            }
            it.tabLayout.removeOnTabSelectedListener(it.tabSelectedListener)
            it.viewPager.unregisterOnPageChangeCallback(it.pageCallback)
            it.tabSelectedListener = null
            it.pageCallback = null
            it.mediatorAdapter = null
            it.isAttached = false
        }

        // Removing the forever observer stops the shared state from keeping this view reachable.
        pageObserver?.let {
            TabState.getSelectedIndex().removeObserver(it)
            pageObserver = null
        }
        tabListener = null
    }


    /**
     * Called by the mediator for each tab position; position must be valid in adapter.list.
     */
    private fun bindTabView(
        activity: FragmentActivity,
        textSize: Float,
        context: Context,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val item = adapter.list[position]

        // Label text uses one color resource; the icon tints come from createIconDrawable.
        val view = TabLabelView(activity).apply {
            setTextColors(R.color.mgj)
            setTextSize(textSize)
            setText(item.title)
            setImageResource(
                createIconDrawable(
                    context = context,
                    normal = item.iconRes,
                    selected = item.selectedIconRes,
                    selectedTintColor = R.color.jav,
                    normalTintColor = R.color.kbv
                )
            )
        }

        // The title is also set on the tab itself, in addition to the custom view.
        tab.setText(item.title)
        tab.setCustomView(view)
    }
}
