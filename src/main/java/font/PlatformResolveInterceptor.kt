/*
 * Rewrites a font weight before resolution; FontResolveInterceptor is just another name for the
 * interface.
 */
package font

import android.content.res.Configuration

interface PlatformResolveInterceptor {
    fun interceptFontWeight(fontWeight: FontWeight): FontWeight
}

typealias FontResolveInterceptor = PlatformResolveInterceptor

/** Adds the system's font weight adjustment (Configuration.fontWeightAdjustment) to every weight. */
class AndroidResolveInterceptor(private val fontWeightAdjustment: Int) : PlatformResolveInterceptor {
    override fun interceptFontWeight(fontWeight: FontWeight): FontWeight =
        if (fontWeightAdjustment == 0 || fontWeightAdjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED) {
            fontWeight
        } else {
            FontWeight(fontWeight.weight + fontWeightAdjustment)
        }
}
