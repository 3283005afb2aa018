// Stands in for Compose ConstraintLayout's inline ConstraintSet: applies the scope's constraints when dirty.
package constraints

class InlineConstraintSet(private val scope: LayoutScope) {
    var dirty = true

    fun applyTo(measurer: LayoutMeasurer) {
        if (!dirty) return
        measurer.centred = scope.centred.toSet()
        dirty = false
    }
}
