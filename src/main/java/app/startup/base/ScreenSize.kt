/*
 * Process-wide holder for screen sizes and layout dimensions in pixels. Each getter treats 0 as
 * unset: on first use it loads the value from the application's display metrics, resources or a dp
 * conversion, and keeps it until the matching setter replaces it, so a value can be pushed in
 * early or computed lazily. Column widths are derived from the cached screen width. The object
 * reads the application context while it is initialized, so its first use must come after
 * AppContextHolder can supply that context.
 */
package app.startup.base

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder
import common.util.display.DensityUtils
import kotlin.math.roundToInt

object ScreenSize {

    /**
     * Declared before defaultDimen because property initializers run in order and defaultDimen
     * needs the context when the object is created.
     */
    private val appContext: Lazy<Application> = lazy {
        AppContextHolder.getApplication()
    }

    private val defaultDimen: Int = DensityUtils.dpToPx(getContext(), 48)

    private fun getContext(): Context {
        return appContext.value
    }

    private var screenWidth: Int = 0

    private var screenHeight: Int = 0

    private var statusBarHeight: Int = 0

    private var marginDimen: Int = 0

    fun setStatusBarHeight(statusBarHeight: Int) {
        this.statusBarHeight = statusBarHeight
    }

    private var txpDimen: Int = 0

    private var oc4Dimen: Int = 0

    fun getOc4Dimen(): Int {
        if (oc4Dimen == 0) {
            oc4Dimen = getContext().resources.getDimensionPixelOffset(R.dimen.oc4)
        }
        return oc4Dimen
    }

    fun setOc4Dimen(oc4Dimen: Int) {
        this.oc4Dimen = oc4Dimen
    }

    fun setScreenHeight(screenHeight: Int) {
        this.screenHeight = screenHeight
    }

    fun setScreenWidth(screenWidth: Int) {
        this.screenWidth = screenWidth
    }

    fun setTxpDimen(txpDimen: Int) {
        this.txpDimen = txpDimen
    }

    fun setMarginDimen(marginDimen: Int) {
        this.marginDimen = marginDimen
    }

    fun getScreenHeight(): Int {
        // Once read, the height is not refreshed on rotation unless setScreenHeight overwrites it.
        if (screenHeight == 0) {
            screenHeight = getContext().resources.displayMetrics.heightPixels
        }
        return screenHeight
    }

    fun getMarginDimen(): Int {
        if (txpDimen == 0) {
            txpDimen = getContext().resources.getDimensionPixelOffset(R.dimen.txp)
        }
        return txpDimen
    }

    /**
     * 自动计算列表item宽度
     *
     * @param fullSpace 总列数
     * @param insideMargin 左右方块间间距
     * @param beforeMargins 左右方块前间距
     * @param afterMargins 左右方块后间距
     */
    fun computeColumnWidth(fullSpace: Int, insideMargin: Int, beforeMargins: Int, afterMargins: Int): Int {
        val fullScreenWith = getScreenWidth()
        return computeItemWidth(fullScreenWith, fullSpace, insideMargin, beforeMargins, afterMargins)
    }

    /**
     * 根据条件找寻方块宽度
     * @param fullScreenWith 屏幕宽度
     *
     * @param fullSpace 总列数
     * @param insideMargin 左右方块间间距
     * @param beforeMargins 左右方块前间距
     * @param afterMargins 左右方块后间距
     */
    fun computeItemWidth(fullScreenWith: Int, fullSpace: Int, insideMargin: Int, beforeMargins: Int, afterMargins: Int): Int {
        // Margins are taken off the width and the rest is split evenly; fullSpace must be at least
        // 1. Example: width 1080, 3 columns, insideMargin 20, before and after 30 each gives (1080
        // - 40 - 60) / 3 = 326.67, rounded to 327.
        return ((fullScreenWith - insideMargin * (fullSpace - 1) - beforeMargins - afterMargins) / fullSpace.toFloat()).roundToInt()
    }

    fun getStatusBarHeight(): Int {
        if (statusBarHeight == 0) {
            statusBarHeight = DensityUtils.dpToPx(getContext(), 1)
        }
        return statusBarHeight
    }

    fun getScreenWidth(): Int {
        if (screenWidth == 0) {
            screenWidth = getContext().resources.displayMetrics.widthPixels
        }
        return screenWidth
    }

    fun getMarginPx(): Int {
        if (marginDimen == 0) {
            marginDimen = DensityUtils.dpToPx(getContext(), 24)
        }
        return marginDimen
    }

    fun getSystemDimenPixelSize(): Int {
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier(
            StringDecoder.decode(byteArrayOf(), 108),
            StringDecoder.decode(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 146)
        )
        // getIdentifier returns 0 when no such resource exists, and in that case 0 is returned
        // instead of looking up a size.
        return if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    fun getDefaultDimen() = defaultDimen
}
