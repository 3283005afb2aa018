// Stands in for Compose ConstraintLayout's measure policy: applies the set, re-measures when the remeasure state flips.
package constraints

import android.view.ViewGroup
import layout.LayoutPolicy
import state.MutableValue

class ConstraintMeasurePolicy(
    private val measurer: LayoutMeasurer,
    private val set: InlineConstraintSet,
    private val remeasureState: MutableValue,
) : LayoutPolicy {
    override fun measure(layout: ViewGroup, width: Int, height: Int) {
        remeasureState.onChange = layout::requestLayout
        set.applyTo(measurer)
        measurer.measure(layout, width, height)
    }

    override fun place(layout: ViewGroup) = measurer.place(layout)
}
