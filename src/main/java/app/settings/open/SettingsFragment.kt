/*
 * Shows a preference screen whose two switches mirror booleanPrimary and booleanSecondary in
 * SettingsStore. onCreatePreferences inflates the XML, finds each switch by key, seeds its checked
 * state from the store and attaches a click listener that writes the state back. onActivityCreated
 * then sets the activity title and reports an event through EventReporter. The store is fetched
 * through getInstanceLazy at each read and write, so no reference to it is kept here.
 */
package app.settings.open

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceClickListener
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.binding3.EventReporter
import app.crypto.Base64Decryptor
import app.prefs.SettingsStore
import com.strings.codec.runtime.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.cxt.swwfksl.R
import kotlin.jvm.JvmStatic

@Route(path = "/open/fragment/openSetting")
class SettingsFragment : PreferenceFragmentCompat(), OnPreferenceClickListener {

    /**
     * Each key has to match a switch key in the XML; if findPreference finds nothing, the
     * null-safe calls leave that switch unseeded and unwired.
     */
    private fun getFirstSwitchKey(): String = Base64Decryptor.decodeString(byteArrayOf(), 0xfc)
    private fun getSecondSwitchKey(): String = Base64Decryptor.decodeString(byteArrayOf(), 0x90)

    /**
     * A null switch stores false; returning false leaves the click unconsumed so the preference
     * continues its default handling.
     */
    private fun onSecondSwitchClick(switchPreference: SwitchPreferenceCompat?, preference: Preference?): Boolean {
        val isChecked = switchPreference?.isChecked ?: false
        SettingsStore.getInstanceLazy().booleanSecondary = isChecked
        return false
    }

    private fun onFirstSwitchClick(switchPreference: SwitchPreferenceCompat?, preference: Preference?): Boolean {
        val isChecked = switchPreference?.isChecked ?: false
        SettingsStore.getInstanceLazy().booleanPrimary = isChecked
        return false
    }

    /**
     * The title is set and the event sent on each activity creation, including after recreation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.setTitle(StringDecoder.decryptString(byteArrayOf(), 46))
        EventReporter.sendMessage(StringDecoder.decryptString(byteArrayOf(), 44))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.bdj)

        val firstSwitch = findPreference<SwitchPreferenceCompat>(getFirstSwitchKey())
        // Seeding happens before the listener is attached, so setting the stored value does not
        // trigger a write back.
        firstSwitch?.isChecked = SettingsStore.getInstanceLazy().booleanPrimary
        firstSwitch?.onPreferenceClickListener = OnPreferenceClickListener { preference ->
            this@SettingsFragment.onFirstSwitchClick(firstSwitch, preference)
        }

        val secondSwitch = findPreference<SwitchPreferenceCompat>(getSecondSwitchKey())
        secondSwitch?.isChecked = SettingsStore.getInstanceLazy().booleanSecondary
        secondSwitch?.onPreferenceClickListener = OnPreferenceClickListener { preference ->
            this@SettingsFragment.onSecondSwitchClick(secondSwitch, preference)
        }
    }

    /**
     * Returns false, so a click routed here is never marked as handled.
     */
    override fun onPreferenceClick(preference: Preference?): Boolean {
        return false
    }

    companion object {
        /**
         * Exposed to Java through JvmField as the fragment's tag.
         */
        @JvmField
        val TAG = StringDecoder.decryptString(byteArrayOf(), 0x5d)

        @JvmStatic
        fun newInstance(): SettingsFragment = SettingsFragment()
    }
}
