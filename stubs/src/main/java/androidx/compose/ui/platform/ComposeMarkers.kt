// Stands in for Compose Runtime's Composer.Empty: the marker of a slot that holds nothing yet.
package androidx.compose.ui.platform

object ComposeMarkers {
    @JvmField
    val empty = Any()
}
