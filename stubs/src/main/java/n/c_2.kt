// Stands in for Material 3's LocalColorScheme; the theme always provides it.
package n

object c_2 {
    @JvmField
    val a = Local(null)
}
