/*
 * Works out which activity to open next and which string extras to send it, then either starts it
 * directly or passes control to LaunchRouter. The target class comes from the ConfigStore map, or
 * the launcher activity if the map has none. Each of six values is taken from the incoming intent
 * when it is non-empty, or else from a config default, and the extra key depends on which source
 * supplied it. If the finished intent has a non-empty route extra, ReportUploader's pending items
 * are searched for one whose id equals otherKey, and that item's action drives navigation.
 */
package com.app.router

import android.content.Intent
import android.os.Bundle
import app.analytics.event.logger.AssetListFragment
import app.core.common.context.AppContextHolder
import app.binding.ReportUploader
import app.launch.router.LaunchRouter
import app.launch.router.PushIntentHandler
import app.core.feature.ad.ui.AdListener
import app.lifecycle.coroutines.DeviceStateHelper
import app.data.config.local.store.kv.ConfigStore
import app.navigation.route.core.launcher.RouterNavigator
import guard.strings.cipher.core.impl.StringCipher
import com.strings.codec.runtime.StringDecoder

/**
 * Forwarding activity that calls finish() on every path except the onNative callback.
 */
class RouterActivity : AdListener() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logs an event as soon as the activity is created, before any routing work.
        AssetListFragment.instance.log(StringCipher.decryptString(byteArrayOf(), 178))

        val storage = ConfigStore

        // 每次读取前先调用一次 load()
        storage.load()
        // The config value must be a Class; if it is missing or any other type, the safe cast
        // yields null and DeviceStateHelper's launcher activity is used.
        val targetActivity = storage.load()[StringDecoder.decryptString(byteArrayOf(), 114)] as?  Class<*> ?: DeviceStateHelper.instance.findLauncherActivity(AppContextHolder.code.getContext())
        val nextIntent = Intent(this, targetActivity )

        storage.load()
        // Each default falls back to an empty string; for example, a config entry holding an Int
        // fails the String cast and gives "".
        val defKey1 = storage.load()[StringCipher.decryptString(byteArrayOf(),56)] as? String ?: ""
        storage.load()
        val defKey2 = storage.load()[StringDecoder.decryptString(byteArrayOf(),163)] as? String ?: ""
        storage.load()
        val defKey3 = storage.load()[StringDecoder.decryptString(byteArrayOf(),20)] as? String ?: ""
        storage.load()
        val defKey4 = storage.load()[StringDecoder.decryptString(byteArrayOf(),63)] as? String ?: ""
        storage.load()
        val defKey5 = storage.load()[StringCipher.decryptString(byteArrayOf(),44)] as? String ?: ""
        storage.load()
        val otherKey = storage.load()[StringDecoder.decryptString(byteArrayOf(),10)] as? String ?: ""

        val bundle = intent
        // With no incoming intent, only five extras are written and defKey1 is not sent.
        if (bundle == null) {
            // 使用默认 kv
            nextIntent.putExtra(StringDecoder.decryptString(byteArrayOf(),70), defKey2)
            nextIntent.putExtra(StringCipher.decryptString(byteArrayOf(),35), defKey3)
            nextIntent.putExtra(StringCipher.decryptString(byteArrayOf(),160), defKey4)
            nextIntent.putExtra(StringDecoder.decryptString(byteArrayOf(),84), defKey5)
            nextIntent.putExtra(StringCipher.decryptString(byteArrayOf(),50), otherKey)
        } else {
            // 非空 intent
            val k1 = bundle.getStringExtra(StringDecoder.decryptString(byteArrayOf(),240)) ?: ""
            // The elvis fallbacks mean k1 to k6 are never null, so the isNullOrEmpty checks below
            // only test for emptiness.
            val k2 = bundle.getStringExtra(StringCipher.decryptString(byteArrayOf(),1)) ?: ""
            val k3 = bundle.getStringExtra(StringDecoder.decryptString(byteArrayOf(),243)) ?: ""
            val k4 = bundle.getStringExtra(StringCipher.decryptString(byteArrayOf(),219)) ?: ""
            val k5 = bundle.getStringExtra(StringDecoder.decryptString(byteArrayOf(),110)) ?: ""
            val k6 = bundle.getStringExtra(StringCipher.decryptString(byteArrayOf(),235)) ?: ""

            // 设置 extra：为空时用默认值及其 key
            nextIntent.putExtra(if (k1.isNullOrEmpty()) StringDecoder.decryptString(byteArrayOf(),146) else StringDecoder.decryptString(byteArrayOf(),83), if (k1.isNullOrEmpty()) defKey1 else k1)
            // Both the key and the value follow the same test. If k2 is empty, the key from
            // StringCipher 180 carries defKey2. If k2 is "abc", the key from StringDecoder 63
            // carries "abc".
            nextIntent.putExtra(if (k2.isNullOrEmpty()) StringCipher.decryptString(byteArrayOf(),180) else StringDecoder.decryptString(byteArrayOf(),63), if (k2.isNullOrEmpty()) defKey2 else k2)
            nextIntent.putExtra(if (k3.isNullOrEmpty()) StringCipher.decryptString(byteArrayOf(),182) else StringDecoder.decryptString(byteArrayOf(),76), if (k3.isNullOrEmpty()) defKey3 else k3)
            nextIntent.putExtra(if (k4.isNullOrEmpty()) StringCipher.decryptString(byteArrayOf(),126) else StringDecoder.decryptString(byteArrayOf(),213), if (k4.isNullOrEmpty()) defKey4 else k4)
            nextIntent.putExtra(if (k5.isNullOrEmpty()) StringCipher.decryptString(byteArrayOf(),129) else StringDecoder.decryptString(byteArrayOf(),210), if (k5.isNullOrEmpty()) defKey5 else k5)
            nextIntent.putExtra(if (k6.isNullOrEmpty()) StringCipher.decryptString(byteArrayOf(),140) else StringCipher.decryptString(byteArrayOf(),179), if (k6.isNullOrEmpty()) otherKey else k6)
        }

        // This is read from nextIntent, not the incoming intent, so it reflects only the extras
        // written above.
        val routeExtra = nextIntent.getStringExtra(StringCipher.decryptString(byteArrayOf(),124))

        // With no route extra, this is a plain start-and-finish.
        if (routeExtra.isNullOrEmpty()) {
            startActivity(nextIntent)
            finish()
        } else {
            // 查找 id 与 otherKey 相同的条目
            val pendingData = ReportUploader.Companion.getInstance2().getPendingData()
            val targetItems = pendingData?.getItems()
            // The match uses the config default otherKey, not the incoming k6; a null at any step
            // leaves matchedItem null.
            val matchedItem = targetItems?.firstOrNull { it.getId() == otherKey }

            val adAction = matchedItem?.getAction()
            // With no matching item or no action, it falls back to the plain start, and the return
            // skips navigate.
            if (adAction == null) {
                startActivity(nextIntent)
                finish()
                return
            }

            val type = adAction.getType()
            val id = adAction.getId()
            val desc = adAction.getDesc()

            // LaunchRouter picks a callback from the action's type, id and desc. The onUrl and
            // onFailure callbacks close this activity, while onNative hands nextIntent to
            // PushIntentHandler with otherKey.
            LaunchRouter.shared.navigate(
                activity = this,
                actionType = type,
                actionId = id,
                actionDesc = desc,
                onNative = {
                    PushIntentHandler.handleIntent(nextIntent, "", "", "", otherKey)
                },
                onUrl = {
                    finish()
                },
                onFailure = {
                    RouterNavigator.getInstance()
                        .build(StringDecoder.decryptString(byteArrayOf(),177))
                        .withString(StringCipher.decryptString(byteArrayOf(),185), StringCipher.decryptString(byteArrayOf(),219))
                        .navigation()
                    finish()
                }
            )
        }
    }

    /**
     * Logs a separate page event whenever the AdListener base class asks for it.
     */
    override fun logPageEvent() {
        AssetListFragment.instance.log(StringCipher.decryptString(byteArrayOf(), 112))
    }
}
