// Stands in for Compose Runtime and Animation helpers: lambda memos, repeatable specs, animateValue.
package support

import android.graphics.Typeface
import animation.DurationSpec
import animation.RepeatingTransition
import animation.ValueConverter
import font.FontWeight
import runtime.ComposeContext
import runtime.ValueState

object Utils {
    @JvmStatic
    fun <T> rememberComposableLambda(composer: ComposeContext, key: Int, block: T): T = block

    @JvmStatic
    fun <T> composableLambdaInstance(key: Int, block: T, tracked: Boolean): T = block

    /** The spec again from its start at each period. */
    @JvmStatic
    fun repeatForever(spec: DurationSpec): (Long) -> Float = { playTime -> spec(playTime % (spec.delay + spec.duration)) }

    /** The value between [from] and [to] at the transition's play time, by the spec's eased fraction. */
    @JvmStatic
    fun animateValue(
        transition: RepeatingTransition,
        from: Any,
        to: Any,
        converter: ValueConverter,
        spec: (Long) -> Float,
        label: String,
        composer: ComposeContext,
    ): ValueState {
        val fraction = spec(transition.playTime)
        val start = converter.toVector(from)
        val end = converter.toVector(to)
        return ValueState(converter.fromVector(FloatArray(start.size) { start[it] + (end[it] - start[it]) * fraction }))
    }

    /** Bold from weight 600. */
    @JvmStatic
    fun typefaceStyle(weight: FontWeight, italic: Int): Int {
        val bold = weight.weight >= 600
        return when {
            bold && italic == 1 -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic == 1 -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
