/*
 * Feeds ViewPager2 pages from a list of tab providers. A page reuses the fragment already stored
 * on its provider and only creates one when none is stored. update swaps the whole list and forces
 * a full rebind.
 */
package app.ui.mapper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.mapper.tab.BaseTabProvider

class TabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val items = ArrayList<BaseTabProvider>()

    override fun createFragment(position: Int): Fragment {
        // Falls back to a new fragment when none was stored, for example after creation failed
        // earlier.
        return items[position].getFragment() ?: items[position].createFragment()
    }

    override fun getItemCount(): Int = items.size

    val list: List<BaseTabProvider>
        get() = items

    /**
     * A null or empty list leaves the pager with zero pages.
     */
    fun update(list: List<BaseTabProvider>?) {
        items.clear()
        if (list != null && list.isNotEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

}
