// Stands in for Compose UI's Color value class: an ARGB Long in a box.
package colors

import android.graphics.ColorSpace

class ColorValue(@JvmField val value: Long) {
    companion object {
        /** White. */
        @JvmField
        val baseColor = 0xFFFFFFFFL

        /** No ARGB value. */
        @JvmField
        val Unspecified = -1L

        /** Every stand-in colour is sRGB. */
        @JvmStatic
        fun colorSpace(color: Long): ColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)
    }
}
