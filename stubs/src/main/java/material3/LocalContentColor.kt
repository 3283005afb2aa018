// Stands in for Material 3's LocalContentColor, black by default.
package material3

import colors.ColorValue
import runtime.Local

@JvmField
val LocalContentColor = Local(ColorValue(0xFF000000L))
