// Stands in for Material 3's ColorScheme, with the members the code reads.
package n

import colors.ColorValue
import state.MutableValue
import ui.UiFunctions

/** [colors] holds the 24 roles in Material 3's order, primary to onErrorContainer. */
class b_2(private val colors: LongArray) {
    private fun state(role: Int): MutableValue = UiFunctions.mutableStateOf(ColorValue(colors[role]))

    /** background */
    fun a() = colors[12]

    /** primary */
    fun b() = colors[0]

    /** surface */
    fun c() = colors[14]

    val b = state(1)
    val c = state(2)
    val d = state(3)
    val f = state(4)
    val g = state(5)
    val h = state(6)
    val i = state(7)
    val j = state(8)
    val k = state(9)
    val l = state(10)
    val m = state(11)
    val o = state(13)
    val q = state(15)
    val r = state(16)
    val s = state(17)
    val u = state(18)
    val v = state(19)
    val w = state(20)
    val x = state(21)
    val y = state(22)
    val z = state(23)
}
