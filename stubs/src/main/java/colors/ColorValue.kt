// Stands in for Compose UI's Color value class: an ARGB Long in a box.
package colors

import android.graphics.ColorSpace

class ColorValue(@JvmField val a: Long) {
    companion object {
        /** White. */
        @JvmField
        val baseColor = 0xFFFFFFFFL

        /** Unspecified: no ARGB value. */
        @JvmField
        val h = -1L

        /** Every stand-in colour is sRGB. */
        @JvmStatic
        fun colorSpace(color: Long): ColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)

        @JvmStatic
        fun c(x: Long, y: Long) = x == y
    }
}
