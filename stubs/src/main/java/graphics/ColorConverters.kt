// Stands in for Compose Animation's Color.VectorConverter: a colour as its components in a colour space.
package graphics

import android.graphics.Color
import android.graphics.ColorSpace
import animation.ValueConverter
import colors.ColorValue

object ColorConverters {
    /**
     * Interpolates in the given colour space itself; Compose goes through Oklab.
     */
    @JvmField
    val converter: (Any?) -> Any? = { space ->
        space as ColorSpace
        ValueConverter(
            { Color.valueOf((it as ColorValue).value.toInt()).convert(space).components },
            { ColorValue(Color.valueOf(it, space).toArgb().toLong() and 0xFFFFFFFFL) },
        )
    }
}
