package app.gradient

import app.gradient.style.GradientShape
import app.gradient.style.GradientStyle

/**
 * Holds the gradient style derived from a shape.
 */
class GradientConfig(shape: GradientShape) {
    val config = GradientStyle()

    init {
        // The second and third shapes keep their own type, every other shape uses 0
        config.type = when (shape.ordinal) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }
}
