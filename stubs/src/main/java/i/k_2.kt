// Stands in for Compose Foundation's Modifier.fillMaxSize(): every stand-in node fills its parent already.
package i

import modifiers.ModifierFactory

object k_2 {
    @JvmStatic
    fun a() = ModifierFactory.create()
}
