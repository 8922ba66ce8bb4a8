/*
 * Builds a message dialog from a builder. The caller fills MessageDialog.Builder with texts,
 * colour resource ids, button callbacks and flags, then calls create, which constructs a
 * MessageDialog and stores it back in the builder. The dialog inflates its own layout in
 * createContentView. Its init block then copies the builder's settings onto the title, message and
 * two buttons, and hides the views whose text is empty or whose button was never requested. Button
 * clicks go through the companion's handlers, which run the builder's callback and then may
 * dismiss the dialog the builder holds.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.cxt.swwfksl.R

/**
 * All content comes from the builder, so the builder must be configured before construction. Later
 * builder changes do not reach the views of an existing dialog. The exceptions are the callbacks
 * and the dismiss flag, which the click handlers read from the builder at click time.
 */
class MessageDialog(builder: Builder) : SizedDialog(builder.getContext()) {
    /**
     * These view fields start null and only createContentView fills them. The init block
     * dereferences them with !!, so it requires that method to have run first.
     */
    private var messageView :  TextView? = null
    private var rootLayout :  View? = null
    private var negativeButton :  Button? = null
    private var titleView :  TextView? = null
    private var positiveButton :  Button? = null

    //更改布局
    override fun createContentView(): View? {
        // The layout is inflated with a null parent. Each lookup is cast to TextView or Button, so
        // an id that is missing from the layout, or that names another view type, makes the cast
        // fail.
        rootLayout = inflater.inflate(R.layout.rlx, null)
        messageView = rootLayout!!.findViewById<View>(R.id.uyn) as TextView
        positiveButton = rootLayout!!.findViewById<View>(R.id.z2r) as Button
        negativeButton = rootLayout!!.findViewById<View>(R.id.oey) as Button
        titleView = rootLayout!!.findViewById<View>(R.id.egu) as TextView

        return rootLayout
    }


    init {

        //1. 初始化对话框内容
        if (!TextUtils.isEmpty(builder.getMessage())) {
            //设置了内容
            messageView!!.setText(builder.getMessage())
        } else {
            // TextUtils.isEmpty counts both null and zero-length text as empty. GONE also removes
            // the view's space from the layout, not just its content.
            messageView!!.setVisibility(View.GONE)
        }

        // The colour settings hold colour resource ids, not ARGB values, and -1 means unset. Each
        // id is resolved through resources.getColor, so a value that is not a colour resource
        // throws here. The title colour is applied even when the title is hidden further down.
        if (builder.getTitleColor() != -1) {
            //设置字体颜色
            titleView!!.setTextColor(
                context.resources
                .getColor(builder.getTitleColor())
            )
        }

        if (builder.getMessageColor() != -1) {
            //设置字体颜色
            messageView!!.setTextColor(
                context.resources
                .getColor(builder.getMessageColor())
            )
        }

        //设置了确定按钮的颜色
        if (builder.getPositiveButtonColor() != -1) {
            //设置字体颜色
            positiveButton!!.setTextColor(
                context.resources
                .getColor(builder.getPositiveButtonColor())
            )
        }

        // If no positive button was requested, this button stays visible with the text the layout
        // gives it and no click listener, so tapping it does nothing.
        if (builder.isPositiveButtonSet()) {
            //设置了确定按钮的内容
            positiveButton!!.setText(builder.getPositiveText())
            //添加按钮监听
            positiveButton!!.setOnClickListener({ view ->
                run {
                    MessageDialog.onPositiveClick(
                        builder,
                        view
                    )
                }
            })
        }

        // When no negative button was requested, it is removed and the positive button gets a
        // different background drawable, which leaves a single-button dialog.
        if (builder.hasNegativeButton()) {
            //设置了取消按钮的内容
            negativeButton!!.setText(builder.getNegativeText())
            //添加按钮监听
            negativeButton!!.setOnClickListener({ view ->
                run {
                    MessageDialog.onNegativeClick(
                        builder,
                        view
                    )
                }
            })
        } else {
            //取消按钮和确认按钮，只显示确认按钮
            negativeButton!!.setVisibility(View.GONE)
            positiveButton!!.setBackgroundResource(R.drawable.jl3)
        }

        // A null or zero-length title hides the title view. Any title colour or gravity set on it
        // then has no visible effect.
        if (!TextUtils.isEmpty(builder.getTitle())) {
            //设置了标题内容
            titleView!!.setText(builder.getTitle())
        } else {
            titleView!!.setVisibility(View.GONE)
        }

        // Gravity affects the title only. The default 0, or any negative value, keeps the layout's
        // own gravity, while Gravity.CENTER (17) passes the check and is applied.
        if (builder.getGravity() > 0) {
            titleView!!.setGravity(builder.getGravity())
        }
    }

    companion object {
        /**
         * The builder is passed in, so the callback and the dialog are looked up at click time
         * rather than when the listener was attached. The view argument is not used.
         */
        private fun onPositiveClick(builder: Builder, view: View?) {
            //1. 获取确定按钮点击回调
            val positiveClickListener = builder.getPrimaryClickListener()
            // The callback runs before any dismiss, so it sees the dialog still showing. The
            // default dismissOnClick of false dismisses after the callback, and true keeps the
            // dialog open. getDialog is non-null only after create or setDialog, and it returns
            // the dialog that create made last.
            if (positiveClickListener != null) positiveClickListener.onClick()

            //2. 让对话框弹出消失
            if (!builder.isDismissOnClick()) builder.getDialog()!!.dismiss()
        }

        /**
         * Mirrors onPositiveClick with the negative callback. It reads the same dismiss flag, so
         * one setting controls both buttons.
         */
        private fun onNegativeClick(builder: Builder, view: View?) {
            //1. 获取取消按钮点击回调
            val negativeClickListener = builder.getSecondaryClickListener()
            if (negativeClickListener != null) negativeClickListener.onClick()

            //2. 让对话框弹出消失
            if (!builder.isDismissOnClick()) builder.getDialog()!!.dismiss()
        }
    }

    //以提供参数的方式设置dialog，而不用改变主体框架
    class Builder(private val context: Context) {
        /**
         * The resource setters resolve their ids immediately, so these fields then hold a plain
         * String rather than the id.
         */
        private var titleText: CharSequence? = null
        private var message: CharSequence? = null

        private var positiveText: CharSequence? = null
        private var positiveListener: PositiveCallback? = null

        private var negativeText: CharSequence? = null
        private var negativeListener: NegativeCallback? = null

        /**
         * These flags decide whether the dialog wires or hides each button. setPositiveText and
         * setNegativeText change only the text, so their text shows only if the matching flag is
         * also set.
         */
        private var hasPositiveButton: Boolean = false
        private var hasNegativeButton: Boolean = false
        /**
         * When true, a click leaves the dialog open; both click handlers read it.
         */
        private var dismissOnClick:  Boolean = false

        private var cancelable:  Boolean = false
        private var canceledOnTouchOutside = false

        private var gravity = 0

        /**
         * Holds the dialog that create built last. The click handlers dismiss through it.
         */
        private var dialog:  MessageDialog? = null
        //标题颜色
        private var titleColor = -1

        //文字颜色
        private var messageColor = -1

        //确定按钮颜色
        private var positiveButtonColor = -1

        /**
         * Defaults: cancellable by back and by outside touch, and all three colours unset, since
         * the chained assignments copy -1 into each. Gravity starts at 0 and both buttons start
         * off.
         */
        init {
            canceledOnTouchOutside = true
            cancelable = true
            messageColor = -1
            titleColor = messageColor
            positiveButtonColor = titleColor
        }

        /**
         * The chaining setters return a nullable Builder, so a Kotlin chain needs ?. or !! between
         * calls, even though each returns this.
         */
        fun setTitle(title: CharSequence?): Builder? {
            this.titleText = title
            return this
        }

        /**
         * 设置标题颜色
         */
        fun setTitleColor(colorId: Int): Builder? {
            titleColor = colorId
            return this
        }

        /**
         * 设置提示内容
         */
        fun setMessage(message: CharSequence?): Builder? {
            this.message = message
            return this
        }

        /**
         * 设置提示内容颜色
         */
        fun setMessageColor(colorId: Int): Builder? {
            messageColor = colorId
            return this
        }

        /**
         * 设置确定按钮内容和回调
         *
         */
        fun setPositiveButtonText(
            okBtnText: CharSequence?,
            primaryClickListener: PositiveCallback?
        ): Builder? {
            this.positiveText = okBtnText
            this.positiveListener = primaryClickListener
            hasPositiveButton = true
            return this
        }

        /**
         * 设置确定按钮颜色
         */
        fun setPositiveButtonColor(colorId: Int): Builder? {
            positiveButtonColor = colorId
            return this
        }

        /**
         * 设置取消按钮内容和回调
         */
        fun setNegativeButton(
            cancelBtnText: CharSequence?,
            secondaryClickListener: NegativeCallback?
        ): Builder? {
            this.negativeText = cancelBtnText
            this.negativeListener = secondaryClickListener
            hasNegativeButton = true
            return this
        }

        /**
         * 设置重力
         */
        fun setGravity(gravity1: Int): Builder? {
            this.gravity = gravity1
            return this
        }

        /**
         * 点击后是否不关闭对话框
         */
        fun setDismissOnClick(dismissOnClick1: Boolean): Builder? {
            this.dismissOnClick = dismissOnClick1
            return this
        }

        //==========省去了资源获取=============
        fun setTitleRes(titleTextId: Int): Builder? {
            // resolveString uses resources.getString, which throws Resources.NotFoundException for
            // an id that is not a string resource.
            this.titleText = resolveString(titleTextId)
            return this
        }

        fun setMessageRes(messageId: Int): Builder? {
            message = resolveString(messageId)
            return this
        }

        /**
         * This is the resource form of setPositiveButtonText, despite having no Res suffix. Like
         * that method, it marks the positive button as present.
         */
        fun setPositiveButton(
            okBtnId: Int, primaryClickListener: PositiveCallback?
        ): Builder? {
            positiveText = resolveString(okBtnId)
            this.positiveListener = primaryClickListener
            hasPositiveButton = true
            return this
        }

        fun setNegativeButtonRes(
            cancelBtnId: Int,
            secondaryClickListener: NegativeCallback?
        ): Builder? {
            this.negativeText = resolveString(cancelBtnId)
            this.negativeListener = secondaryClickListener
            hasNegativeButton = true
            return this
        }

        private fun resolveString(resId: Int): String {
            return context.resources.getString(resId)
        }

        fun setCancelable(cancelable1: Boolean): Builder? {
            this.cancelable = cancelable1
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside1: Boolean): Builder? {
            this.canceledOnTouchOutside = canceledOnTouchOutside1
            return this
        }

        fun create(): SizedDialog {
            // Each call builds a new dialog and replaces the one stored here. Click handlers of an
            // earlier dialog then dismiss this newer one.
            dialog = MessageDialog(this)
            // The later setCancelable(cancelable) overrides this call, so the builder field
            // decides the final value, which is true unless changed.
            dialog!!.setCancelable(false)
            dialog!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog!!.setCancelable(cancelable)
            return dialog as SizedDialog
        }

        fun getContext(): Context {
            return context
        }

        fun getTitle(): CharSequence? {
            return titleText
        }

        fun getMessage(): CharSequence? {
            return message
        }

        fun getTitleColor(): Int {
            return titleColor
        }

        fun getMessageColor(): Int {
            return messageColor
        }

        fun isPositiveButtonSet(): Boolean {
            return hasPositiveButton
        }

        fun getPositiveText(): CharSequence? {
            return positiveText
        }

        fun getPrimaryClickListener(): PositiveCallback? {
            return positiveListener
        }

        fun getNegativeText(): CharSequence? {
            return negativeText
        }

        fun getSecondaryClickListener(): NegativeCallback? {
            return negativeListener
        }

        fun isDismissOnClick(): Boolean {
            return dismissOnClick
        }

        fun getGravity(): Int {
            return gravity
        }

        fun getPositiveButtonColor(): Int {
            return positiveButtonColor
        }

        fun hasNegativeButton(): Boolean {
            return hasNegativeButton
        }

        fun getDialog(): MessageDialog? {
            return dialog
        }

        /**
         * The plain setters from here on return Unit and cannot be chained. They write the same
         * fields as the chaining setters, but only setHasPositiveButton and setHasNegativeButton
         * change the button flags.
         */
        fun setTitleFlag(title: CharSequence?) {
            titleText = title
        }

        fun setTitleColorFlag(color: Int) {
            titleColor = color
        }

        fun setMessageFlag(messageText: CharSequence?) {
            message = messageText
        }

        fun setMessageColorValue(color: Int) {
            messageColor = color
        }

        fun setPositiveText(oKBtnText: CharSequence?) {
            positiveText = oKBtnText
        }

        fun setPositiveButtonColorFlag(color: Int) {
            positiveButtonColor = color
        }

        fun setPrimaryClickListener(primaryClickListener: PositiveCallback?) {
            this.positiveListener = primaryClickListener
        }

        fun setNegativeText(text: CharSequence?) {
            negativeText = text
        }

        fun setSecondaryClickListener(secondaryClickListener: NegativeCallback?) {
            this.negativeListener = secondaryClickListener
        }

        fun setHasNegativeButton(hasButton: Boolean) {
            hasNegativeButton = hasButton
        }

        fun setHasPositiveButton(hasButton: Boolean) {
            hasPositiveButton = hasButton
        }

        fun setGravityFlag(gravity1: Int) {
            gravity = gravity1
        }

        fun setDismissOnClickFlag(enabled: Boolean) {
            dismissOnClick = enabled
        }

        /**
         * Replaces the dialog the click handlers dismiss. With null stored, a click while
         * dismissing is enabled throws at getDialog()!!.
         */
        fun setDialog(messageDialog: MessageDialog?) {
            dialog = messageDialog
        }

    }
}
