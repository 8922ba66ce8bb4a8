/*
 * Builds the About settings screen: a vertical list of menu rows chosen from the session profile,
 * feature switches and app flags, plus a channel row bound straight to the fragment layout instead
 * of the list. Tapping a row runs the Runnable stored on its bound item, while the toggle row
 * reads and writes a cached boolean through CacheStore and swaps its icon. That boolean lives in
 * the shared `enabled` field, which both the load and the save callbacks overwrite on the main
 * thread. Opening the share page turns off the activity tracker's finish flag, and onDestroyView
 * turns it back on.
 */
package app.settings.open

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.strings.codec.runtime.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.cxt.swwfksl.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString
import app.startup.base.BaseBindingFragment
import app.databinding.FragmentAboutBinding
import app.open.core.databinding.ItemDetailBinding
import app.cache2.CacheStore
import app.startup2.ActivityTracker
import app.binding3.AppInfo
import app.binding3.EventReporter
import app.binding3.AppLauncher
import app.channel.PublishChannel
import app.config.api.response.SessionRepository
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import app.feedback.FeedbackSender
import app.permission.flow.NavigationHelper
import app.route.nav.Router
import app.settings.feature.FeatureSwitch
import app.ui.list.adapter.BindingViewHolder
import app.ui.list.adapter.InflatingListAdapter

@Route(path = "/open/fragment/about")
open class AboutFragment : BaseBindingFragment<FragmentAboutBinding>() {
    /**
     * Set in createBinding; setupItems reaches the layout through requireBinding() from the base
     * class instead.
     */
    private lateinit var binding: FragmentAboutBinding

    /**
     * Filled by setupItems in display order and handed to the adapter; setupItems only appends, so
     * calling it again on this instance would add every row a second time.
     */
    private val items: MutableList<MenuItem> = ArrayList()
    /**
     * Starts true, then takes the cached value once observeSwitchState loads it and again after
     * each successful save in setRemoteEnabled.
     */
    private var enabled = true

    /**
     * Builds the encoded query and opens the configured page with it.
     */
    private fun shareAppInfo() {
        // Turned off before the coroutine starts and turned back on only in onDestroyView.
        ActivityTracker.getInstance().setFinishEnabled(false)
        fragmentScope().launch {
            Dispatchers.Default
            // Each pair becomes "key=value" and the pairs are joined with the separator, so pairs
            // (k1, "7") and (k2, "x") give "k1=7", the separator, then "k2=x".
            val segments = listOf(
                StringDecoder.decryptString(byteArrayOf(), 237) to AppInfo.getAppId(),
                Base64Decryptor.decodeString(byteArrayOf(), 50) to AppInfo.getSessionId(),
                Base64Decryptor.decodeString(byteArrayOf(), 4) to AppInfo.getDeviceSerial()
            )

            val query = segments.joinToString(
                separator = StringDecoder.decryptString(byteArrayOf(), 213)
            ) { (key, value) -> "$key=$value" }

            val expected = Base64Decryptor.decodeString(byteArrayOf(), 60) + query
            Logger2.logWarningMessage(expected)

            // Encodes the query's UTF-8 bytes with the URL-safe Base64 alphabet, so "a=1" becomes
            // "YT0x" and no '+' or '/' reaches the URL.
            val encoded = ByteString.of(*query.toByteArray()).base64Url()

            Logger2.logWarningMessage(StringDecoder.decryptString(byteArrayOf(), 237) + encoded)

            // The link is the configured base value, a fixed suffix, then the encoded query,
            // joined in that order with nothing else added.
            val shareUrl = AppInfo.getConfigValue(StringDecoder.decryptString(byteArrayOf(), 223)) +
                    StringDecoder.decryptString(byteArrayOf(), 227) + encoded

            Router.openPage(context, Router.PageParams(
                shareUrl,
                StringDecoder.decryptString(byteArrayOf(), 222),
                Base64Decryptor.decodeString(byteArrayOf(), 61)
            ))
        }
    }

    /**
     * Does nothing when the fragment is no longer attached, since activity is then null.
     */
    private fun closeActivity() {
        val screen = activity
        screen?.finish()
    }

    private fun setClickListener(binding: ItemDetailBinding) {
        // setRemoteEnabled changes the field only after the store reports success, so the branch
        // below still reads the value held before this tap.
        binding.rootLayout.setOnClickListener {
            setRemoteEnabled(!enabled)
            if (enabled) {
                binding.iconView.setBackgroundResource(R.drawable.xgq)
            } else {
                binding.iconView.setBackgroundResource(R.drawable.b1j)
            }
        }
    }

    /**
     * Fills the menu list and attaches it to the recycler view.
     */
    private fun setupItems() {
        // A null profile or null appConfig makes the comparison false, so the help row is left
        // out.
        val profile = SessionRepository.getInstance().profile
        val appConfig = profile?.appConfig
        if (appConfig?.isSettingPageEnabled == true) {
            items.add(MenuItem(
                1,
                Base64Decryptor.decodeString(byteArrayOf(), 93),
                MenuItem.TYPE_TITLE
            ) { NavigationHelper.showHelp(requireContext()) })
        }

        val activity = requireActivity()
        // Version row; AppLauncher(activity) is its Runnable, and the subtitle is "v" plus the
        // version text, e.g. "1.2.3" shows as "v1.2.3".
        val versionItem = MenuItem(0,
                Base64Decryptor.decodeString(byteArrayOf(), 194), MenuItem.TYPE_ACTION, AppLauncher(activity)
        )
        versionItem.subtitle = "v" + AppInfo.getVersionString()

        items.add(versionItem)

        // The toggle row needs the feature switch on, AppInfo not enabled and the LiveData value
        // exactly false; a null value leaves the row out too.
        if (FeatureSwitch.isOn() && !AppInfo.isEnabled()) {
            if (AppInfo.getFlagLiveData().value == false) {
                items.add(
                    MenuItem(3,
                        Base64Decryptor.decodeString(byteArrayOf(), 102), MenuItem.TYPE_TOGGLE) { }
                )
            }
        }

        items.add(MenuItem(1,
                Base64Decryptor.decodeString(byteArrayOf(), 34), MenuItem.TYPE_TITLE) { FeedbackSender.sendBugReport() }
        )

        items.add(MenuItem(1,
                StringDecoder.decryptString(byteArrayOf(), 90), MenuItem.TYPE_TITLE) { FeedbackSender.sendEmailFeedback() }
        )

        items.add(MenuItem(1,
                Base64Decryptor.decodeString(byteArrayOf(), 62), MenuItem.TYPE_TITLE) { shareAppInfo() }
        )

        // A non-empty label goes into the layout's own itemModel and never enters the adapter
        // list.
        val channelLabel = getChannelName()
        if (channelLabel.isNotEmpty()) {
            val channelItem = MenuItem(4,
                StringDecoder.decryptString(byteArrayOf(), 116), MenuItem.TYPE_ACTION) { }
            channelItem.subtitle = channelLabel
            requireBinding().itemModel = channelItem
        }

        // A fresh adapter and layout manager are set up each time the list is built.
        val adapter = ItemAdapter(requireContext())
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireBinding().recyclerView.adapter = adapter

        adapter.submitList(items)
    }

    /**
     * Returns the label for the current publish channel.
     */
    fun getChannelName(): String {
        // Compares versionCode with each channel id in turn; the first match picks the label, and
        // any other code falls to the else label.
        val publishChannel = FeedbackSender.versionCode
        val label = when (publishChannel) {
            PublishChannel.Alpha.id() -> Base64Decryptor.decodeString(byteArrayOf(), 41)
            PublishChannel.Beta.id() -> StringDecoder.decryptString(byteArrayOf(), 103)
            PublishChannel.Gamma.id() -> Base64Decryptor.decodeString(byteArrayOf(), 35)
            PublishChannel.Delta.id() -> Base64Decryptor.decodeString(byteArrayOf(), 152)
            PublishChannel.Epsilon.id() -> Base64Decryptor.decodeString(byteArrayOf(), 21)
            PublishChannel.Zeta.id() -> StringDecoder.decryptString(byteArrayOf(), 139)
            PublishChannel.Eta.id() -> StringDecoder.decryptString(byteArrayOf(), 153)
            PublishChannel.Theta.id() -> StringDecoder.decryptString(byteArrayOf(), 80)
            PublishChannel.Iota.id() -> StringDecoder.decryptString(byteArrayOf(), 164)
            PublishChannel.Kappa.id() -> StringDecoder.decryptString(byteArrayOf(), 204)
            else -> StringDecoder.decryptString(byteArrayOf(), 205)
        }
        return label
    }

    /**
     * Runs once the activity exists, so requireActivity and requireContext in setupItems do not
     * throw here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.sendEvent(StringDecoder.decryptString(byteArrayOf(), 222))
        activity?.title = Base64Decryptor.decodeString(byteArrayOf(), 24)
        setupItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the call in shareAppInfo that turned the flag off.
        ActivityTracker.getInstance().setFinishEnabled(true)
    }

    /**
     * Persists the enabled flag and mirrors it locally once stored.
     */
    fun setRemoteEnabled(enabled: Boolean) {
        // On success, back on the main thread, logs the new value and copies it into the field;
        // nothing in this callback touches the icon.
        CacheStore.getInstance()
            .putBooleanAsync(Base64Decryptor.decodeString(byteArrayOf(), 18), enabled)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                Logger2.logDebugMessage(StringDecoder.decryptString(byteArrayOf(), 182) + enabled)
                this.enabled = enabled
            })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAboutBinding {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Loads the stored switch state and updates the row icon to match.
     */
    fun observeSwitchState(itemDetailBinding: ItemDetailBinding) {
        // Reads the stored flag with a default of true, so a key never written shows as enabled
        // with the b1j icon.
        CacheStore.getInstance()
            .getBooleanAsync(StringDecoder.decryptString(byteArrayOf(), 23), true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { enabled ->
                Logger2.logDebugMessage(StringDecoder.decryptString(byteArrayOf(), 23) + enabled)
                this.enabled = enabled
                if (enabled) {
                    itemDetailBinding.iconView.setBackgroundResource(R.drawable.b1j)
                } else {
                    itemDetailBinding.iconView.setBackgroundResource(R.drawable.xgq)
                }
            })
    }

    /**
     * Basic menu item model for About settings.
     */
    data class MenuItem(val itemId: Int, val title: CharSequence, val type: Int) {
        /**
         * Rows built with the primary constructor keep a null action, so tapping them runs
         * nothing.
         */
        var action: Runnable? = null
        /**
         * Being declared in the body, action and subtitle are left out of the data class equals,
         * hashCode and copy, which compare only itemId, title and type.
         */
        var subtitle: String = ""

        constructor(itemId: Int, title: CharSequence, type: Int, action: Runnable) : this(itemId, title, type) {
            this.action = action
        }

        companion object {
            /**
             * These values also serve as the adapter's view types.
             */
            const val TYPE_TITLE = 1
            const val TYPE_ACTION = 2
            const val TYPE_TOGGLE = 3
        }
    }

    /**
     * Simple binding view holder for menu items.
     */
    inner class ItemViewHolder(itemDetailBinding: ItemDetailBinding) : BindingViewHolder<MenuItem, ItemDetailBinding>(
            itemDetailBinding), View.OnClickListener {
        /**
         * Reads the item from the binding, so a tap runs the action of whichever item was bound
         * last to this holder.
         */
        override fun onClick(v: View) {
            val model = binding.itemModel
            if (model != null) {
                model.action?.run()
            }
        }

        override fun bind(item: MenuItem, position: Int) {
            binding.root.setOnClickListener(this)
            binding.itemModel = item
            binding.executePendingBindings()

            // Each time a toggle row is bound, it loads the stored state and attaches the toggle
            // listener again.
            if (item.type == MenuItem.TYPE_TOGGLE) {
                observeSwitchState(binding)
                setClickListener(binding)
            }
        }
    }

    /**
     * RecyclerView adapter for About menu items.
     */
    inner class ItemAdapter(context: Context) : InflatingListAdapter<MenuItem, BindingViewHolder<MenuItem, ItemDetailBinding>>(context) {
        override fun getItemViewType(position: Int): Int {
            // Each type gets its own view type, though onCreateViewHolder inflates the same layout
            // for all of them.
            return getCurrentList()[position].type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<MenuItem, ItemDetailBinding> {
            return ItemViewHolder(ItemDetailBinding.inflate(getInflater(), parent, false))
        }

        override fun onBindViewHolder(holder: BindingViewHolder<MenuItem, ItemDetailBinding>, position: Int) {
            val item = getItem(position)
            // Positions whose item is null are left unbound.
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    companion object {
        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(), 155)
    }
}
