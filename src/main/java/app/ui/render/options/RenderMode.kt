/*
 * Closed set of seven singleton render styles; a when over them needs no else branch.
 */
package app.ui.render.options

sealed class RenderMode {
    object Fill     : RenderMode()
    object Stroke   : RenderMode()
    object Outline2 : RenderMode()
    object Shadow   : RenderMode()
    object Plain    : RenderMode()
    object ColorReveal : RenderMode()
    object NONE     : RenderMode()
}
