/*
 * Font weight with value equality, so equal weights match as cache keys; Normal is 400.
 */
package font

data class FontWeight(val weight: Int) {
    companion object {
        @JvmField
        val Normal = FontWeight(400)
    }
}
