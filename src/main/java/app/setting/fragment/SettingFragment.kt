/*
 * Shows a settings screen built from a preference XML resource. It has two switches whose checked
 * state comes from timestamps in SettingsStore, and two checkboxes that open other destinations.
 * onCreatePreferences inflates the resource and finds each preference by a decoded key. It turns
 * each switch on only if its stored time is within 24 hours of now, then attaches click listeners.
 * Switch clicks go to companion helpers that write the current time or zero back to the store and
 * report an event, while checkbox clicks go to onPreferenceClick.
 */
package app.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.binding3.EventReporter
import app.crypto.Base64Decryptor
import app.permission.flow.navigateWithParam
import app.prefs.SettingsStore
import com.strings.codec.runtime.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.cxt.swwfksl.R
import java.util.concurrent.TimeUnit

@Route(path = "/open/fragment/setting")
class SettingFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * These keys are getters, not stored fields, so every read decodes again.
     */
    private val timedSwitchKey: String get() = Base64Decryptor.decodeString(byteArrayOf(), 34)
    private val switchKey: String get() = StringDecoder.decryptString(byteArrayOf(), 234)
    private val firstCheckBoxKey: String get() = Base64Decryptor.decodeString(byteArrayOf(), 90)
    private val secondCheckBoxKey: String get() = Base64Decryptor.decodeString(byteArrayOf(), 89)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity can be null here, in which case the title is not set, but the event is still
        // reported.
        activity?.title = Base64Decryptor.decodeString(byteArrayOf(), 74)
        val eventReporter = EventReporter.instance
        eventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 245))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.jvj)
        // findPreference gives null when no inflated preference has this key, so each lookup below
        // is guarded.
        val timedSwitch: SwitchPreferenceCompat? = findPreference(timedSwitchKey)
        if (timedSwitch != null) {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = SettingsStore.getInstanceLazy().longQuaternary
            // A stored 0 (written when switched off) leaves a gap of the full epoch millis, far
            // above 86,400,000, so the switch shows off. A time ten hours old gives 36,000,000, so
            // it shows on. abs also accepts a stored time ahead of now.
            timedSwitch.isChecked = Math.abs(currentTime - lastClickTime) <= TimeUnit.HOURS.toMillis(24)
        }
        // The listener runs after the switch has toggled itself, so the helper reads the new
        // isChecked state.
        timedSwitch?.onPreferenceClickListener = Preference.OnPreferenceClickListener { onTimedSwitchChanged(timedSwitch, it) }
        val firstCheckBox: CheckBoxPreference? = findPreference(firstCheckBoxKey)
        if (firstCheckBox != null) {
            // Both checkboxes share this fragment as listener, and onPreferenceClick dispatches by
            // key.
            firstCheckBox.onPreferenceClickListener = this
        }
        val switch: SwitchPreferenceCompat? = findPreference(switchKey)
        if (switch != null) {
            val currentTimesmp = System.currentTimeMillis()
            val lastDday = SettingsStore.getInstanceLazy().longSenary
            switch.setChecked(Math.abs(currentTimesmp - lastDday) <= TimeUnit.HOURS.toMillis(24))
        }
        switch?.onPreferenceClickListener = Preference.OnPreferenceClickListener { onSwitchChanged(switch, it) }
        val secondCheckBox: CheckBoxPreference? = findPreference(secondCheckBoxKey)
        if (secondCheckBox != null) {
            secondCheckBox.onPreferenceClickListener = this
        }
    }


    override fun onPreferenceClick(preference: Preference?): Boolean {
        // A null preference yields a null key that matches neither branch. The method always
        // returns false, so the library's default click handling still runs.
        when (preference?.key) {
            StringDecoder.decryptString(byteArrayOf(), 146) -> {
                // context is null once the fragment is detached, and navigation is then skipped.
                context?.let {
                    navigateWithParam(it, StringDecoder.decryptString(byteArrayOf(), 248), Base64Decryptor.decodeString(byteArrayOf(), 181))
                }
            }
            StringDecoder.decryptString(byteArrayOf(), 70) -> {
                context?.let {
                    navigateWithParam(it, Base64Decryptor.decodeString(byteArrayOf(), 5), Base64Decryptor.decodeString(byteArrayOf(), 76))
                }
            }
        }
        return false
    }

    /**
     * Holds views of the current hierarchy by id and must be emptied when that hierarchy is
     * destroyed.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Finds a previously cached view by its id. If not cached, it looks it up in the
     * fragment's root view and caches it when found.
     */
    fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // A missing view or id returns null without caching, so a later call retries the
            // lookup.
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /**
     * Clears the view cache.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, findCachedView could hand back views from a destroyed hierarchy after the
        // view is recreated.
        clearViewCache() // Clear the cache when the view is destroyed.
    }

    companion object {

        @JvmField
        val logEventName: String = Base64Decryptor.decodeString(byteArrayOf(), 246)

        @JvmStatic
        fun newInstance(): SettingFragment = SettingFragment()

        /**
         * A null switch counts as unchecked. Unchecking stores 0, which onCreatePreferences later
         * reads as outside the 24-hour window.
         */
        private fun onSwitchChanged(switch: SwitchPreferenceCompat?, preference: Preference?): Boolean {
            if (switch?.isChecked == true) {
                SettingsStore.getInstanceLazy().longSenary = System.currentTimeMillis()
                EventReporter.instance.sendMessage(StringDecoder.decryptString(byteArrayOf(), 184))
            } else {
                SettingsStore.getInstanceLazy().longSenary = 0
                EventReporter.instance.sendMessage(StringDecoder.decryptString(byteArrayOf(), 32))
            }
            return false
        }
        /**
         * Same pattern as onSwitchChanged, but for longQuaternary and its own pair of events.
         */
        private fun onTimedSwitchChanged(timedSwitch: SwitchPreferenceCompat?, preference: Preference?): Boolean {
            if (timedSwitch?.isChecked == true) {
                SettingsStore.getInstanceLazy().longQuaternary = System.currentTimeMillis()
                EventReporter.instance.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 114))
            } else {
                SettingsStore.getInstanceLazy().longQuaternary = 0
                EventReporter.instance.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 185))
            }
            return false
        }
    }
}
