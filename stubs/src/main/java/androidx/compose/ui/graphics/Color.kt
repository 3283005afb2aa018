// Stands in for Compose UI's Color(Long): colours here are plain ARGB Longs.
package androidx.compose.ui.graphics

/**
 * Returns the ARGB Long unchanged; Compose's Color(Long) shifts it into the high 32 bits.
 */
fun Color(color: Long): Long = color
