// Stands in for Compose Runtime's Composer companion, as the code names it: p_3 is the empty slot marker.
package androidx.compose.ui.platform

object t_2 {
    @JvmField
    val p_3 = ComposeMarkers.empty
}
