// Stands in for Compose Runtime's CompositionLocal: a key with a default, provided as a pair.
package n

class Local(val default: Any?) {
    fun b(value: Any?): Pair<Local, Any?> = this to value
}
