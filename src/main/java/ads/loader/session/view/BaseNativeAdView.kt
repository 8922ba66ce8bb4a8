/*
 * Fills a subclass-supplied layout with a CardItem's content and records which views were filled,
 * so that a card-supplied callback can register them later. createView calls getRoot first and
 * then reads each optional view property. For each one that is non-null, it adds the view to
 * registerViews, stores the view's id in the card's extras under a decoded key, and sets its
 * content. registerView passes that same list to the card's childProvider, so it has to run after
 * createView. setView and getView hold the rendered root only through a SoftReference, and
 * showConsumer reports when the parent has been laid out.
 */
package ads.loader.session.view

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.crypto.Base64Decryptor
import app.image.loader.ImageRequestBuilder
import app.model.AdCallback
import app.model.Callback2
import app.ui.layout.card.CardItem
import com.strings.codec.runtime.StringDecoder
import java.lang.ref.SoftReference

abstract class BaseNativeAdView : AdRenderer {

    companion object {
        private val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 169)
    }

    /**
     * A soft reference lets the root be garbage-collected under memory pressure, and getView then
     * returns null.
     */
    private var viewRef: SoftReference<View>? = null
    /**
     * createView fills this list and registerView reads it, so its contents always reflect the
     * most recent bind.
     */
    private val registerViews: MutableList<View> = ArrayList<View>()

    /**
     * This runs before any view property is read, so subclasses can inflate the layout here and
     * have the properties return views from it.
     */
    abstract fun getRoot(context: Context, parent: ViewGroup, cardItem: CardItem): View

    /**
     * This is written into the card's extras on every bind, and it stays 0 unless a subclass
     * overrides it.
     */
    open val layoutId: Int
        get() = 0

    /**
     * Each slot defaults to null, and a null slot is skipped entirely: it is not registered, gets
     * no extra and receives no content.
     */
    open val mediaContainer: ViewGroup?
        get() = null

    open val titleView: TextView?
        get() = null

    open val descView: TextView?
        get() = null

    open val actionButtonView: TextView?
        get() = null

    open val iconView: ImageView?
        get() = null

    open val logoView: ImageView?
        get() = null

    open val markView: View?
        get() = null

    open val closeView: View?
        get() = null

    public override fun createView(context: Context, parent: ViewGroup, cardItem: CardItem): View {
        // The list is cleared so views from an earlier bind are not handed to the provider again.
        registerViews.clear()
        val view: View = getRoot(context, parent, cardItem)
        cardItem.putExtra(Base64Decryptor.decodeString(byteArrayOf(), 246), layoutId)
        val mediaFl: ViewGroup? = mediaContainer
        if (mediaFl != null) {
            registerViews.add(mediaFl)
            cardItem.putExtra(StringDecoder.decryptString(byteArrayOf(), 58), mediaFl.id)
            // Existing children are cleared so the container ends up holding only the anchor view.
            mediaFl.removeAllViews()
            // Detach the media view from its previous parent before adding it here
            val parentView: ViewParent? = cardItem.anchorView.parent
            if (parentView is ViewGroup) {
                parentView.removeAllViews()
            }
            mediaFl.addView(cardItem.anchorView)
        }

        val titleTv: TextView? = titleView
        if (titleTv != null) {
            registerViews.add(titleTv)
            cardItem.putExtra(StringDecoder.decryptString(byteArrayOf(), 243), titleTv.id)
            titleTv.text = cardItem.title
        }

        val subTitleTv: TextView? = descView
        if (subTitleTv != null) {
            registerViews.add(subTitleTv)
            cardItem.putExtra(StringDecoder.decryptString(byteArrayOf(), 172), subTitleTv.id)
            subTitleTv.text = cardItem.subtitle
        }

        val clickBtn: TextView? = actionButtonView
        if (clickBtn != null) {
            registerViews.add(clickBtn)
            cardItem.putExtra(StringDecoder.decryptString(byteArrayOf(), 174), clickBtn.id)
            clickBtn.text = cardItem.caption
        }

        val iconImg: ImageView? = iconView
        if (iconImg != null) {
            registerViews.add(iconImg)
            cardItem.putExtra(Base64Decryptor.decodeString(byteArrayOf(), 154), iconImg.id)
            ImageRequestBuilder.instance
                .loadIntoViewSimpleSized(iconImg, cardItem.footer)
        }

        val logoImg: ImageView? = logoView
        if (logoImg != null) {
            registerViews.add(logoImg)
            cardItem.putExtra(StringDecoder.decryptString(byteArrayOf(), 151), logoImg.id)
            val logo: Bitmap? = cardItem.thumbnail
            // A recycled bitmap cannot be drawn, so it is skipped; with no usable bitmap the
            // logo's visibility is left as it was.
            if (logo != null && !logo.isRecycled) {
                logoImg.visibility = View.VISIBLE
                logoImg.setImageBitmap(logo)
            }
        }

        val markView: View? = this.markView
        if (markView != null) {
            registerViews.add(markView)
            cardItem.putExtra(StringDecoder.decryptString(byteArrayOf(), 1), markView.id)
            // The mark is shown only when the card's note matches the decoded value; otherwise it
            // is GONE, so it takes no layout space.
            if (cardItem.note == StringDecoder.decryptString(byteArrayOf(), 226)) {
                markView.visibility = View.VISIBLE
            } else {
                markView.visibility = View.GONE
            }
        }

        val closeView: View? = this.closeView
        // The close view is not added to registerViews, and its click is forwarded to whatever
        // clickListener the card holds at click time, doing nothing if none is set.
        if (closeView != null) {
            closeView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val clickCallback: View.OnClickListener? = cardItem.clickListener
                    if (clickCallback != null) {
                        clickCallback.onClick(v)
                    }
                }
            })
        }
        return view
    }

    public override fun getView(): View? {
        // This returns null both before setView is called and after the view has been collected.
        return if (viewRef != null) viewRef!!.get() else null
    }

    public override fun registerView(context: Context, parent: ViewGroup, cardItem: CardItem) {
        val provider: AdCallback<ViewGroup, List<View>>? = cardItem.childProvider
        // If the card has no provider, the collected views are never registered.
        provider?.accept(parent, registerViews)
    }

    public override fun setView(view: View) {
        viewRef = SoftReference<View>(view)
    }

    public override fun showConsumer(parent: ViewGroup, callback: Callback2<Boolean>) {
        // A parent that is already laid out with no pending layout request is ready now; otherwise
        // readiness waits for the next layout pass.
        if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
            callback.accept(true)
        } else {
            parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so the callback fires only once even if
                    // layout happens again.
                    v.removeOnLayoutChangeListener(this)
                    callback.accept(true)
                }
            })
        }
    }
}
