/*
 * Hosts a full-screen page that requests an ad for a URL and passes each load result to a caller's
 * callback. The companion's startActivity stores the callback in a static map keyed by URL and
 * launches the activity with the arguments as a parcelable extra. initData reads the arguments
 * back, and loadPage takes the callback out of the map before calling AdLoader. A result with
 * status ordinal 6 or 7 is kept and closes the screen, and onDestroy hands the kept result, or a
 * default one, to the callback. A non-persistent screen closes when it is resumed a second time.
 */
package com.weldevo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import ads.loader.session.AdLoader
import app.session.hosts.ViewGroupHost
import app.ui.layout.card.TaggedValue
import app.page.state.holder.LinkStatus
import app.page.state.holder.PageState
import app.core.common.ads.log.logEvent
import app.core.common.base.BasePageViewModel
import app.ui.binding2.BindingActivity
import app.core.common.databinding.ViewerBinding
import app.model.Callback2
import app.network.TokenHolder
import app.network.WindowHelper
import app.text.builder.internal.StringBuilderCodec
import app.text.common.base.codec.StringCodec
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder
import kotlinx.android.parcel.Parcelize

class ViewerActivity : BindingActivity<ViewerBinding, BasePageViewModel>() {

    /**
     * If cacheable is false the overlay is hidden, and persistent keeps the screen open across
     * resumes. A backgroundColor of 0 leaves the window's own background. Title and subtitle reach
     * the page only when both are non-empty.
     */
    @Parcelize
    data class ViewerArgs(
        var url: String,
        var cacheable: Boolean = true,
        var persistent: Boolean = false,
        var title: String? = null,
        var subtitle: String? = null,
        var backgroundColor: Int = 0,
    ) : Parcelable

    companion object {
        @JvmField
        val DEFAULT_KEY = StringCodec.decode(byteArrayOf(), 42);
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), 66);
        /**
         * An entry lives from startActivity until loadPage takes it. A null callback stores null,
         * so it neither blocks a second launch nor lets loadPage proceed.
         */
        private var loaders: HashMap<String, Callback2<TaggedValue<PageState>>?> = HashMap();

        fun startActivity(context: Context, args: ViewerArgs, callback: Callback2<TaggedValue<PageState>>?) {
            // A URL that is still pending gets an immediate empty-page result instead of a second
            // screen, and the first caller's entry is left alone.
            if(loaders[args.url] != null) {
                callback?.accept(
                    TaggedValue(PageState(""), LinkStatus.DEFAULT, StringCodec.decode(byteArrayOf(), 175))
                );
                return;
            }
            loaders[args.url] = callback;

            val intent = Intent(context, ViewerActivity::class.java);
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 181), args as Parcelable);

            // Starting an activity from a non-Activity context such as a service or the
            // application requires FLAG_ACTIVITY_NEW_TASK.
            if(context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }
    }

    /**
     * Set after the first onResume, so the next resume of a non-persistent screen finishes it.
     */
    private var hasResumed: Boolean = false;
    private var args: ViewerArgs? = null;
    /**
     * Set only by the status 6 or 7 branch and read in onDestroy.
     */
    private var loadedResult: TaggedValue<PageState>? = null;
    private var callback : Callback2<TaggedValue<PageState>>? = null;

    override fun getLayoutId(): Int {
        return R.layout.cur;
    }

    override fun initViews() {
        WindowHelper.setImmersiveMode(window);
        actionBar?.hide();
        supportActionBar?.hide();

        // If args is not yet set when this runs, neither the background nor the overlay change is
        // applied.
        val loadArgs = args;
        if (loadArgs != null) {
            val backgroundColor = loadArgs.backgroundColor;
            if (backgroundColor != 0) {
                window?.setBackgroundDrawable(ColorDrawable(backgroundColor));
            }
        }

        if (loadArgs != null && !loadArgs.cacheable) {
            binding.overlayContainer.visibility = View.GONE;
        }
    }

    override fun initListeners() {

    }

    override fun initData(bundle: Bundle?) {
        // The safe cast yields null when the extra is missing or of another type, and loadPage
        // then logs and finishes.
        args = intent.getParcelableExtra<Parcelable>(StringCodec.decode(byteArrayOf(), 198)) as? ViewerArgs
        loadPage();
    }

    private fun loadPage() {
        val args = this.args;
        val url = args?.url;
        // Finishes without touching the map, so any callback stored for this URL stays there.
        if (args == null || url.isNullOrEmpty()) {
            val tag = StringDecoder.decode(byteArrayOf(), 10);
            val builder = StringBuilder();
            builder.append(StringDecoder.decode(byteArrayOf(), 59));
            builder.append(args);
            StringBuilderCodec.appendWith(byteArrayOf(), 88, builder, url);
            TokenHolder.logEvent(
                tag,
                StringBuilderCodec.appendAndBuild(byteArrayOf(), 108, builder)
            );
            finish();
            return;
        }

        callback = loaders[url]
        // The callback may already have been taken by another instance. Because callback is then
        // null, onDestroy delivers nothing.
        if(callback == null) {
            TokenHolder.logEvent(StringCodec.decode(byteArrayOf(), 37), StringDecoder.decode(byteArrayOf(), 197));
            finish();
            return;
        }
        // Removing the entry lifts the duplicate guard in startActivity for this URL.
        loaders.remove(url);

        AdLoader.getInstance().requestAd(url, ViewGroupHost(binding.adContainer), this,
            PageLoader(args), object : Callback2<TaggedValue<PageState>> {
                override fun accept(job: TaggedValue<PageState>) {
                    TokenHolder.logEvent(
                        StringCodec.decode(byteArrayOf(), 189),
                        StringDecoder.decode(byteArrayOf(), 144) + job
                    );

                    // Results that arrive after the screen starts closing are dropped and are not
                    // forwarded.
                    if (isFinishing || isDestroyed) {
                        return;
                    }

                    // Statuses 6 and 7 end the viewer; status 3 keeps it open as persistent
                    when (job.owner.ordinal) {
                        // The return skips the forward below, so this result reaches the callback
                        // only through onDestroy.
                        6, 7 -> {
                            loadedResult = job;
                            finish();
                            return;
                        }
                        // Marking the screen persistent stops onResume from closing it and selects
                        // the persistent code in onDestroy. The result is still forwarded.
                        3 -> {
                            binding.overlayContainer.visibility = View.GONE;
                            args.persistent = true;
                        }
                    }

                    callback?.accept(job);
                }
            });
    }

    class PageLoader(private val args: ViewerArgs) : Callback2<PageState> {
        override fun accept(state: PageState) {
            state.page = FullNativeRender();

            val title = args.title;
            val subtitle = args.subtitle;

            val builder = StringBuilder();
            StringBuilderCodec.appendWith(byteArrayOf(), 211, builder, title);
            TokenHolder.logEvent(
                StringCodec.decode(byteArrayOf(), 179),
                StringBuilderCodec.appendWithAndBuild(byteArrayOf(), 215, builder, subtitle)
            );
            // For example, title "A" with a null subtitle adds no parameter.
            if(!title.isNullOrEmpty() && !subtitle.isNullOrEmpty()) {
                state.putParam(title, subtitle);
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // This reassigns args and callback from the new intent, so the callback held until now is
        // no longer the one onDestroy calls.
        initData(null);
    }

    override fun createViewModel(): BasePageViewModel {
        return ViewModelProvider(this).get(BasePageViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()

        val pendingCallback = callback;
        // Clearing the field before the call means a second onDestroy path cannot deliver again.
        callback = null;
        if(pendingCallback != null) {
            val defResult = "";

            val loadArgs = args;
            val code = if(loadArgs != null && loadArgs.persistent) {
                StringCodec.decode(byteArrayOf(), 227);
            } else {
                StringCodec.decode(byteArrayOf(), 142);
            }

            val result = loadedResult
                ?: TaggedValue(PageState(loadArgs?.url ?: defResult), LinkStatus.DEFAULT, code)

            pendingCallback.accept(result)
        }
    }

    override fun onResume() {
        super.onResume()

        val loadArgs = args;
        // The first resume only sets the flag, and later resumes close a non-persistent screen.
        if((loadArgs == null || !loadArgs.persistent) && hasResumed) {
            finish();
        }

        hasResumed = true;
    }
}
