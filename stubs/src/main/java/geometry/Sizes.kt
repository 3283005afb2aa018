// Stands in for Compose UI's Size: two floats packed in a Long, width in the high half.
package geometry

object Sizes {
    @JvmStatic
    fun width(size: Long) = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun height(size: Long) = Float.fromBits(size.toInt())
}
