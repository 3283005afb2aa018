// Stands in for Compose UI's AndroidView: hosts a view that a factory makes.
package ui

import android.content.Context
import android.view.View
import runtime.ComposeContext
import runtime.GroupComposer

fun AndroidView(factory: (Context) -> View, modifier: List<Any>, update: ((View) -> Unit)?, composer: ComposeContext, changed: Int, default: Int) {
    val view = (composer as GroupComposer).node(factory)
    update?.invoke(view)
}
