// Stands in for AndroidX WebKit's PathMatcher: http allowed, authority, path prefix, handler.
package webkit

class PathRule(
    @JvmField val httpEnabled: Boolean,
    @JvmField val authority: String,
    @JvmField val path: String,
    @JvmField val handler: Any?,
)
