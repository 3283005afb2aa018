// Stands in for Compose Animation's FastOutSlowInEasing: the cubic bezier (0.4, 0, 0.2, 1).
package animation

object Easings {
    @JvmField
    val standard: (Float) -> Float = { fraction -> cubicBezier(0.4f, 0f, 0.2f, 1f, fraction) }

    private fun bezier(p1: Float, p2: Float, t: Float) = 3 * p1 * (1 - t) * (1 - t) * t + 3 * p2 * (1 - t) * t * t + t * t * t

    /** Finds the curve's t at x = [fraction] by bisection, then gives y there. */
    private fun cubicBezier(x1: Float, y1: Float, x2: Float, y2: Float, fraction: Float): Float {
        var low = 0f
        var high = 1f
        repeat(24) {
            val t = (low + high) / 2
            if (bezier(x1, x2, t) < fraction) low = t else high = t
        }
        return bezier(y1, y2, (low + high) / 2)
    }
}
