/*
 * Singleton over a private SharedPreferences file that is opened lazily from the application
 * context on first use. Each put opens an editor, writes one key, applies it and returns the value
 * it was given. Booleans share the int form, and objects are stored as strings, either as their
 * own text or as Gson JSON.
 */
package app.cache2

import android.content.Context
import android.content.SharedPreferences
import app.startup.base.AppContextHolder
import com.strings.codec.runtime.StringDecoder
import com.google.gson.Gson

object KvPrefs {

    private val prefsLazy by lazy {
        AppContextHolder.getContext().getSharedPreferences(StringDecoder.decryptString(byteArrayOf(), 226), Context.MODE_PRIVATE)
    }

    private val prefs: SharedPreferences
        get() = prefsLazy

    /**
     * A new Gson is built on every access.
     */
    private val gsonInstance: Gson
        get() = Gson()

    private fun editor(): SharedPreferences.Editor {
        return prefs.edit()
    }

    private inline fun edit2(block: SharedPreferences.Editor.() -> Unit) {
        val editor = editor()
        editor.block()
        // apply writes in the background, so a failed disk write is not reported to the caller.
        editor.apply()
    }

    fun putString(key: String, value: String): String {
        edit2 {
            putString(key, value)
        }
        return value
    }

    fun getString3(key: String): String {
        return prefs.getString(key, "") ?: ""
    }

    fun getInt3(key: String, default: Int = 0): Int {
        return prefs.getInt(key, default)
    }

    fun getLong3(key: String, default: Long = 0L): Long {
        return prefs.getLong(key, default)
    }

    fun putInt(key: String, value: Int): Int {
        edit2 {
            putInt(key, value)
        }
        return value
    }

    fun putLong(key: String, value: Long): Long {
        edit2 {
            putLong(key, value)
        }
        return value
    }

    // Booleans are stored as ints (1 = true, 0 = false).
    fun putBoolean(key: String, value: Boolean): Boolean {
        edit2 {
            putInt(key, if (value) 1 else 0)
        }
        return value
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        // A missing key falls back to 1 or 0 from the default, so getBoolean("x", true) on an
        // empty file returns true.
        return prefs.getInt(key, if (default) 1 else 0) != 0
    }

    fun putObject(key: String, value: Any): String {
        val payload = if (value is CharSequence) {
            value.toString()
        } else {
            gsonInstance.toJson(value)
        }
        return putString(key, payload)
    }

    fun delete(key: String): Boolean {
        edit2 {
            remove(key)
        }
        // Returns true whether or not the key existed.
        return true
    }
}
