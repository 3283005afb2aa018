// Stands in for Compose UI's Modifier companion: a modifier is the list of semantics blocks for its node's view.
package modifiers

object ModifierFactory {
    @JvmStatic
    fun create(): List<Any> = emptyList()

    /** Adds nothing: every stand-in node fills its parent already. */
    @JvmStatic
    fun fillMaxSize() = create()
}
