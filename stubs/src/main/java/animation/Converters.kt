// Stands in for Compose Animation's Float.VectorConverter.
package animation

/**
 * Uses a one-element FloatArray where Compose converts to AnimationVector1D.
 */
object Converters {
    @JvmField
    val floatConverter = ValueConverter({ floatArrayOf(it as Float) }, { it[0] })
}
