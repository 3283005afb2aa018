// Stands in for Compose Runtime's CompositionLocalProvider.
package runtime

fun CompositionLocalProvider(values: Array<Pair<Local, Any?>>, content: (ComposeContext, Int) -> Unit, composer: ComposeContext, changed: Int) {
    val c = composer as GroupComposer
    c.provide(values) { content(c, 0) }
}
