// Stands in for Compose UI and Runtime functions: state, semantics, the multi-measure layout, scales.
package ui

import android.view.View
import android.view.ViewGroup
import layout.LayoutPolicy
import runtime.ComposeContext
import runtime.GroupComposer
import state.MutableValue

object UiFunctions {
    @JvmStatic
    fun mutableStateOf(value: Any?) = MutableValue(value)

    @JvmStatic
    fun semantics(modifier: List<Any>, mergeDescendants: Boolean, block: (Any?) -> Any?): List<Any> = modifier + block

    /** A ViewGroup that takes the room it is given and lets [policy] measure and place its children. */
    @JvmStatic
    fun multiMeasureLayout(
        modifier: List<Any>,
        content: (ComposeContext, Int) -> Unit,
        policy: LayoutPolicy,
        composer: ComposeContext,
        changed: Int,
        default: Int,
    ) {
        val c = composer as GroupComposer
        c.node({ context ->
            object : ViewGroup(context) {
                override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
                    policy.measure(this, measuredWidth, measuredHeight)
                }

                override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = policy.place(this)
            }.also { view -> modifier.forEach { @Suppress("UNCHECKED_CAST") (it as (Any?) -> Any?)(view) } }
        }) { content(c, 0) }
    }

    @JvmStatic
    fun packScale(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
