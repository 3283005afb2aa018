// Stands in for Material 3's LocalContentColor, black by default.
package n

import colors.ColorValue

object d_2 {
    @JvmField
    val a = Local(ColorValue(0xFF000000L))
}
