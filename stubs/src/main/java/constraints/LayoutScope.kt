// Stands in for Compose ConstraintLayout's ConstraintLayoutScope: hands out refs and records their constraints.
package constraints

class LayoutScope {
    private var refs = 0

    /** The refs constrained to the parent's centre. */
    val centred = HashSet<Int>()

    val helpersHashCode: Int
        get() = centred.hashCode()

    fun reset() {
        refs = 0
        centred.clear()
    }

    fun createRef() = ++refs

    fun centerToParent(ref: Int) {
        centred += ref
    }
}
