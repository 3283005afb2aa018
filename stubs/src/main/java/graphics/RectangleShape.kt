// Stands in for Compose UI's RectangleShape.
package graphics

import android.graphics.drawable.shapes.RectShape

@JvmField
val RectangleShape = RectShape()
