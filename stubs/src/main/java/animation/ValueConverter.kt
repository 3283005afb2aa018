// Stands in for Compose Animation's TwoWayConverter: a value to and from a float vector.
package animation

class ValueConverter(val toVector: (Any?) -> FloatArray, val fromVector: (FloatArray) -> Any?)
