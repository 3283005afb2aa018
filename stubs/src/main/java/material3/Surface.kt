// Stands in for Material 3's Surface: a FrameLayout with the colour as background and the elevation.
package material3

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape
import android.widget.FrameLayout
import runtime.ComposeContext
import runtime.GroupComposer

class Surface(
    private val modifier: List<Any>,
    private val shape: Shape,
    private val color: Long,
    private val tonalElevation: Float,
    private val shadowElevation: Float,
    private val content: (ComposeContext, Int) -> Unit,
) : (ComposeContext, Int) -> Unit {
    /**
     * Ignores tonalElevation and modifier; Material 3 tints surface colours by tonal elevation.
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        val c = composer as GroupComposer
        val view = c.node({ context -> FrameLayout(context) }) { content(c, 0) }
        view.background = ShapeDrawable(shape).apply { paint.color = color.toInt() }
        view.elevation = shadowElevation * view.resources.displayMetrics.density
    }
}
