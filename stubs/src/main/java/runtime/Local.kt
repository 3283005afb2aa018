// Stands in for Compose Runtime's CompositionLocal: a key with a default, provided as a pair.
package runtime

class Local(val default: Any?) {
    fun provides(value: Any?): Pair<Local, Any?> = this to value
}
