package app.gradient.style

/**
 * The outline of a gradient drawable, in the order of GradientDrawable's shape constants.
 */
enum class GradientShape {
    RECTANGLE,
    OVAL,
    LINE,
    RING
}
