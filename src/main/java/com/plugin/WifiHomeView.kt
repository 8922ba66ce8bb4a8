/*
 * Hosts a web page inside a card view and connects it to native Wi-Fi, location and device-info
 * features through one JavaScript bridge object. onAttach drives everything: it unpacks a bundled
 * archive on the IO dispatcher, sends a device snapshot, subscribes to network LiveData and
 * registers the bridge callbacks. Network state and network list changes are merged into one
 * MediatorLiveData trigger. Each trigger makes syncConnectState pass both current values to the
 * view model's filter, and the filtered results go back to the page as its Wi-Fi list. Bridge
 * callbacks build non-cancelable dialogs that either proceed or fall back to a snackbar whose
 * action requests location settings.
 */
package com.plugin

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.crypto.Base64Decryptor
import core.device.info.snapshot.service.SnapshotBuilder
import core.dialogs.builder.DialogBuilder
import app.route.Router
import app.ui.util.ToastUtils
import app.wifi.scan.NetworkState
import app.location.settings.ConnectivityHelper
import app.location.settings.LocationSettingsHelper
import app.device.identity.hardware.id.NetworkStateViewModel
import app.device.identity.hardware.id.NetworkViewModel
import app.device.identity.hardware.id.WifiHelper
import app.databinding.mapper.SplashDialog
import app.ui.render.options.PlayMode
import core.wifi.navigation.page.launcher.launchFragment
import app.webview.WebCardView
import app.jsbridge.wifi.WifiJsBridge

class WifiHomeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : WebCardView(context, attrs) {


    /**
     * The bridge is created lazily, so webView is first touched in onAttach or a callback. The
     * same instance is registered as the JavaScript interface and used to push data, so callbacks
     * set on it belong to the page it serves.
     */
    private val wifiUtilsLazy = lazy {
        WifiJsBridge(webView)
    }

    /**
     * Scoped to this view's viewModelStore and built by NewInstanceFactory, which needs
     * NetworkViewModel to have a no-argument constructor; it is created on first access through
     * connectHomeVM.
     */
    private val connectHomeVmLazy = ViewModelLazy(
        viewModelClass = NetworkViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    private val connectHomeVM: NetworkViewModel get() = connectHomeVmLazy.value
    private val wifiH5Utils get() = wifiUtilsLazy.value


    /**
     * Shows a long-duration snackbar on the nearest suitable ancestor, with an optional action
     * button that leads to onActionClick.
     */
    private fun showSnackbar() {
        val view = this


        val text = StringDecoder.decryptString(byteArrayOf(), 234)

        // The order of these two attributes fixes the indices 0 and 1 read from the TypedArray
        // below.
        val attrs = intArrayOf(com.google.android.material.R.attr.snackbarButtonStyle, com.google.android.material.R.attr.snackbarTextViewStyle)

        // Walk up to a CoordinatorLayout, else the content view or the outermost FrameLayout
        var parent: ViewGroup? = null
        var v: View = view
        // Each pass climbs one parent. A CoordinatorLayout or the content FrameLayout ends the
        // walk at once, while any other FrameLayout is remembered and replaced by outer ones. So
        // with neither present, the outermost FrameLayout wins. The walk stops when the parent is
        // no longer a View.
        while (true) {
            if (v is CoordinatorLayout) {
                parent = v
                break
            } else if (v is FrameLayout) {
                if (v.id == android.R.id.content) {
                    parent = v
                    break
                } else {
                    parent = v
                }
            }
            val next = v.parent
            v = if (next is View) next else break
        }
        // Reached only when neither this view nor any ancestor is a CoordinatorLayout or
        // FrameLayout.
        if (parent == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }

        val ctx = parent.context
        val inflater = LayoutInflater.from(ctx)
        val a: TypedArray = ctx.obtainStyledAttributes(attrs)
        // -1 means the theme lacks the attribute; the Material layout is chosen only when both
        // resolve.
        val snackbarButtonStyleResId = a.getResourceId(0, -1)
        val snackbarTextViewStyleResId = a.getResourceId(1, -1)
        a.recycle()
        val hasCustomStyle = snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1
        val layoutId = if (hasCustomStyle) {
            com.google.android.material.R.layout.mtrl_layout_snackbar_include
        } else {
            com.google.android.material.R.layout.design_layout_snackbar_include
        }
        val content = inflater.inflate(layoutId, parent, false) as SnackbarContentLayout

        // Duration 0 equals Snackbar.LENGTH_LONG, and the setDuration call below keeps that value.
        val snackbar = Snackbar.make(parent, text, 0)

        // The first child of the snackbar view is the content layout holding the message and
        // action views.
        val child = (snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
        child.messageView.setText(text)
        snackbar.setDuration(0)

        val actionText = Base64Decryptor.decodeString(byteArrayOf(), 85)
        val listener =
            View.OnClickListener { v -> onActionClick(v) }
        val actionView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
        // An empty action text hides the button and clears both its listener and the snackbar
        // action, so only non-empty text gives a tappable action.
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.setAction(actionText, listener)
            actionView.visibility = View.VISIBLE
            actionView.text = actionText
        } else {
            actionView.visibility = View.GONE
            actionView.setOnClickListener(null)
            snackbar.setAction(null as CharSequence?, null)
        }

        // Queue the snackbar, or refresh its duration if it is already current or next
        snackbar.show()
    }


    private fun observeData() {
        val trigger = MediatorLiveData<Boolean>()
        // Both sources only ever set the trigger to true. The mediator observes them only while it
        // has an active observer.
        trigger.addSource(NetworkStateViewModel.getInstance().getNetworkState()) { state ->
            onStateUpdated(trigger, state)
        }

        trigger.addSource(NetworkStateViewModel.getInstance().getNetworkList()) { ls ->
            onListChanged(trigger, ls)
        }


        // Tied to lifecycleOwner, so delivery follows that owner's lifecycle.
        trigger.observe(lifecycleOwner) { b ->
            onConnectStateChanged(b)
        }


        // Filter results reach the page unchanged.
        connectHomeVM.results.observe(lifecycleOwner) { value ->
            onWifiListUpdated(value)
        }


    }

    /**
     * Copies every entry of a zip raw resource into destDir. It creates folders for directory
     * entries and missing parent folders for file entries. For example, an entry "a/b.html"
     * becomes destDir/a/b.html, with destDir/a created first. FileOutputStream truncates, so files
     * from an earlier run are overwritten.
     */
    private fun extractRawZip(context: Context, rawResId: Int, destDir: File) {
        context.resources.openRawResource(rawResId).use { rawStream ->
            ZipInputStream(BufferedInputStream(rawStream)).use { zipStream ->
                var entry = zipStream.nextEntry
                while (entry != null) {
                    val extractedFile = File(destDir, entry.name)
                    if (entry.isDirectory) {
                        extractedFile.mkdirs()
                    } else {
                        extractedFile.parentFile?.let {
                            if (!it.exists()) {
                                it.mkdirs()
                            }
                        }
                        FileOutputStream(extractedFile).use { out ->
                            val buffer = ByteArray(4096)
                            var count: Int
                            // read returns -1 at the end of the current entry, not the whole
                            // archive; each chunk is at most 4096 bytes.
                            while (zipStream.read(buffer).also { count = it } != -1) {
                                out.write(buffer, 0, count)
                            }
                        }
                    }
                    zipStream.closeEntry()
                    entry = zipStream.nextEntry
                }
            }
        }
    }


    /**
     * The result of Router.create(...).get() is cast to SnapshotBuilder, and the cast throws if
     * another type comes back.
     */
    private fun sendDeviceInfo() {
        val sn = Router.create(
            SnapshotBuilder::class.java,
        ).get() as SnapshotBuilder
        val snap = sn.buildSnapshot(fragmentActivity)
        wifiH5Utils.sendDeviceUtils(snap)
    }

    private fun startIntentActivity(context: Context) {
        val intent =
            Intent(Base64Decryptor.decodeString(byteArrayOf(), 61));
        // NEW_TASK lets the start succeed even when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent);
    }

    private fun onWifiListUpdated(value: List<Any>) {
        wifiH5Utils.setWifiList(value)
    }

    private fun onConnectStateChanged(it: Boolean?) {
        // A null or false value is ignored.
        if (it == true) {
            syncConnectState()
        }
    }

    /**
     * The list itself is unused; any emission only raises the trigger.
     */
    private fun onListChanged(trigger: MediatorLiveData<Boolean>, ls: List<Any>) {
        trigger.value = true
    }

    /**
     * Without a default network connection it shows a toast and returns before any navigation.
     */
    private fun handleItemClick(adapterPosition: Int) {
        val networkConnected = ConnectivityHelper.isDefaultConnected();
        if (!networkConnected) {
            ToastUtils.showToast(Base64Decryptor.decodeString(byteArrayOf(), 253))
            return;
        }


        // Only the first seven PlayMode values are searched for a code equal to adapterPosition. A
        // position with no match does nothing.
        val i = PlayMode.values().take(
            7,
        ).firstOrNull { it.code == adapterPosition }

        i?.let {
            if (it == PlayMode.LOCATION) {
                launchFragment(context, StringDecoder.decryptString(byteArrayOf(), 104), PlayMode.LOCATION.route)
            } else if (it == PlayMode.WIFI) {
                // WIFI checks an app op for this app's uid and package; when it is not granted,
                // SplashDialog is shown instead of navigating.
                val hasPermission = AppOpsManagerCompat.checkOrNoteProxyOp(
                    context,
                    context.applicationInfo.uid,
                    Base64Decryptor.decodeString(byteArrayOf(), 254), context.packageName
                ) == PermissionChecker.PERMISSION_GRANTED
                if (!hasPermission) {
                    SplashDialog().show(fragmentActivity.supportFragmentManager, "")
                } else {
                    launchFragment(context,  Base64Decryptor.decodeString(byteArrayOf(), 135),it.route,)
                }
            } else {
                // Every other mode also puts its own code into the request bundle under a decoded
                // key.
                launchFragment(
                    context,
                    StringDecoder.decryptString(byteArrayOf(), 88),
                    it.route) { request ->
                        val bundle = request.bundle
                        bundle.putInt(Base64Decryptor.decodeString(byteArrayOf(), 227), it.code)
                    }
            }

        }


    }


    /**
     * Either value may be null if its LiveData has not emitted yet. The filtered output returns
     * through connectHomeVM.results.
     */
    private fun syncConnectState() {
        val state = NetworkStateViewModel.getInstance().getNetworkState().value;
        val list = NetworkStateViewModel.getInstance().getNetworkList().value;
        connectHomeVM.applyFilter(state, list)
    }


    /**
     * The state value is unused; only the trigger is raised.
     */
    private fun onStateUpdated(trigger: MediatorLiveData<Boolean>, it: NetworkState) {
        trigger.value = true
    }

    /**
     * Target of the snackbar action button.
     */
    private fun onActionClick(v: View) {
        LocationSettingsHelper.requestLocationSettings()

    }

    /**
     * These overrides are empty and do not call super.
     */
    override fun onInvisible() {

    }

    override fun onVisible() {

    }

    override fun onDetach() {

    }

    override fun onAttach() {
        // super.onAttach runs first so the base class can set up before lifecycleScope and webView
        // are used below.
        super.onAttach()
        val context = this
        // Extraction runs on every attach on the IO dispatcher and is cancelled with
        // lifecycleScope.
        lifecycleScope.launch(Dispatchers.IO) {
            // Unpack the bundled page into app data, then load it on the main thread
            val extractDir = File(context.context.dataDir, Base64Decryptor.decodeString(byteArrayOf(), 77));
            if (!extractDir.exists()) {
                extractDir.mkdirs();
            }
            context.extractRawZip(context.context, R.raw.i1u, extractDir)
            // WebView calls must happen on the main thread.
            withContext(Dispatchers.Main) {
                val file = File(extractDir, Base64Decryptor.decodeString(byteArrayOf(), 194));
                // If the entry file is missing after extraction, the bridge is not registered and
                // no page loads.
                if (file.exists()) {
                    // The interface is added before loadUrl so page scripts can see it on first
                    // load.
                    webView.addJavascriptInterface(wifiH5Utils, Base64Decryptor.decodeString(byteArrayOf(), 112))
                    webView.loadUrl(Base64Decryptor.decodeString(byteArrayOf(), 240) + file.absolutePath);
                }
            }
        }

        // These steps run at once on the calling thread, without waiting for the coroutine's
        // extraction and page load.
        sendDeviceInfo()
        observeData()
        val wdu = wifiH5Utils;
        // Confirming re-runs the view model's refresh, and declining shows the snackbar.
        wdu.setLocationCallback {
            DialogBuilder(fragmentActivity).apply {
                cancelable = false
                setTitle(Base64Decryptor.decodeString(byteArrayOf(), 107))
                setConfirmListener { _, which ->
                    if (which) {
                        connectHomeVM.refresh()
                    } else {
                        showSnackbar()
                    }
                }

            }
        }


        // The callback's value is treated as an adapter position for handleItemClick.
        wdu.setWifiDetailCallback {
            DialogBuilder(fragmentActivity).apply {
                cancelable = false
                setTitle(StringDecoder.decryptString(byteArrayOf(), 91))
                setConfirmListener { _, which ->
                    if (which) {
                        handleItemClick(it);
                    } else {
                        showSnackbar()
                    }
                }
            }
        }

        wdu.setWifiConnectCallback {
            // Code 1 starts an activity, code 2 turns Wi-Fi on, and any other code is ignored.
            when (it) {
                1 -> {
                    startIntentActivity(fragmentActivity)
                }

                2 -> {
                    WifiHelper.setWifiEnabled2(true)
                }
            }

        }

        // Lets the page ask for a fresh device snapshot at any time.
        wdu.setDeviceInfoCallback {
            sendDeviceInfo()
        }

    }


}
