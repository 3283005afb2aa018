// Stands in for Compose Runtime's composition tracing switch: tracing is off.
package p

object f0_2 {
    @JvmField
    val a = false
}
