/*
 * A resolved typeface held as Any; callers cast value to the type they need, such as Typeface.
 */
package font

interface TypefaceResult {
    val value: Any
}
