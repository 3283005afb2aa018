/*
 * Robolectric tests of FontFamilyResolverImpl. resolver(n) makes a new resolver with weight
 * adjustment n on every call, so the assertSame checks show that results are cached in the shared
 * FontCaches singleton rather than per resolver, keyed by the weight after interception. A failed
 * load throws and leaves no cache entry.
 */
package font

import android.graphics.Typeface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FontTest {
    private fun resolver(adjustment: Int) =
        FontFamilyResolverImpl(AndroidFontLoader(RuntimeEnvironment.getApplication()), AndroidResolveInterceptor(adjustment))

    @Test
    fun resolvesPlatformTypefaces() {
        val resolver = resolver(0)
        assertSame(Typeface.DEFAULT, resolver.resolve(null, FontWeight.Normal, 0, 0).value)
        // Style 1 here means italic, as the isItalic check shows.
        val serif = resolver.resolve(FontFamily("serif"), FontWeight(700), 1, 0).value as Typeface
        assertEquals(700, serif.weight)
        assertTrue(serif.isItalic)
    }

    @Test
    fun cachesPermanentResultsInterceptsWeightsAndReportsFailures() {
        val first = resolver(0).resolve(FontFamily("monospace"), FontWeight(500), 0, 0)
        assertSame(first, resolver(0).resolve(FontFamily("monospace"), FontWeight(500), 0, 0))

        // The adjustment is added before the request is made, so the bolder request is the cached one.
        val adjusted = resolver(300).resolve(FontFamily("sans-serif"), FontWeight(400), 0, 0)
        assertEquals(700, (adjusted.value as Typeface).weight)
        assertSame(adjusted, resolver(0).resolve(FontFamily("sans-serif"), FontWeight(700), 0, 0))

        // The key a failed request would have used, built with the same fields as the call below.
        val tooHeavy = TypefaceRequest(FontFamily("serif"), FontWeight(1200), 0, 0, null)
        try {
            resolver(0).resolve(FontFamily("serif"), FontWeight(1200), 0, 0)
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("Could not load font", e.message)
        }
        assertNull(FontCaches.typefaceRequestCache.resultCache.get(tooHeavy))
    }
}
