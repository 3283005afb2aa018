// Stands in for Compose ConstraintLayout's helper-change callback (tag 5): flips the remeasure state, marks the set dirty.
package runtime

import constraints.InlineConstraintSet
import state.MutableValue

class TaggedRunnable(tag: Int, private val state: MutableValue, private val set: InlineConstraintSet) : () -> Any? {
    override fun invoke(): Any? {
        state.setValue(!(state.getValue() as Boolean))
        set.dirty = true
        return Unit
    }
}
