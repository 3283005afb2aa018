// Stands in for Compose Runtime's MutableState: a value that tells its watcher when it changes.
package state

class MutableValue(private var current: Any?) {
    var onChange: (() -> Unit)? = null

    fun getValue() = current

    fun setValue(value: Any?) {
        if (value == current) return
        current = value
        onChange?.invoke()
    }
}
