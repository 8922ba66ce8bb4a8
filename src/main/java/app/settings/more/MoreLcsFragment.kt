/*
 * Shows a preference screen whose single switch mirrors the quaternary boolean of the shared
 * settings store. The screen is inflated from an XML resource, and the switch, found by a decoded
 * key, is seeded from the store before its click listener is attached. On each click the listener
 * saves the checked state to the store and reports one of two decoded messages, picked by whether
 * the switch is now on or off. Once the activity exists, its title is set from a decoded string.
 */
package app.settings.more

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.binding3.EventReporter
import app.crypto.Base64Decryptor
import app.prefs.SettingsStore
import com.strings.codec.runtime.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.cxt.swwfksl.R

/**
 * Settings screen with a single switch preference.
 * Each click stores the new switch state and reports it.
 */
@Suppress("RedundantOverride")
@Route(path = "/open/fragment/setting/more_lcs")
class MoreLcsFragment : PreferenceFragmentCompat() {

    companion object Factory {
        @JvmField
        val decodedTag = Base64Decryptor.decodeString(
            ByteArray(0),
            94
        )

        /**
         * Static entry point for Java code; it returns the same result as create.
         */
        @JvmStatic
        fun newInstance(): MoreLcsFragment {
            return create()
        }

        fun create(): MoreLcsFragment {
            return MoreLcsFragment()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSwitchClicked(
        switchPreference: SwitchPreferenceCompat,
        preference: Preference
    ): Boolean {
        // The framework has already flipped the switch when this listener fires, so this value is
        // the user's choice.
        val isEnabled = switchPreference.isChecked
        SettingsStore.getInstanceLazy().booleanQuaternary = isEnabled
        if (isEnabled) {
            EventReporter.instance.sendMessage(
                StringDecoder.decryptString(ByteArray(0), 94)
            )
        } else {
            EventReporter.instance.sendMessage(
                StringDecoder.decryptString(ByteArray(0), 209)
            )
        }
        // Not consuming the click keeps the framework's default click handling running afterwards.
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Nothing is set if no activity is attached.
        activity?.setTitle(
            Base64Decryptor.decodeString(ByteArray(0), 251)
        )
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.usy)
        val switchPreference = findPreference<SwitchPreferenceCompat>(
            Base64Decryptor.decodeString(ByteArray(0), 174)
        )
        // Without a matching key in the XML, the switch is neither seeded nor listened to.
        if (switchPreference != null) {
            // Shows the stored value rather than whatever default the XML declares.
            switchPreference.isChecked = SettingsStore.getInstanceLazy().booleanQuaternary
            switchPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onSwitchClicked(switchPreference, it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
