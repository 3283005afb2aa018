// Stands in for Compose's lambda memo (u) and RectangleShape (the field u).
package u2

import android.graphics.drawable.shapes.RectShape
import runtime.ComposeContext

object y_2 {
    @JvmField
    val u = RectShape()

    @JvmStatic
    fun <T> u(composer: ComposeContext, key: Int, block: T): T = block
}
