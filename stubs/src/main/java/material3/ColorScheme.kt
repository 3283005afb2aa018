// Stands in for Material 3's ColorScheme, with the members the code reads.
package material3

import colors.ColorValue
import state.MutableValue
import ui.UiFunctions

/** [colors] holds the 24 roles in Material 3's order, primary to onErrorContainer. */
class ColorScheme(private val colors: LongArray) {
    private fun state(role: Int): MutableValue = UiFunctions.mutableStateOf(ColorValue(colors[role]))

    fun background() = colors[12]

    fun primary() = colors[0]

    fun surface() = colors[14]

    val onPrimary = state(1)
    val primaryContainer = state(2)
    val onPrimaryContainer = state(3)
    val secondary = state(4)
    val onSecondary = state(5)
    val secondaryContainer = state(6)
    val onSecondaryContainer = state(7)
    val tertiary = state(8)
    val onTertiary = state(9)
    val tertiaryContainer = state(10)
    val onTertiaryContainer = state(11)
    val onBackground = state(13)
    val onSurface = state(15)
    val surfaceVariant = state(16)
    val onSurfaceVariant = state(17)
    val inverseSurface = state(18)
    val inverseOnSurface = state(19)
    val error = state(20)
    val onError = state(21)
    val errorContainer = state(22)
    val onErrorContainer = state(23)
}
