// Stands in for Material 3's LocalAbsoluteTonalElevation, 0 dp by default.
package material3

import geometry.Dp
import runtime.Local

@JvmField
val LocalAbsoluteTonalElevation = Local(Dp(0f))
