// Stands in for Compose Runtime's State: the value an animation gives for this frame.
package runtime

class ValueState(val value: Any?)
