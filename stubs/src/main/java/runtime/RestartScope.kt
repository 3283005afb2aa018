// Stands in for Compose Runtime's RecomposeScope: where a restart group starts, and how to run it again.
package runtime

import android.view.ViewGroup

class RestartScope(val start: Int, val parent: ViewGroup, val locals: Map<Local, Any?>) {
    var block: ((ComposeContext, Int) -> Unit)? = null
    var animated = false
}
