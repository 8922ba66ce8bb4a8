/*
 * Draws a live wallpaper onto its surface when visibility, touch and surface lifecycle callbacks
 * fire, handing all painting to a shared renderer singleton. Each redraw locks the surface canvas,
 * paints layers in a fixed order, then unlocks and posts it. Visibility changes go to a wallpaper
 * controller and to a widget bridge found through a route registry. Surface teardown schedules a
 * wallpaper check and clears two entries in a key-value store.
 */
package com.prisanex.engine

import android.content.Intent
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import app.deeplink.RouteRegistry
import app.logging2.Logger2
import runtime.text.codec.core.impl.ByteStringDecoder
import app.strings.format.DecodedFormatter
import app.touch.TouchSelector
import app.touch.WallpaperRenderer
import app.ui.util.MmkvStore
import app.wallpaper.state.WallpaperController
import app.widget.bridge.WidgetBridge
import com.strings.codec.runtime.StringDecoder

/** Wallpaper service whose engine redraws on touch and visibility changes. */
class LiveWallpaperService : WallpaperService() {

    companion object {
        @JvmField
        val lookupKeyOne: String = ByteStringDecoder.decode(byteArrayOf(), 236)

        @JvmField
        val lookupKeyTwo: String = StringDecoder.decode(byteArrayOf(), 102)
    }

    /**
     * A getter, so the logger is looked up again on every use rather than stored.
     */
    private val logger: Logger2.TagLogger
        get() = Logger2.getLogger(ByteStringDecoder.decode(byteArrayOf(), 150))

    inner class WallpaperEngine : WallpaperService.Engine() {

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Controller state is updated before isWallpaperActive is queried on the next line.
            WallpaperController.updateEnabledState(visible, isPreview)
            // Drawing needs both the engine's own visibility and the controller's active check; if
            // either is false, the canvas is left alone and the bridge receives setActive(false).
            val isShown = isVisible && WallpaperController.isWallpaperActive(this@LiveWallpaperService)
            logger.wtfMessage(ByteStringDecoder.decode(byteArrayOf(), 223) + isShown + "]")
            if (isShown) {
                // A null holder or canvas returns from the whole callback, so the widget bridge is
                // not updated in that case.
                val canvas = surfaceHolder?.lockCanvas() ?: return
                // Layer order matters: each later draw paints over the earlier ones.
                WallpaperRenderer.getInstance().drawBackground(canvas)
                WallpaperRenderer.getInstance().drawContent(canvas)
                WallpaperRenderer.getInstance().drawForeground(canvas)
                surfaceHolder?.unlockCanvasAndPost(canvas)
            }
            (RouteRegistry.navigate(ByteStringDecoder.decode(byteArrayOf(), 233)) as WidgetBridge?)?.setActive(isShown)
        }

        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)
            val ev = event ?: return
            // TouchSelector decides whether the redraw lambda runs; return@onTouchEvent leaves
            // only the lambda, so a null canvas skips just this redraw.
            TouchSelector.onTouchEvent(ev, this@LiveWallpaperService) {
                val canvas = surfaceHolder?.lockCanvas() ?: return@onTouchEvent
                WallpaperRenderer.getInstance().drawBackground(canvas)
                // Touch redraws paint the overlay as the middle layer where visibility redraws
                // paint content.
                WallpaperRenderer.getInstance().drawOverlay(canvas)
                WallpaperRenderer.getInstance().drawForeground(canvas)
                surfaceHolder?.unlockCanvasAndPost(canvas)
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            WallpaperController.reportWallpaperState(isPreview)
            logger.wtfMessage(StringDecoder.decode(byteArrayOf(), 84) + isPreview + "]")
            // Only preview engines draw when the surface is created.
            if (isPreview) {
                val formatSecond = ByteStringDecoder.decode(byteArrayOf(), 78)
                val formatFirst = StringDecoder.decode(byteArrayOf(), 169)
                DecodedFormatter.format(byteArrayOf(), 223, formatFirst, formatSecond)
                val canvas = holder?.lockCanvas() ?: return
                // Missing keys fall back to empty strings, so drawText is never handed null text.
                val primaryText = MmkvStore.getString(ByteStringDecoder.decode(byteArrayOf(), 224), "")
                val secondaryText = MmkvStore.getString(ByteStringDecoder.decode(byteArrayOf(), 117), "")
                WallpaperRenderer.getInstance().drawFrame(canvas, true)
                WallpaperRenderer.getInstance().drawText(this@WallpaperEngine, primaryText, secondaryText)
                holder.unlockCanvasAndPost(canvas)
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            logger.wtfMessage(StringDecoder.decode(byteArrayOf(), 23))
            WallpaperController.scheduleWallpaperCheck(this@LiveWallpaperService)
            WallpaperRenderer.getInstance().setPreviewMode(isPreview)
            // Clear the stored values once the surface is gone
            MmkvStore.getKv()?.putString(StringDecoder.decode(byteArrayOf(), 202), "")
            MmkvStore.getKv()?.putString(StringDecoder.decode(byteArrayOf(), 31), "")
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Each call builds a new inner engine bound to this service instance.
     */
    override fun onCreateEngine(): Engine = WallpaperEngine()

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        logger.wtfMessage(ByteStringDecoder.decode(byteArrayOf(), 54))
        return super.onStartCommand(intent, flags, startId)
    }
}
