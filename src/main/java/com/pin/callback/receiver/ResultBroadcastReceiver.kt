package com.pin.callback.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.crypto.Base64Decryptor

/**
 * Receives the broadcast the launcher sends once a requested shortcut is pinned (see
 * [app.shortcut.ShortcutHelper.pinShortcut]) and publishes the pinned shortcut's id.
 */
class ResultBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getStringExtra(Base64Decryptor.decryptString(byteArrayOf(), 20)) ?: return
        pinnedLive.postValue(id)
    }

    companion object {
        private val pinnedLive = MutableLiveData<String>()

        /** The id of the shortcut pinned last. */
        @JvmStatic
        val pinnedShortcut: LiveData<String> get() = pinnedLive
    }
}
