// Stands in for Compose ConstraintLayout's Measurer: measures the children and places them by their constraints.
package constraints

import android.view.View.MeasureSpec
import android.view.ViewGroup

class LayoutMeasurer {
    /** The view ids (refs) centred in the parent; the others sit at its top left. */
    var centred = emptySet<Int>()

    fun measure(layout: ViewGroup, width: Int, height: Int) {
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            )
        }
    }

    fun place(layout: ViewGroup) {
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            val centre = child.id in centred
            val x = if (centre) (layout.width - child.measuredWidth) / 2 else 0
            val y = if (centre) (layout.height - child.measuredHeight) / 2 else 0
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }
}
