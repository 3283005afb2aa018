// Stands in for Compose Runtime's CompositionLocalProvider.
package i1

import n.Local
import runtime.ComposeContext
import runtime.GroupComposer

object i_2 {
    @JvmStatic
    fun b(values: Array<Pair<Local, Any?>>, content: (ComposeContext, Int) -> Unit, composer: ComposeContext, changed: Int) {
        val c = composer as GroupComposer
        c.provide(values) { content(c, 0) }
    }
}
