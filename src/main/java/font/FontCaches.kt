/*
 * Process-wide font caches: an async typeface cache, and a request cache that pairs a lock object
 * with an LRU of at most 16 resolved results.
 */
package font

import android.util.LruCache
import androidx.compose.ui.platform.AsyncTypefaceCache

object FontCaches {
    @JvmField
    val asyncTypefaceCache = AsyncTypefaceCache()

    @JvmField
    val typefaceRequestCache = RequestCache()

    class RequestCache {
        val lock = Any()
        val resultCache = LruCache<TypefaceRequest, TypefaceResult>(16)
    }
}
