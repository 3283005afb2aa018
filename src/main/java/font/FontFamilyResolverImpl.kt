/*
 * Turns a font family, weight, style and synthesis value into a TypefaceResult. resolve lets the
 * interceptor adjust the weight, builds a TypefaceRequest and calls loadTypeface. loadTypeface
 * checks the shared request cache under its lock, resolves outside the lock on a miss, and stores
 * the result only if it is permanent.
 */
package font

import animation.TaggedCallback
import graphics.TaggedFunction
import runtime.PlatformFamilyTypefaceAdapter

/**
 * Resolves font requests into [TypefaceResult]s and keeps permanent results in
 * [typefaceRequestCache].
 */
class FontFamilyResolverImpl(
    val platformFontLoader: PlatformFontLoader,
    platformResolveInterceptor: FontResolveInterceptor
) : FontFamilyResolver {

    val platformResolveInterceptor: PlatformResolveInterceptor = platformResolveInterceptor

    /**
     * Adapter for font list families.
     */
    val fontListTypefaceAdapter = AsyncFontLoader(FontCaches.asyncTypefaceCache)

    /**
     * Typeface cache
     */
    val typefaceRequestCache = FontCaches.typefaceRequestCache

    /**
     * Platform specific font resolution
     */
    val platformFamilyTypefaceAdapter = PlatformFamilyTypefaceAdapter(5, 0)

    val typefaceLoadCallback = TaggedFunction(15, this)

    /**
     * Calls synchronously into resolver.
     */
    fun loadTypeface(
        typefaceRequest: TypefaceRequest
    ): TypefaceResult {
        val cache = typefaceRequestCache
        // resolve is built here but invoked only on a cache miss.
        val resolve = TaggedCallback(13, this, typefaceRequest)
        // 캐시에 영구 결과가 저장되어 있다면 그것을 반환하고, 아니면 지운다.
        val cacheTypeface: TypefaceResult? = synchronized(cache.lock) {
            // A cached result that is not permanent is evicted and treated as a miss, so the cache
            // only hands back permanent results.
            val result = cache.resultCache.get(typefaceRequest)
            if (result != null) {
                if ((result as TypefaceResultImpl).isPermanent) {
                    result
                } else {
                    cache.resultCache.remove(typefaceRequest)
                    null
                }
            } else {
                null
            }
        }
        if (cacheTypeface != null) return cacheTypeface

        val result =
            try {
                // Resolution runs without holding the lock, so two threads may resolve the same
                // request at once. Any exception is rethrown as IllegalStateException with the
                // cause kept.
                resolve.invoke(TaggedCallback(14, cache, typefaceRequest)) as TypefaceResult
            } catch (e: Exception) {
                throw IllegalStateException("Could not load font", e)
            }

        synchronized(cache.lock) {
            // If another thread already stored an entry, that first entry is kept. Results that
            // are not permanent are never stored.
            if (cache.resultCache.get(typefaceRequest) == null && (result as TypefaceResultImpl).isPermanent) {
                cache.resultCache.put(typefaceRequest, result)
            }
        }
        return result
    }

    fun resolve(
        fontFamily: FontFamily?,
        fontWeight: FontWeight,
        fontStyle: Int,
        fontSynthesis: Int
    ): TypefaceResult {
        val interceptedFontWeight = platformResolveInterceptor.interceptFontWeight(fontWeight)
        val typefaceRequest = TypefaceRequest(
            fontFamily,
            interceptedFontWeight,
            fontStyle,
            fontSynthesis,
            null
        )
        return loadTypeface(typefaceRequest)
    }
}
