package app.databinding.mapper2

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R
import com.screen.splash.activity.SplashActivity

fun addAppShortcut(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        val shortcut = ShortcutInfoCompat.Builder(context, StringDecoder.decryptString(byteArrayOf(), 230))
            .setShortLabel(StringDecoder.decryptString(byteArrayOf(), 14))
            .setIcon(IconCompat.createWithResource(context, R.drawable.bs))
            .setIntent(Intent(Base64Decryptor.decodeString(byteArrayOf(), 198), null, context, SplashActivity::class.java)).build()
        ShortcutManagerCompat.addDynamicShortcuts(context, mutableListOf(shortcut))
    }
}
