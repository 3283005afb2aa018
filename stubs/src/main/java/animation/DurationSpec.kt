// Stands in for Compose Animation's TweenSpec: the eased fraction at a play time.
package animation

class DurationSpec(val duration: Int, val delay: Int, private val easing: (Float) -> Float) : (Long) -> Float {
    override fun invoke(playTime: Long) = easing(((playTime - delay).toFloat() / duration).coerceIn(0f, 1f))
}
