// Stands in for the compiler's font lambdas: tag 13 resolves a request, tag 14 stores or drops an async result.
package animation

import font.FontFamilyResolverImpl
import font.FontCaches
import font.TypefaceRequest
import font.TypefaceResultImpl

class TaggedCallback(private val tag: Int, private val target: Any, private val request: TypefaceRequest) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        if (tag == 13) return (target as FontFamilyResolverImpl).platformFamilyTypefaceAdapter.resolve(request)
        val cache = target as FontCaches.RequestCache
        synchronized(cache.lock) {
            if ((argument as TypefaceResultImpl).isPermanent) cache.resultCache.put(request, argument) else cache.resultCache.remove(request)
        }
        return Unit
    }
}
