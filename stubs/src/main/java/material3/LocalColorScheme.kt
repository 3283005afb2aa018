// Stands in for Material 3's LocalColorScheme; the theme always provides it.
package material3

import runtime.Local

@JvmField
val LocalColorScheme = Local(null)
