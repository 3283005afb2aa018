// Stands in for AndroidX Lifecycle's LifecycleRegistry: keeps the state and tells its observers.
package androidx.lifecycle

class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    private val observers = ArrayList<LifecycleObserver>()

    override var currentState = State.INITIALIZED

    /**
     * Unlike AndroidX, a late observer is not brought up to the current state.
     */
    override fun addObserver(observer: LifecycleObserver) {
        observers += observer
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers -= observer
    }

    fun handleLifecycleEvent(event: Event) {
        currentState = event.targetState
        for (observer in observers.toList()) (observer as? LifecycleEventObserver)?.onStateChanged(owner, event)
    }
}
