// Stands in for AndroidX WebKit's PathMatcher: http allowed, authority, path prefix, handler.
package n2

class PathRule(
    @JvmField val a: Boolean,
    @JvmField val b: String,
    @JvmField val c: String,
    @JvmField val d: Any?,
)
